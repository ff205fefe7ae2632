package com.talvonix.base.ui.checkout.bonus;

import b.d.b.f;
import com.talvonix.base.data.model.remote.response.UserProfile;
import com.talvonix.base.ui.presenter.BasePresenter;
import com.talvonix.base.util.SchedulersTransformer;

public final class BonusPaymentPresenter extends BasePresenter<BonusPaymentView> {

    /**
     * Each call starts one profile request and subscribes to it.
     */
    public final void loadUserInfo() {
        // Nothing to load while no API token is stored
        boolean authenticated = !(getPreferenceHelper().getApiToken().length() == 0);
        if (authenticated) {
            io.c.b.b_2 disposable = getDataManager().getUserInfo()
                    .a(SchedulersTransformer.INSTANCE.getTransformer())
                    .a((io.c.d.d_2<? super UserProfile>) new io.c.d.d_2<UserProfile>() {
                @Override
                public final void a(UserProfile it) {
                    // A delivered profile with a non-null error shows only the error text. Bonuses
                    // are shown only when the error is null.
                    if (it.getError() == null) {
                        getView().showActualBonuses(it);
                    } else {
                        getView().showSnackbar(it.getError());
                    }

                }
            }, (io.c.d.d_2<Throwable>) BonusPaymentPresenter.StackTracePrinter.INSTANCE);
            f.a(disposable, "dataManager.getUserInfo(\u2026) }\n                    )");
            // The subscription is handed to the presenter, so something still holds it after this
            // method returns.
            addDisposable(disposable);
        }
    }

    static final class StackTracePrinter<T> implements io.c.d.d_2<Throwable> {
        public static final BonusPaymentPresenter.StackTracePrinter INSTANCE = new BonusPaymentPresenter.StackTracePrinter();

        @Override
        public final void a(Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
