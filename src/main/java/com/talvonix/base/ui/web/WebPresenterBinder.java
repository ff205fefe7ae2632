/*
 * Moxy binder for WebActivity's single presenter field, so that Moxy can write a PageLoader into
 * WebActivity.presenter and read it back.
 */
package com.talvonix.base.ui.web;

import java.util.ArrayList;
import java.util.List;

public class WebPresenterBinder extends com.arellomobile.mvp.PresenterBinder<WebActivity> {
    public class WebPresenterFieldBinder extends com.arellomobile.mvp.presenter.PresenterField {
        public WebPresenterFieldBinder() {
            // Registers a LOCAL presenter of class PageLoader under the field tag "presenter" with
            // no presenter id.
            super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, (String) null, PageLoader.class);
        }

        @Override
        public void bind(Object value, com.arellomobile.mvp.MvpPresenter presenter) {
            setPresenter((WebActivity) value, presenter);
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter providePresenter(Object value) {
            // Returns the presenter already on the activity through getPresenterOrFail, which
            // throws while the field is null; nothing is created here.
            return this.getPresenter((WebActivity) value);
        }

        public void setPresenter(WebActivity activity, com.arellomobile.mvp.MvpPresenter presenter) {
            activity.presenter = (PageLoader) presenter;
        }

        public com.arellomobile.mvp.MvpPresenter<?> getPresenter(WebActivity activity) {
            PageLoader presenter = activity.getPresenterOrFail();
            return presenter;
        }
    }

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<WebActivity>> getPresenterFields() {
        // A new one-element list is built on each call.
        List<com.arellomobile.mvp.presenter.PresenterField<WebActivity>> binders = new ArrayList<>();
        binders.add(new WebPresenterBinder.WebPresenterFieldBinder());
        return binders;
    }

}
