/*
 * Tells Moxy how to fill SelectCityActivity's presenter. getPresenterFields returns a single
 * binder for the field selectCityPresenter. That binder gets the instance from the activity's
 * getSelectCityPresenter and writes the bound presenter back into the same field.
 */
package com.talvonix.base.ui.city;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class SelectCityPresenterProvider extends PresenterBinder<SelectCityActivity> {
    /**
     * Creates and returns list of binders for given class
     */
    @Override
    public List<PresenterField<SelectCityActivity>> getPresenterFields() {
        List<PresenterField<SelectCityActivity>> binders = new ArrayList<>();
        binders.add(new SelectCityPresenterBinder());

        return binders;
    }

    public class SelectCityPresenterBinder extends PresenterField {

        @Override
        public void bind(Object activity, MvpPresenter presenter) {
            attachPresenter((SelectCityActivity) activity, presenter);
        }

        @Override
        public MvpPresenter providePresenter(Object activity) {
            // The casts here and in bind throw ClassCastException for any object other than
            // SelectCityActivity.
            return providePresenter((SelectCityActivity) activity);
        }

        public SelectCityPresenterBinder() {
            // The field name, LOCAL type, null tag and presenter class describe the field that
            // attachPresenter assigns.
            super("selectCityPresenter", PresenterType.LOCAL, null, SelectCityPresenter.class);
        }

        public void attachPresenter(SelectCityActivity activity, MvpPresenter presenter) {
            activity.selectCityPresenter = (SelectCityPresenter) presenter;
        }

        public MvpPresenter<?> providePresenter(SelectCityActivity activity) {
            return activity.getSelectCityPresenter();
        }
    }
}
