package com.talvonix.base.ui.checkout.specials;

import com.a.a.i;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the presenter binding for BonusSpecialsActivity. The list always holds exactly one
 * entry.
 */
public class BonusSpecialsPresenterProvider extends i<BonusSpecialsActivity> {
    @Override
    public List<com.a.a.a.a_2<BonusSpecialsActivity>> a() {
        List<com.a.a.a.a_2<BonusSpecialsActivity>> bindingList = new ArrayList<>(1);
        bindingList.add(new BonusSpecialsPresenterBinding());
        return bindingList;
    }

    public class BonusSpecialsPresenterBinding extends com.a.a.a.a_2 {
        public BonusSpecialsPresenterBinding() {
            // The presenter class given here must match the cast in setPresenter below.
            super("presenter", com.a.a.a.b_2.LOCAL, null, BonusSpecialsPresenter.class);
        }

        @Override
        public void a(Object delegate, com.a.a.f presenter) {
            setPresenter(((BonusSpecialsActivity) delegate), presenter);
        }

        @Override
        public com.a.a.f b(Object delegate) {
            return getPresenter(((BonusSpecialsActivity) delegate));
        }

        public void setPresenter(BonusSpecialsActivity delegate, com.a.a.f presenter) {
            // Throws ClassCastException if given any presenter other than a
            // BonusSpecialsPresenter.
            delegate.presenter = ((BonusSpecialsPresenter) presenter);
        }

        public com.a.a.f<?> getPresenter(BonusSpecialsActivity delegate) {
            return delegate.getPresenter();
        }
    }

}
