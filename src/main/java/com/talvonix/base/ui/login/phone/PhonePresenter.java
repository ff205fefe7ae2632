/*
 * Sends the entered phone number through dataManager.requestSmsCode and reports the outcome
 * through the view-state. The request is composed with SchedulersTransformer, and its subscription
 * goes to addDisposable. A response with no error and isSent true leads to redirectToConfirmCode,
 * and a response with an error shows that error in a snackbar. A stream error only hides the
 * progress and prints the stack trace.
 */
package com.talvonix.base.ui.login.phone;

import kotlin.jvm.internal.Intrinsics;

import com.talvonix.base.data.model.remote.response.SentResponse;
import com.talvonix.base.ui.presenter.BasePresenter;
import com.talvonix.base.util.SchedulersTransformer;

import io.reactivex.functions.Consumer;

/**
 * Презентер для ввода номера телефона пользователя
 */
public final class PhonePresenter extends BasePresenter<PhoneView> {

    /**
     * Проверка номера телефона пользователя.
     */
    public final void checkPhoneNumber(String phone) {
        // A null phone fails the Kotlin check before any request starts.
        Intrinsics.checkParameterIsNotNull(phone, "phone");
        // Both handlers hide the progress dialog first. A null error with isSent false does
        // nothing more, so the user stays on the phone screen without a message.
        io.reactivex.disposables.Disposable disposable = this.getDataManager().requestSmsCode(phone)
                .compose(SchedulersTransformer.INSTANCE.getTransformer())
                .subscribe((new Consumer<SentResponse>() {
                    @Override
                    public final void accept(SentResponse response) {
                        PhonePresenter.this.getViewState().showProgressDialog(false);
                        if (response.getError() == null) {
                            if (response.isSent()) {
                                PhonePresenter.this.getViewState().redirectToConfirmCode();
                            }
                        } else {
                            PhonePresenter.this.getViewState().showSnackbar(response.getError());
                        }
                    }
                }), (new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        PhonePresenter.this.getViewState().showProgressDialog(false);
                        it.printStackTrace();
                    }
                }));
        // The string only labels the Kotlin null check on the returned disposable.
        Intrinsics.checkExpressionValueIsNotNull(disposable, "dataManager.checkPhoneNu\u2026race()\n                })");
        this.addDisposable(disposable);
    }
}
