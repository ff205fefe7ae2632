package com.talvonix.base.ui.splash;

import com.talvonix.base.data.model.remote.response.AppConfig;
import com.talvonix.base.ui.presenter.BasePresenter;
import com.talvonix.base.util.SchedulersTransformer;

import java.io.IOException;

import io.reactivex.functions.Consumer;

/**
 * The splash presenter: fetches the config (ApiRepository.fetchConfig saves it) and sends the user
 * on to city select (no city stored), mode select (delivery and pickup offered, no mode stored)
 * or main; on failure it shows the network-error or the generic-error prompt, both with retry.
 */
public final class PaymentMoneyPresenter extends BasePresenter<SplashView> {

    public void loadData() {
        addDisposable(getOkHttpManager().fetchConfig()
                .compose(SchedulersTransformer.<AppConfig>getTransformer())
                .subscribe(new Consumer<AppConfig>() {
                    @Override
                    public void accept(AppConfig config) {
                        route(config);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        if (error instanceof IOException) {
                            getViewState().showNetworkError();
                        } else {
                            getViewState().showError();
                        }
                    }
                }));
    }

    private void route(AppConfig config) {
        AppConfig.ConfigSection settings = config.getSection();
        boolean severalModes = settings != null && Boolean.TRUE.equals(settings.isPickupEnabled());
        if (getPreferenceHelper().getCurrentCity() == null) {
            getViewState().openSelectCity();
        } else if (severalModes && getPreferenceHelper().getPickup() == null) {
            getViewState().openModeSelect();
        } else {
            getViewState().openMain();
        }
    }
}
