package com.talvonix.base.ui.checkout.delivery;

import com.a.a.i;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists one binding, for the activity's presenter field.
 */
public class DeliveryTypePresenterBinder extends i<DeliveryTypeActivity> {
    @Override
    public List<com.a.a.a.a_2<DeliveryTypeActivity>> a() {
        List<com.a.a.a.a_2<DeliveryTypeActivity>> result = new ArrayList<>();
        result.add(new DeliveryTypePresenterBinder.DeliveryTypePresenterField());
        return result;
    }

    public class DeliveryTypePresenterField extends com.a.a.a.a_2 {
        public DeliveryTypePresenterField() {
            super("presenter", com.a.a.a.b_2.LOCAL, null, DeliveryTypePresenter.class);
        }

        @Override
        public void a(Object target, com.a.a.f presenter) {
            setPresenter(((DeliveryTypeActivity) target), presenter);
        }

        @Override
        public com.a.a.f b(Object target) {
            return getPresenter(((DeliveryTypeActivity) target));
        }

        public void setPresenter(DeliveryTypeActivity target, com.a.a.f presenter) {
            // The cast throws ClassCastException for any presenter that is not a
            // DeliveryTypePresenter.
            target.presenter = (DeliveryTypePresenter) presenter;
        }

        public com.a.a.f<?> getPresenter(DeliveryTypeActivity target) {
            // Reads through getPresenterField, not the presenter field this binder writes.
            return target.getPresenterField();
        }
    }
}
