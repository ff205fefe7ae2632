/*
 * Loads the signed-in user's profile and sends it to the bonus view. A profile with no error is
 * shown as the current bonuses, and a profile that carries an error becomes a snackbar message. A
 * failed stream only prints its stack trace. The request runs only when the stored API token is
 * non-empty. Its subscription goes to addDisposable so the base presenter can track it.
 */
package com.talvonix.base.ui.checkout.bonus;

import kotlin.jvm.internal.Intrinsics;
import com.talvonix.base.data.model.remote.response.UserProfile;
import com.talvonix.base.ui.presenter.BasePresenter;
import com.talvonix.base.util.SchedulersTransformer;

public final class BonusPaymentPresenter extends BasePresenter<BonusPaymentView> {

    public final void loadUserInfo() {
        // Nothing to load while no API token is stored
        boolean authenticated = !(getPreferenceHelper().getApiToken().length() == 0);
        if (authenticated) {
            // The transformer is applied before subscribing, so the call runs on whatever
            // schedulers SchedulersTransformer sets up. The first consumer handles each emitted
            // profile and the shared StackTracePrinter handles stream errors.
            io.reactivex.disposables.Disposable disposable = getDataManager().getUser()
                    .compose(SchedulersTransformer.INSTANCE.getTransformer())
                    .subscribe((io.reactivex.functions.Consumer<? super UserProfile>) new io.reactivex.functions.Consumer<UserProfile>() {
                @Override
                public final void accept(UserProfile it) {
                    // A null error counts as success. Any non-null error string is shown as it is,
                    // and showActualBonuses is not called for that profile.
                    if (it.getError() == null) {
                        getView().showActualBonuses(it);
                    } else {
                        getView().showSnackbar(it.getError());
                    }

                }
            }, (io.reactivex.functions.Consumer<Throwable>) BonusPaymentPresenter.StackTracePrinter.INSTANCE);
            // Throws if subscribe returned null, before anything reaches addDisposable.
            Intrinsics.checkExpressionValueIsNotNull(disposable, "dataManager.getUserInfo(\u2026) }\n                    )");
            addDisposable(disposable);
        }
    }

    /**
     * Shared error handler that only prints the stack trace, so a failed request shows the user no
     * message.
     */
    static final class StackTracePrinter<T> implements io.reactivex.functions.Consumer<Throwable> {
        public static final BonusPaymentPresenter.StackTracePrinter INSTANCE = new BonusPaymentPresenter.StackTracePrinter();

        @Override
        public final void accept(Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
