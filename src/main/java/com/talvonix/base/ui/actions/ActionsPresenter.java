/*
 * Requests the action list from the data manager and routes the outcome to the view state: a
 * response whose error is null goes to showActions, any other to showError with that error. The
 * request runs through the shared SchedulersTransformer, and the subscription is handed to
 * addDisposable so the base presenter keeps it. Failures of the stream itself, as opposed to an
 * error field in the response, go only to StackTraceConsumer, so the view is told nothing about
 * them.
 */
package com.talvonix.base.ui.actions;

import kotlin.jvm.internal.Intrinsics;

import com.talvonix.base.data.model.remote.response.ActionsResponse;
import com.talvonix.base.ui.presenter.BasePresenter;
import com.talvonix.base.util.SchedulersTransformer;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class ActionsPresenter extends BasePresenter<ActionsView> {
    public final void loadActions() {
        Disposable disposable = getDataManager().getActions()
                                                .compose(SchedulersTransformer.INSTANCE.getTransformer())
                                                .subscribe(new Consumer<ActionsResponse>() {
                                                    public final void accept(ActionsResponse response) {
                                                        // The error field wins: a response carrying both a
                                                        // list and an error shows only the error.
                                                        if (response.getError() == null)
                                                            getViewState().showActions(response.getActions());
                                                        else
                                                            getViewState().showError(response.getError());
                                                    }
                                                }, (Consumer)StackTraceConsumer.INSTANCE);
        // Throws with the quoted text as its message if subscribe returned null.
        Intrinsics.checkExpressionValueIsNotNull(disposable, "dataManager.getActions()…race()\n                })");
        addDisposable(disposable);
    }


    /**
     * One shared instance serves every request; it prints the stack trace and nothing else.
     */
    static final class StackTraceConsumer <T> implements Consumer<Throwable> {
        public static final StackTraceConsumer INSTANCE = new StackTraceConsumer();

        public final void accept(Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
