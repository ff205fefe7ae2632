/*
 * Tells Moxy which DeliveryTypeActivity field holds the presenter. The binder returns a single
 * field description. bind stores a presenter into the activity, and providePresenter asks the
 * activity, through getPresenterField, for the instance to use.
 */
package com.talvonix.base.ui.checkout.delivery;

import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class DeliveryTypePresenterBinder extends PresenterBinder<DeliveryTypeActivity> {
    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<DeliveryTypeActivity>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<DeliveryTypeActivity>> result = new ArrayList<>();
        result.add(new DeliveryTypePresenterBinder.DeliveryTypePresenterField());
        return result;
    }

    public class DeliveryTypePresenterField extends com.arellomobile.mvp.presenter.PresenterField {
        public DeliveryTypePresenterField() {
            // Same registration as the bonus binder: field presenter, LOCAL, null tag,
            // DeliveryTypePresenter class.
            super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, DeliveryTypePresenter.class);
        }

        @Override
        public void bind(Object target, com.arellomobile.mvp.MvpPresenter presenter) {
            setPresenter(((DeliveryTypeActivity) target), presenter);
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter providePresenter(Object target) {
            return getPresenter(((DeliveryTypeActivity) target));
        }

        public void setPresenter(DeliveryTypeActivity target, com.arellomobile.mvp.MvpPresenter presenter) {
            // The cast throws ClassCastException if a presenter of another type is passed in.
            target.presenter = (DeliveryTypePresenter) presenter;
        }

        public com.arellomobile.mvp.MvpPresenter<?> getPresenter(DeliveryTypeActivity target) {
            // The instance comes from the activity's getPresenterField method, not from this
            // binder.
            return target.getPresenterField();
        }
    }
}
