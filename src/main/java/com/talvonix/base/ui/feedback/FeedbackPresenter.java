/*
 * Sends a feedback request through the data manager and tells the view when the send succeeds,
 * while failures are only printed. One request object lives as long as the presenter. getRequest
 * exposes it, and every sendFeedback call sends that same instance.
 */
package com.talvonix.base.ui.feedback;

import com.talvonix.base.data.model.remote.request.FeedbackRequest;
import com.talvonix.base.ui.presenter.BasePresenter;
import com.talvonix.base.util.SchedulersTransformer;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class FeedbackPresenter extends BasePresenter<FeedbackView> {

    private FeedbackRequest request = new FeedbackRequest(null,null,3,null);

    /**
     * Returns the very instance that sendFeedback sends; no new request is ever built here.
     */
    public final FeedbackRequest getRequest() {
        return request;
    }

    public final void sendFeedback(boolean isError) {
        // isError goes to the data manager unchanged, and only the success path reaches the view
        // through onFeedbackSent.
        Disposable disposable = getDataManager().sendFeedback(request, isError)
                .compose(SchedulersTransformer.INSTANCE.getTransformer())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public final void accept(Object it) {
                        getView().onFeedbackSent();
                    }
                }, PrintStackTraceConsumer.INSTANCE);
        // Throws if subscribe returned null, before addDisposable is reached.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(disposable, "dataManager.sendFeedback…{ it.printStackTrace() })");
        addDisposable(disposable);
    }
}
