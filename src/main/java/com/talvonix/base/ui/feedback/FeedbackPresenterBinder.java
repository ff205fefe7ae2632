/*
 * Tells Moxy how to bind a FeedbackPresenter to a FeedbackActivity. A single binding declares the
 * field named presenter as a LOCAL presenter with no tag. Its methods cast the target to
 * FeedbackActivity and then read or write that field.
 */
package com.talvonix.base.ui.feedback;

import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class FeedbackPresenterBinder extends PresenterBinder<FeedbackActivity> {

    @Override
    public List<PresenterField<FeedbackActivity>> getPresenterFields() {
        List<PresenterField<FeedbackActivity>> presenterBindings = new ArrayList<>();
        presenterBindings.add(new PresenterBinding());
        return presenterBindings;
    }

    public class PresenterBinding extends PresenterField {

        public PresenterBinding() {
            super("presenter", PresenterType.LOCAL, null, FeedbackPresenter.class);
        }

        @Override
        public void bind(Object target, MvpPresenter presenter) {
            setPresenter((FeedbackActivity) target, presenter);
        }

        @Override
        public MvpPresenter providePresenter(Object target) {
            return getPresenter((FeedbackActivity) target);
        }

        public void setPresenter(FeedbackActivity target, MvpPresenter presenter) {
            // A presenter of any other class fails this cast with ClassCastException.
            target.presenter = (FeedbackPresenter) presenter;
        }

        public MvpPresenter<?> getPresenter(FeedbackActivity target) {
            // The instance comes from the activity's own providePresenter, so the activity chooses
            // how the presenter is built.
            return target.providePresenter();
        }
    }
}
