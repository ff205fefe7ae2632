package com.talvonix.base.ui.checkout.bonus;

import com.a.a.i;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists one binding, for the activity's presenter field.
 */
public class BonusPaymentPresenterBinder extends i<BonusPaymentActivity> {
    @Override
    public List<com.a.a.a.a_2<BonusPaymentActivity>> a() {
        List<com.a.a.a.a_2<BonusPaymentActivity>> result = new ArrayList<>();
        result.add(new BonusPaymentPresenterBinder.BonusPresenterField());
        return result;
    }

    public class BonusPresenterField extends com.a.a.a.a_2 {
        public BonusPresenterField() {
            super("presenter", com.a.a.a.b_2.LOCAL, null, BonusPaymentPresenter.class);
        }

        @Override
        public void a(Object target, com.a.a.f presenter) {
            setPresenter(((BonusPaymentActivity) target), presenter);
        }

        @Override
        public com.a.a.f b(Object target) {
            return getPresenter(((BonusPaymentActivity) target));
        }

        public void setPresenter(BonusPaymentActivity target, com.a.a.f presenter) {
            // The cast throws ClassCastException for any presenter that is not a
            // BonusPaymentPresenter.
            target.presenter = (BonusPaymentPresenter) presenter;
        }

        public com.a.a.f<?> getPresenter(BonusPaymentActivity target) {
            // Reads through getPresenterInstance, not the presenter field written by setPresenter.
            return target.getPresenterInstance();
        }
    }
}
