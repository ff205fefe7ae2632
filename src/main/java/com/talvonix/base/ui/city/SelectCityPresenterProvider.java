package com.talvonix.base.ui.city;

import com.a.a.i;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies a single binder for SelectCityActivity; a() builds a fresh list on every call.
 */
public class SelectCityPresenterProvider extends i<SelectCityActivity> {
    /**
     * Creates and returns list of binders for given class
     */
    @Override
    public List<com.a.a.a.a_2<SelectCityActivity>> a() {
        List<com.a.a.a.a_2<SelectCityActivity>> binders = new ArrayList<>();
        binders.add(new SelectCityPresenterBinder());

        return binders;
    }

    public class SelectCityPresenterBinder extends com.a.a.a.a_2 {

        @Override
        public void a(Object activity, com.a.a.f presenter) {
            attachPresenter((SelectCityActivity) activity, presenter);
        }

        @Override
        public com.a.a.f b(Object activity) {
            return providePresenter((SelectCityActivity) activity);
        }

        public SelectCityPresenterBinder() {
            // Registers under the tag "selectCityPresenter" with SelectCityPresenter as the
            // presenter class.
            super("selectCityPresenter", com.a.a.a.b_2.LOCAL, null, SelectCityPresenter.class);
        }

        public void attachPresenter(SelectCityActivity activity, com.a.a.f presenter) {
            // The cast throws ClassCastException for any presenter that is not a
            // SelectCityPresenter.
            activity.presenter = (SelectCityPresenter) presenter;
        }

        public com.a.a.f<?> providePresenter(SelectCityActivity activity) {
            return activity.getCityPresenter();
        }
    }
}
