package com.talvonix.base.ui.feedback;

import com.talvonix.base.data.model.remote.request.FeedbackRequest;
import com.talvonix.base.ui.presenter.BasePresenter;
import com.talvonix.base.util.SchedulersTransformer;

import io.c.b.b_2;
import io.c.d.d_2;

public final class FeedbackPresenter extends BasePresenter<FeedbackView> {

    /**
     * Built once per presenter. getRequest returns this same object, so edits made through it are
     * what sendFeedback sends.
     */
    private FeedbackRequest request = new FeedbackRequest(null,null,3,null);

    public final FeedbackRequest getRequest() {
        return request;
    }

    /**
     * The view is told only of success. A failure goes to PrintStackTraceConsumer and triggers no
     * view callback.
     */
    public final void sendFeedback(boolean isError) {
        b_2 disposable = getDataManager().sendFeedback(request, isError)
                .a(SchedulersTransformer.INSTANCE.getTransformer())
                .a(new d_2<Object>() {
                    @Override
                    public final void a(Object it) {
                        getView().onFeedbackSent();
                    }
                }, PrintStackTraceConsumer.INSTANCE);
        b.d.b.f.a(disposable, "dataManager.sendFeedback…{ it.printStackTrace() })");
        addDisposable(disposable);
    }
}
