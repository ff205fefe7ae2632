package com.talvonix.base.ui.feedback;

import com.a.a.a.a_2;
import com.a.a.a.b_2;
import com.a.a.f;
import com.a.a.i;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies FeedbackActivity's single presenter binding. Each call returns a new list.
 */
public class FeedbackPresenterBinder extends i<FeedbackActivity> {

    @Override
    public List<a_2<FeedbackActivity>> a() {
        List<a_2<FeedbackActivity>> presenterBindings = new ArrayList<>();
        presenterBindings.add(new PresenterBinding());
        return presenterBindings;
    }

    /**
     * Writes and reads FeedbackActivity.presenter directly, so that field must stay visible in
     * this package and be typed FeedbackPresenter.
     */
    public class PresenterBinding extends a_2 {

        public PresenterBinding() {
            // "presenter" matches the target field's name, and FeedbackPresenter.class is the type
            // stored there.
            super("presenter", b_2.LOCAL, null, FeedbackPresenter.class);
        }

        @Override
        public void a(Object target, f presenter) {
            setPresenter((FeedbackActivity) target, presenter);
        }

        @Override
        public f b(Object target) {
            return getPresenter((FeedbackActivity) target);
        }

        public void setPresenter(FeedbackActivity target, f presenter) {
            target.presenter = (FeedbackPresenter) presenter;
        }

        public f<?> getPresenter(FeedbackActivity target) {
            return target.requirePresenter();
        }
    }
}
