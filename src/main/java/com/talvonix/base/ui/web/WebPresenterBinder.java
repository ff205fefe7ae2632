package com.talvonix.base.ui.web;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the single field binder that assigns WebActivity's presenter.
 */
public class WebPresenterBinder extends com.a.a.i<WebActivity> {
    public class WebPresenterFieldBinder extends com.a.a.a.a_2 {
        public WebPresenterFieldBinder() {
            // Field name and type must match the presenter field declared in WebActivity.
            super("presenter", com.a.a.a.b_2.LOCAL, (String) null, PageLoader.class);
        }

        @Override
        public void a(Object value, com.a.a.f presenter) {
            setPresenter((WebActivity) value, presenter);
        }

        @Override
        public com.a.a.f b(Object value) {
            return this.getPresenter((WebActivity) value);
        }

        public void setPresenter(WebActivity activity, com.a.a.f presenter) {
            // A presenter of any other type fails here with ClassCastException.
            activity.presenter = (PageLoader) presenter;
        }

        public com.a.a.f<?> getPresenter(WebActivity activity) {
            // Goes through getPresenterOrFail rather than reading the field directly.
            PageLoader presenter = activity.getPresenterOrFail();
            return presenter;
        }
    }

    @Override
    public List<com.a.a.a.a_2<WebActivity>> a() {
        List<com.a.a.a.a_2<WebActivity>> binders = new ArrayList<>();
        binders.add(new WebPresenterBinder.WebPresenterFieldBinder());
        return binders;
    }

}
