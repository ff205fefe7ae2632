/*
 * Tells Moxy how to obtain and attach the presenter field of SectionFragment. getPresenterFields
 * lists one binder for the field named presenter, of LOCAL type and without a tag; the binder asks
 * the fragment for an instance through getPresenterInstance and later writes the presenter Moxy
 * supplies back into the fragment's presenter field.
 */
package com.talvonix.base.ui.catalog3;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class PositionsPresenterProvider extends PresenterBinder<SectionFragment> {
    /**
     * Create presenter binders for Moxy
     */
    @Override
    public List<PresenterField<SectionFragment>> getPresenterFields() {
        List<PresenterField<SectionFragment>> binders = new ArrayList<>();
        binders.add(new PositionsPresenterBinder());
        return binders;
    }

    public class PositionsPresenterBinder extends PresenterField {
        public PositionsPresenterBinder() {
            super("presenter", PresenterType.LOCAL, null, PositionsPresenter.class);
        }

        /**
         * The untyped overrides cast the target to SectionFragment, so any other target type
         * throws ClassCastException.
         */
        @Override
        public void bind(Object target, MvpPresenter presenter) {
            bind((SectionFragment) target, presenter);
        }

        @Override
        public MvpPresenter providePresenter(Object target) {
            return providePresenter((SectionFragment) target);
        }

        public void bind(SectionFragment target, MvpPresenter presenter) {
            target.presenter = (PositionsPresenter) presenter;
        }

        public MvpPresenter<?> providePresenter(SectionFragment target) {
            return target.getPresenterInstance();
        }
    }
}
