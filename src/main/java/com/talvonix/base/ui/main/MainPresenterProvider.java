package com.talvonix.base.ui.main;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the single binder that links MainActivity.mainPresenter to an OrderPresenter.
 */
public class MainPresenterProvider extends com.a.a.i<MainActivity> {

    public class MainPresenterBinder extends com.a.a.a.a_2<MainActivity> {

        public MainPresenterBinder() {
            super("mainPresenter", com.a.a.a.b_2.LOCAL, null, OrderPresenter.class);
        }

        @Override
        public com.a.a.f<?> b(MainActivity target) {
            return target.getPresenterChecked();
        }

        /**
         * presenter must be an OrderPresenter, or the cast throws ClassCastException.
         */
        @Override
        public void a(MainActivity target, com.a.a.f presenter) {
            target.mainPresenter = ((OrderPresenter) presenter);
        }

    }

    @Override
    public List<com.a.a.a.a_2<MainActivity>> a() {
        // A new list is built on every call.
        List<com.a.a.a.a_2<MainActivity>> binders = new ArrayList<>();
        binders.add(new MainPresenterBinder());
        return binders;
    }

}
