/*
 * Tells the MVP library how to fill the activity's presenter field. It lists one PresenterField,
 * which names the field "presenter" with LOCAL type and a null tag. That field gets its instance
 * from the activity's getPresenter and assigns it back to the activity by casting.
 */
package com.talvonix.base.ui.order.details.pickup;

import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class PickupOrderDetailsPresenterBinder extends PresenterBinder<PickupOrderDetailsActivity> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<PickupOrderDetailsActivity>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<PickupOrderDetailsActivity>> binders = new ArrayList<>();

        binders.add(new PickupPresenterFieldBinder());

        return binders;
    }

    public class PickupPresenterFieldBinder extends com.arellomobile.mvp.presenter.PresenterField {
        public PickupPresenterFieldBinder() {
            super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, PickupOrderDetailsPresenter.class);
        }

        /**
         * The Object overloads serve the library's untyped calls. They only cast the target to the
         * activity type and then delegate to the typed versions.
         */
        @Override
        public void bind(Object target, com.arellomobile.mvp.MvpPresenter presenter) {
            bind((PickupOrderDetailsActivity) target, presenter);
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter providePresenter(Object target) {
            return providePresenter((PickupOrderDetailsActivity) target);
        }

        public void bind(PickupOrderDetailsActivity target, com.arellomobile.mvp.MvpPresenter presenter) {
            // The cast throws ClassCastException if it is handed a presenter of another type.
            target.presenter = (PickupOrderDetailsPresenter) presenter;
        }

        public com.arellomobile.mvp.MvpPresenter<?> providePresenter(PickupOrderDetailsActivity target) {
            return target.getPresenter();
        }
    }
}
