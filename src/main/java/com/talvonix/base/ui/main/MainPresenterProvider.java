/*
 * Describes MainActivity's single presenter field to the Moxy library. getPresenterFields returns
 * one binder; its providePresenter gets the instance from the activity's presenter(), and its bind
 * stores that instance in mainPresenter.
 */
package com.talvonix.base.ui.main;

import java.util.ArrayList;
import java.util.List;

public class MainPresenterProvider extends com.arellomobile.mvp.PresenterBinder<MainActivity> {

    public class MainPresenterBinder extends com.arellomobile.mvp.presenter.PresenterField<MainActivity> {

        public MainPresenterBinder() {
            // The field is registered as LOCAL with OrderPresenter as its class; the cast in bind
            // needs providePresenter to yield an OrderPresenter.
            super("mainPresenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, OrderPresenter.class);
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter<?> providePresenter(MainActivity target) {
            return target.presenter();
        }

        @Override
        public void bind(MainActivity target, com.arellomobile.mvp.MvpPresenter presenter) {
            target.mainPresenter = ((OrderPresenter) presenter);
        }

    }

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<MainActivity>> getPresenterFields() {
        // A new list holding a new binder is built on every call.
        List<com.arellomobile.mvp.presenter.PresenterField<MainActivity>> binders = new ArrayList<>();
        binders.add(new MainPresenterBinder());
        return binders;
    }

}
