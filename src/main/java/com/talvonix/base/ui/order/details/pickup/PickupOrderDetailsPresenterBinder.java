package com.talvonix.base.ui.order.details.pickup;

import com.a.a.i;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the field binders for PickupOrderDetailsActivity. The list always holds exactly one
 * entry, for the presenter field.
 */
public class PickupOrderDetailsPresenterBinder extends i<PickupOrderDetailsActivity> {

    @Override
    public List<com.a.a.a.a_2<PickupOrderDetailsActivity>> a() {
        List<com.a.a.a.a_2<PickupOrderDetailsActivity>> binders = new ArrayList<>();

        binders.add(new PickupPresenterFieldBinder());

        return binders;
    }

    public class PickupPresenterFieldBinder extends com.a.a.a.a_2 {
        public PickupPresenterFieldBinder() {
            // The name "presenter" must match the field that bind() assigns. The class given must
            // match the cast in bind().
            super("presenter", com.a.a.a.b_2.LOCAL, null, PickupOrderDetailsPresenter.class);
        }

        @Override
        public void a(Object target, com.a.a.f presenter) {
            bind((PickupOrderDetailsActivity) target, presenter);
        }

        @Override
        public com.a.a.f b(Object target) {
            return providePresenter((PickupOrderDetailsActivity) target);
        }

        public void bind(PickupOrderDetailsActivity target, com.a.a.f presenter) {
            // Any object that is not a PickupOrderDetailsPresenter fails here with a
            // ClassCastException.
            target.presenter = (PickupOrderDetailsPresenter) presenter;
        }

        public com.a.a.f<?> providePresenter(PickupOrderDetailsActivity target) {
            return target.getPresenterSafe();
        }
    }
}
