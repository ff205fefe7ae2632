/*
 * Tells Moxy which activity field holds the presenter and how to fill and read it.
 * getPresenterFields returns a new list with one field description. Moxy calls bind to store a
 * presenter into the activity and providePresenter to ask the activity for an instance.
 */
package com.talvonix.base.ui.checkout.bonus;

import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class BonusPaymentPresenterBinder extends PresenterBinder<BonusPaymentActivity> {
    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<BonusPaymentActivity>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<BonusPaymentActivity>> result = new ArrayList<>();
        result.add(new BonusPaymentPresenterBinder.BonusPresenterField());
        return result;
    }

    public class BonusPresenterField extends com.arellomobile.mvp.presenter.PresenterField {
        public BonusPresenterField() {
            // Registers the field named presenter as LOCAL, with a null tag, for
            // BonusPaymentPresenter instances.
            super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, BonusPaymentPresenter.class);
        }

        @Override
        public void bind(Object target, com.arellomobile.mvp.MvpPresenter presenter) {
            setPresenter(((BonusPaymentActivity) target), presenter);
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter providePresenter(Object target) {
            return getPresenter(((BonusPaymentActivity) target));
        }

        public void setPresenter(BonusPaymentActivity target, com.arellomobile.mvp.MvpPresenter presenter) {
            // The cast throws ClassCastException if a presenter of another type is passed in.
            target.presenter = (BonusPaymentPresenter) presenter;
        }

        public com.arellomobile.mvp.MvpPresenter<?> getPresenter(BonusPaymentActivity target) {
            // The instance comes from the activity's getPresenterInstance, not from this binder.
            return target.getPresenterInstance();
        }
    }
}
