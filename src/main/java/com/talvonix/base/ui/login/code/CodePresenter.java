package com.talvonix.base.ui.login.code;

import b.d.b.f;

import com.talvonix.base.data.model.remote.response.BaseResponse;
import com.talvonix.base.data.model.remote.response.SentResponse;
import com.talvonix.base.ui.presenter.BasePresenter;
import com.talvonix.base.util.SchedulersTransformer;

import io.c.d.d_2;

/**
 * Презентер для класса, проверяющего одноразовый код из СМС
 */
public final class CodePresenter extends BasePresenter<CodeView> {
    /**
     * Stays null until setRequestId is called, and is passed as is to checkSmsCode.
     */
    private String requestId;
    /**
     * Set through setPhone and used by both checkSmsCode and resendCode.
     */
    private String phone = "";

    public final void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * Verifies the code with the stored phone and requestId. A reply without an error calls
     * afterSuccessVerifyCode. A reply with an error shows it as a snackbar. A failed request calls
     * afterFailedVerifyCode.
     */
    public final void checkSmsCode(String smsCode) {
        f.b(smsCode, "smsCode");
        io.c.b.b_2 disposable = this.getDataManager().checkSmsCode(phone, smsCode, requestId)
                .a(SchedulersTransformer.INSTANCE.getTransformer())
                .a((d_2) (new d_2<BaseResponse>() {
                    @Override
                    public final void a(BaseResponse response) {
                        // Progress is hidden before any outcome callback.
                        CodePresenter.this.c().showProgressDialog(false);
                        if (response.getError() == null) {
                            CodePresenter.this.c().afterSuccessVerifyCode();
                        } else {
                            CodePresenter.this.c().showSnackbar(response.getError());
                        }
                    }
                }), (d_2) (new d_2<Throwable>() {
                    @Override
                    public final void a(Throwable it) {
                        CodePresenter.this.c().showProgressDialog(false);
                        // The failure callback comes after progress is hidden, so the view sees
                        // the dialog closed first.
                        CodePresenter.this.c().afterFailedVerifyCode();
                        it.printStackTrace();
                    }
                }));
        f.a(disposable, "dataManager.checkSmsCode\u2026race()\n                })");
        this.addDisposable(disposable);
    }

    /**
     * Resends the code by repeating the phone check with the stored phone. Success calls
     * afterSuccessSendCode rather than a redirect.
     */
    public final void resendCode() {
        io.c.b.b_2 disposable = this.getDataManager().checkPhoneNumber(this.phone)
                .a(SchedulersTransformer.INSTANCE.getTransformer())
                .a((d_2) (new d_2<SentResponse>() {
                    @Override
                    public final void a(SentResponse response) {
                        CodePresenter.this.c().showProgressDialog(false);
                        // An error takes precedence over isSent. With no error and isSent false,
                        // only progress is hidden.
                        if (response.getError() == null) {
                            if (response.isSent()) {
                                CodePresenter.this.c().afterSuccessSendCode();
                            }
                        } else {
                            CodePresenter.this.c().showSnackbar(response.getError());
                        }
                    }
                }), (d_2) (new d_2<Throwable>() {
                    @Override
                    public final void a(Throwable it) {
                        // On failure progress is hidden, but no message or callback reaches the
                        // view.
                        CodePresenter.this.c().showProgressDialog(false);
                        it.printStackTrace();
                    }
                }));
        f.a(disposable, "dataManager.checkPhoneNu\u2026race()\n                })");
        // The subscription is handed to the base presenter through addDisposable.
        this.addDisposable(disposable);
    }

    /**
     * Must be called before checkSmsCode or resendCode, because both read phone.
     */
    public final void setPhone(String phone) {
        f.b(phone, "phone");
        this.phone = phone;
    }
}
