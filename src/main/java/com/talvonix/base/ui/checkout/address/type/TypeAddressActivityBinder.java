package com.talvonix.base.ui.checkout.address.type;

import com.a.a.i;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the presenter fields of TypeAddressActivity. Only "presenter" is registered.
 */
public class TypeAddressActivityBinder extends i<TypeAddressActivity> {
    public class PresenterFieldBinder extends com.a.a.a.a_2 {
        @Override
        public void a(Object target, com.a.a.f memberValue) {
            a((TypeAddressActivity) target, memberValue);
        }

        @Override
        public com.a.a.f b(Object target) {
            return a((TypeAddressActivity) target);
        }

        public PresenterFieldBinder() {
            // The name "presenter" and TypeAddressPresenter.class must match the activity field,
            // which the methods below read and write directly.
            super("presenter", com.a.a.a.b_2.LOCAL, null, TypeAddressPresenter.class);
        }

        public void a(TypeAddressActivity target, com.a.a.f memberValue) {
            target.presenter = (TypeAddressPresenter) memberValue;
        }

        public com.a.a.f<?> a(TypeAddressActivity target) {
            return target.getPresenter();
        }
    }

    @Override
    public List<com.a.a.a.a_2<TypeAddressActivity>> a() {
        List<com.a.a.a.a_2<TypeAddressActivity>> binders = new ArrayList();
        binders.add(new PresenterFieldBinder());
        return binders;
    }
}
