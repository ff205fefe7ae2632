/*
 * Tells Moxy how to create and hold the PositionDetailsPresenter of a PositionDetailsActivity.
 * getPresenterFields returns a single binding for the activity field named presenter. Moxy calls
 * providePresenter to get an instance from the activity, and calls bind to write an instance back
 * into that field.
 */
package com.talvonix.base.ui.catalog.details;

import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class PositionDetailsPresenterBinder extends PresenterBinder<PositionDetailsActivity> {
    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<PositionDetailsActivity>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<PositionDetailsActivity>> presenterBindings = new ArrayList<>();
        presenterBindings.add(new PresenterBinding());
        return presenterBindings;
    }

    /**
     * Presenter Binding for {@link PositionDetailsPresenter PositionDetailsPresenter's} injection
     * into {@link PositionDetailsActivity}
     */
    public class PresenterBinding extends com.arellomobile.mvp.presenter.PresenterField {

        public PresenterBinding() {
            // The name "presenter" must match the activity field that setPresenter writes. The
            // LOCAL type and null tag are passed to Moxy together with the presenter class.
            super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, PositionDetailsPresenter.class);
        }

        @Override
        public void bind(Object target, com.arellomobile.mvp.MvpPresenter presenter) {
            this.setPresenter((PositionDetailsActivity) target, (PositionDetailsPresenter) presenter);
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter providePresenter(Object target) {
            return this.getPresenter((PositionDetailsActivity) target);
        }

        public void setPresenter(PositionDetailsActivity target, PositionDetailsPresenter presenter) {
            target.presenter = presenter;
        }

        public PositionDetailsPresenter getPresenter(PositionDetailsActivity target) {
            // Delegates to the activity's getPresenterSafe, so whatever that method returns is
            // what Moxy uses.
            return target.getPresenterSafe();

        }
    }
}
