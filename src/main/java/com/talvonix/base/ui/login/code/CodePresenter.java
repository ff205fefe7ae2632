/*
 * Verifies the one-time SMS code and asks for a new one for the stored phone. setPhone and
 * setRequestId should come before checkSmsCode, because both values go straight into
 * dataManager.checkSmsCode; phone starts as an empty string and requestId as null. Each request is
 * composed with SchedulersTransformer, and its subscription goes to addDisposable. Results reach
 * the view only through getViewState, where the progress dialog is hidden before any success,
 * failure or snackbar command.
 */
package com.talvonix.base.ui.login.code;

import kotlin.jvm.internal.Intrinsics;

import com.talvonix.base.data.model.remote.response.BaseResponse;
import com.talvonix.base.data.model.remote.response.SentResponse;
import com.talvonix.base.ui.presenter.BasePresenter;
import com.talvonix.base.util.SchedulersTransformer;

import io.reactivex.functions.Consumer;

/**
 * Презентер для класса, проверяющего одноразовый код из СМС
 */
public final class CodePresenter extends BasePresenter<CodeView> {
    /**
     * Stays null until setRequestId is called, and is passed to checkSmsCode unchanged.
     */
    private String requestId;
    /**
     * Set by setPhone and used both by checkSmsCode and by resendCode.
     */
    private String phone = "";

    public final void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * A response with a null error leads to afterSuccessVerifyCode, and one with an error shows
     * that error in a snackbar. A stream error leads to afterFailedVerifyCode, so server-reported
     * and transport failures reach the view by different calls.
     */
    public final void checkSmsCode(String smsCode) {
        Intrinsics.checkParameterIsNotNull(smsCode, "smsCode");
        io.reactivex.disposables.Disposable disposable = this.getDataManager().checkSmsCode(phone, smsCode, requestId)
                .compose(SchedulersTransformer.INSTANCE.getTransformer())
                .subscribe((new Consumer<BaseResponse>() {
                    @Override
                    public final void accept(BaseResponse response) {
                        CodePresenter.this.getViewState().showProgressDialog(false);
                        if (response.getError() == null) {
                            CodePresenter.this.getViewState().afterSuccessVerifyCode();
                        } else {
                            CodePresenter.this.getViewState().showSnackbar(response.getError());
                        }
                    }
                }), (new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        CodePresenter.this.getViewState().showProgressDialog(false);
                        CodePresenter.this.getViewState().afterFailedVerifyCode();
                        it.printStackTrace();
                    }
                }));
        // The string only labels the Kotlin null check; a null disposable throws here, before
        // addDisposable is reached.
        Intrinsics.checkExpressionValueIsNotNull(disposable, "dataManager.checkSmsCode\u2026race()\n                })");
        this.addDisposable(disposable);
    }

    /**
     * Asks for a new code for the stored phone. afterSuccessSendCode fires only when the error is
     * null and isSent is true; a null error with isSent false only hides the progress. A stream
     * error also only hides the progress and does not call any failure method on the view.
     */
    public final void resendCode() {
        io.reactivex.disposables.Disposable disposable = this.getDataManager().requestSmsCode(this.phone)
                .compose(SchedulersTransformer.INSTANCE.getTransformer())
                .subscribe((new Consumer<SentResponse>() {
                    @Override
                    public final void accept(SentResponse response) {
                        CodePresenter.this.getViewState().showProgressDialog(false);
                        if (response.getError() == null) {
                            if (response.isSent()) {
                                CodePresenter.this.getViewState().afterSuccessSendCode();
                            }
                        } else {
                            CodePresenter.this.getViewState().showSnackbar(response.getError());
                        }
                    }
                }), (new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        CodePresenter.this.getViewState().showProgressDialog(false);
                        it.printStackTrace();
                    }
                }));
        Intrinsics.checkExpressionValueIsNotNull(disposable, "dataManager.checkPhoneNu\u2026race()\n                })");
        this.addDisposable(disposable);
    }

    /**
     * A null phone is rejected by the Kotlin check before the field changes.
     */
    public final void setPhone(String phone) {
        Intrinsics.checkParameterIsNotNull(phone, "phone");
        this.phone = phone;
    }
}
