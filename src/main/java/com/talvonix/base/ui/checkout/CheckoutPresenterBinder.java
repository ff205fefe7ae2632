package com.talvonix.base.ui.checkout;

import com.a.a.i;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the presenter binding for CheckoutActivity. The list always holds exactly one entry.
 */
public class CheckoutPresenterBinder extends i<CheckoutActivity> {
    @Override
    public List<com.a.a.a.a_2<CheckoutActivity>> a() {
        List<com.a.a.a.a_2<CheckoutActivity>> presenterBindings = new ArrayList<>();
        presenterBindings.add(new PresenterBinding());
        return presenterBindings;
    }

    /**
     * Presenter Binding for {@link CheckoutPresenter CheckoutPresenter's} injection
     * into {@link CheckoutActivity}
     */
    public class PresenterBinding extends com.a.a.a.a_2 {

        public PresenterBinding() {
            // "presenter" is the name of the activity field that setPresenter writes.
            super("presenter", com.a.a.a.b_2.LOCAL, null, CheckoutPresenter.class);
        }

        @Override
        public void a(Object target, com.a.a.f presenter) {
            this.setPresenter((CheckoutActivity) target, (CheckoutPresenter) presenter);
        }

        @Override
        public com.a.a.f b(Object target) {
            return this.getPresenter((CheckoutActivity) target);
        }

        public void setPresenter(CheckoutActivity target, CheckoutPresenter presenter) {
            target.presenter = presenter;
        }

        public CheckoutPresenter getPresenter(CheckoutActivity target) {
            // Reads via getPresenter, which returns the field as is.
            return target.getPresenter();
        }
    }
}
