/*
 * Tells the MVP library which fragment field holds the presenter. getPresenterFields returns a
 * single binding, for the field named "presenter", of LOCAL type with no tag, using
 * ActionsPresenter. bind writes the library's presenter into that field; providePresenter reads
 * back the fragment's current field through getPresenter.
 */
package com.talvonix.base.ui.actions;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class ActionsPresenterBinder extends PresenterBinder<ActionsFragment> {
    @Override
    public List<PresenterField<ActionsFragment>> getPresenterFields() {
        List<PresenterField<ActionsFragment>> binders = new ArrayList<PresenterField<ActionsFragment>>();
        binders.add(new PresenterBinding());
        return binders;
    }

    public class PresenterBinding extends PresenterField {
        public PresenterBinding() {
            // Arguments are field name, presenter type, tag (none) and presenter class.
            super("presenter", PresenterType.LOCAL, null, ActionsPresenter.class);
        }

        @Override
        public void bind(Object target, MvpPresenter presenter) {
            setPresenter((ActionsFragment) target, presenter);
        }

        @Override
        public MvpPresenter providePresenter(Object target) {
            return (MvpPresenter) extractPresenter((ActionsFragment) target);
        }

        public void setPresenter(ActionsFragment fragment, MvpPresenter presenter) {
            // The cast expects the library to pass an ActionsPresenter for this field.
            fragment.presenter = (ActionsPresenter) presenter;
        }

        public MvpPresenter<?> extractPresenter(ActionsFragment fragment) {
            return fragment.getPresenter();
        }
    }
}
