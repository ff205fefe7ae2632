/*
 * Drives the promocode screen: loads the available promocodes, applies one by code, removes the
 * applied one, and pushes social network settings, all through the view state. The selected
 * promocode lives in the preference store, while the basket balance lives in the first
 * BucketBalance record stored with Realm. Applying and removing keep the two in step by
 * subtracting the old promocode's price and adding the new one's. Network calls go through the
 * data manager with the shared SchedulersTransformer, their subscriptions go to addDisposable, and
 * their errors only reach a logger that prints the stack trace.
 */
package com.talvonix.base.ui.promocode;

import com.talvonix.base.data.model.local.BucketBalance;
import com.talvonix.base.data.model.remote.response.AppConfig;
import com.talvonix.base.data.model.remote.response.Positions;
import com.talvonix.base.ui.presenter.BasePresenter;
import com.talvonix.base.util.ExtensionsKt;
import com.talvonix.base.util.SchedulersTransformer;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PromocodePresenter extends BasePresenter<PromocodeView> {

    /**
     * Guest mode is signalled to the view as true when the preference store has no user.
     */
    public final void loadPromocodes() {
        getViewState().configureUI(getPreferenceHelper().getUser() == null);

        // Read once before the request, so the match below uses the promocode selected at call
        // time, not at response time.
        final Positions selectedPromo = getPreferenceHelper().getSelectedPromo();
        io.reactivex.disposables.Disposable dp = getDataManager().getPromocodes()
                .compose(SchedulersTransformer.INSTANCE.getTransformer())
                .subscribe(new io.reactivex.functions.Consumer<List<Positions>>() {
                    @Override
                    public final void accept(final List<Positions> it) {
                        // the saved promocode is shown only if it is still among the loaded ones
                        ExtensionsKt.ifNotNull(selectedPromo, new Function1<Positions, Unit>() {
                            @Override
                            public Unit invoke(final Positions it2) {
                                boolean found;
                                found = false;

                                Iterable positions = it;
                                if (positions instanceof Collection && ((Collection) positions).isEmpty()) {
                                    found = false;
                                }
                                else {
                                    for (Object element : positions) {
                                        // Matching is by id only; for saved id 7 and loaded ids 3
                                        // and 7 the loop stops at the second element, and the
                                        // saved object, not the list element, is shown.
                                        if (((Positions) element).getId() == it2.getId()) {
                                            found = true;
                                            break;
                                        }
                                    }
                                }
                                if (found) {
                                    getViewState().showSelectedPosition(it2);
                                }
                                return Unit.INSTANCE;
                            }
                        });
                        // The full list is sent after the optional selection on every successful
                        // load, including when no promocode is saved.
                        getViewState().showPositions(it);
                    }
                }, new PromocodeErrorLogger());
        addDisposable(dp);
    }

    public final void applyPromocode(String code) {
        // Shown before the request; both branches of a parsed response hide it again.
        getViewState().showCustomProgressBar(true);
        io.reactivex.disposables.Disposable dp = getDataManager().getPosition(code)
                .compose(SchedulersTransformer.INSTANCE.getTransformer())
                .subscribe(new io.reactivex.functions.Consumer<Positions>() {
                    @Override
                    public final void accept(final Positions it) {
                        // A response with a non-null error string is a rejected code; its text
                        // goes to the view and nothing is saved.
                        if (it.getError() == null) {
                            it.setSelectedPromocode(true);
                            it.setQuantity(1);
                            it.setId(it.getId());
                            com.vicpin.krealmextensions.RealmExtensionsKt.save(it);
                            // The result may be null when no balance record exists, in which case
                            // both balance steps below are skipped.
                            final BucketBalance balance = (BucketBalance) com.vicpin.krealmextensions.RealmExtensionsKt.queryFirst(new BucketBalance());
                            // the previously selected promocode leaves the balance before the new one is added
                            ExtensionsKt.ifNotNull(getPreferenceHelper().getSelectedPromo(), new Function1<Positions, Unit>() {
                                @Override
                                public Unit invoke(Positions it2) {
                                    if (balance != null) {
                                        balance.setBalance(balance.getBalance() - it2.getPrice());
                                    }
                                    return Unit.INSTANCE;
                                }
                            });
                            getPreferenceHelper().saveSelectedPromo(it);
                            if (balance != null) {
                                // Worked example: balance 500, old promocode price 100, new price
                                // 150 gives 500 - 100 + 150 = 550, which is then saved once.
                                balance.setBalance(balance.getBalance() + it.getPrice());
                                com.vicpin.krealmextensions.RealmExtensionsKt.save(balance);
                            }
                            getViewState().showCustomProgressBar(false);
                            getViewState().showSelectedPosition(it);
                            getViewState().refreshBucketBalance();
                            // The view receives the promocode's price as the openBucketScreen
                            // argument.
                            getViewState().openBucketScreen(it.getPrice());
                        }
                        else {
                            getViewState().showErrorText(it.getError());
                            getViewState().showCustomProgressBar(false);
                        }
                    }
                }, new ErrorLogger<Throwable>());
        addDisposable(dp);
    }

    /**
     * Passes the configured social network block to the view only when checkout settings enable
     * it; any missing level of the configuration, or a disabled flag, yields null.
     */
    public final void updateSocialNetworks() {
        AppConfig config = getPreferenceHelper().getConfiguration();
        boolean socialEnabled;
        socialEnabled = false;
        AppConfig.SocialNetwork noSocialBlock = null;
        if (config != null) {
            AppConfig.CheckoutSettings checkoutSettings = config.getCheckoutSettings();
            if (checkoutSettings != null) {
                AppConfig.SocialNetwork socialBlock = checkoutSettings.getSocialNetworks();
                if (socialBlock != null) {
                    socialEnabled = socialBlock.isEnabled();
                }
            }
        }

        if (socialEnabled) {
            PromocodeView view = this.getViewState();
            AppConfig configuration = getPreferenceHelper().getConfiguration();
            AppConfig.SocialNetwork block = null;
            if (configuration != null) {
                AppConfig.CheckoutSettings settings = configuration.getCheckoutSettings();
                if (settings != null) {
                    block = settings.getSocialNetworks();
                }
            }

            view.showSocialNetworks(block);
        }
        else {
            // noSocialBlock is never assigned, so this always sends null.
            getViewState().showSocialNetworks(noSocialBlock);
        }
    }

    public final void removePromocode() {
        // With no selected promocode the price taken off is 0, leaving the balance unchanged;
        // otherwise balance 550 and price 150 leaves 400.
        Positions promo = getPreferenceHelper().getSelectedPromo();
        BucketBalance balance = (BucketBalance) com.vicpin.krealmextensions.RealmExtensionsKt.queryFirst(new BucketBalance());
        if (balance != null) {
            int amount = balance.getBalance();
            Integer quantity = promo != null ? promo.getPrice() : 0;
            balance.setBalance(amount - quantity);
            com.vicpin.krealmextensions.RealmExtensionsKt.save(balance);
        }

        // The view updates below run whether or not a balance record existed.
        getPreferenceHelper().saveSelectedPromo(null);
        PromocodeView view = this.getViewState();
        view.refreshBucketBalance();
        view.afterSuccessRemovePromocode();
        // Reloading with the selection cleared sends the list without a selected promocode and
        // calls configureUI again.
        loadPromocodes();
    }

    /**
     * Sends only the stored selected promocode, possibly null, to showSelectedPosition; no balance
     * is read or changed.
     */
    public final void refreshBalance() {
        getViewState().showSelectedPosition(this.getPreferenceHelper().getSelectedPromo());
    }
}
