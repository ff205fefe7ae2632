package com.talvonix.base.ui.login.phone;

import b.d.b.f;

import com.talvonix.base.data.model.remote.response.SentResponse;
import com.talvonix.base.ui.presenter.BasePresenter;
import com.talvonix.base.util.SchedulersTransformer;

import io.c.d.d_2;

/**
 * Презентер для ввода номера телефона пользователя
 */
public final class PhonePresenter extends BasePresenter<PhoneView> {

    /**
     * Проверка номера телефона пользователя.
     */
    public final void checkPhoneNumber(String phone) {
        // Sends the phone check. This method only ever hides the progress dialog and never shows
        // it.
        f.b(phone, "phone");
        io.c.b.b_2 disposable = this.getDataManager().checkPhoneNumber(phone)
                .a(SchedulersTransformer.INSTANCE.getTransformer())
                .a((d_2) (new d_2<SentResponse>() {
                    @Override
                    public final void a(SentResponse response) {
                        // Progress is hidden first on every server reply, whether or not it holds
                        // an error.
                        PhonePresenter.this.c().showProgressDialog(false);
                        // An error takes precedence over isSent. With no error and isSent false,
                        // nothing happens beyond hiding progress.
                        if (response.getError() == null) {
                            if (response.isSent()) {
                                PhonePresenter.this.c().redirectToConfirmCode();
                            }
                        } else {
                            PhonePresenter.this.c().showSnackbar(response.getError());
                        }
                    }
                }), (d_2) (new d_2<Throwable>() {
                    @Override
                    public final void a(Throwable it) {
                        // On failure progress is hidden, but no message reaches the view.
                        PhonePresenter.this.c().showProgressDialog(false);
                        it.printStackTrace();
                    }
                }));
        f.a(disposable, "dataManager.checkPhoneNu\u2026race()\n                })");
        // The subscription is handed to the base presenter through addDisposable.
        this.addDisposable(disposable);
    }
}
