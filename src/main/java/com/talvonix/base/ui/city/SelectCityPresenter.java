/*
 * Runs the city selection screen. loadCities lists the configured cities, marks the stored current
 * city and records its index. selectCity tracks the user's pick and clears the stored
 * BucketBalance and Positions records whenever the position changes. saveCity stores the pick,
 * fetches streets behind a progress dialog, then opens mode selection or the main screen depending
 * on the pickup flag. selectedPosition is shared by all three, and saveCity does nothing until one
 * of the others has set it.
 */
package com.talvonix.base.ui.city;

import com.talvonix.base.data.model.local.BucketBalance;
import com.talvonix.base.data.model.remote.response.AppConfig;
import com.talvonix.base.data.model.remote.response.Positions;
import com.talvonix.base.data.model.remote.response.StreetsResponse;
import com.talvonix.base.ui.presenter.BasePresenter;
import com.talvonix.base.util.SchedulersTransformer;
import com.vicpin.krealmextensions.RealmExtensionsKt;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SelectCityPresenter extends BasePresenter<SelectCityView> {
    /**
     * -1 means no city is chosen yet; saveCity checks for this value.
     */
    private int selectedPosition = -1;


    public final int getSelectedPosition() {
        return selectedPosition;
    }

    public final void loadCities() {
        List<AppConfig.City> appConfigCities = new ArrayList<AppConfig.City>();
        AppConfig configuration = getPreferenceHelper().getConfiguration();
        List<AppConfig.City> responseCities = configuration != null ? configuration.getCities() : null;
        // throwNpe throws NullPointerException when there is no stored configuration or it has no
        // city list, so the view is never given a list in that case.
        if (responseCities == null) {
            Intrinsics.throwNpe();
        }
        AppConfig.City currentCity = getPreferenceHelper().getCurrentCity();
        int position = 0;

        Iterator<AppConfig.City> iterator = responseCities.iterator();
        while (iterator.hasNext()) {
            AppConfig.City responseCity = iterator.next();
            // If several cities share the current id, each is marked selected and selectedPosition
            // ends at the last one.
            if (currentCity != null && responseCity.getId() == currentCity.getId()) {
                selectedPosition = position;
                responseCity.setSelected(true);
                appConfigCities.add(responseCity);
            } else {
                appConfigCities.add(responseCity);
            }
            position++;
        }

        getViewState().showCities(appConfigCities);
    }

    /**
     * Holds the city last passed to selectCity, which saveCity persists.
     */
    private AppConfig.City selectedCity = new AppConfig.City();

    public final void selectCity(int position, AppConfig.City cities) {
        Intrinsics.checkParameterIsNotNull(cities, "cities");
        // Example: the current city is at index 2. Tapping index 2 keeps the stored records, while
        // tapping index 0 deletes all BucketBalance and Positions rows at once, before anything is
        // saved.
        if (position != selectedPosition) {
            // a different city invalidates the stored basket
            RealmExtensionsKt.deleteAll(new BucketBalance());
            RealmExtensionsKt.deleteAll(new Positions());
        }
        selectedPosition = position;
        selectedCity = cities;
    }

    public final void saveCity() {
        if (selectedPosition == -1) return;
        // The city is stored before the street request starts, so it stays saved even if that
        // request fails.
        getPreferenceHelper().saveCurrentCity(selectedCity);
        Disposable disposable = getDataManager().getStreets()
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable subscription) {
                        // The dialog is shown on subscription and hidden in both the success and
                        // error consumers, so it does not stay up after a failed request.
                        getViewState().showProgressDialog(true);
                    }

                })
                .compose(SchedulersTransformer.INSTANCE.<StreetsResponse>getTransformer())
                .subscribe(new Consumer<StreetsResponse>() {
                    @Override
                    public void accept(StreetsResponse it) {
                        getViewState().showProgressDialog(false);
                        AppConfig configuration = getPreferenceHelper().getConfiguration();
                        AppConfig.ConfigSection settings;
                        Boolean hasMultipleModes;
                        if (configuration != null && (settings = configuration.getSection()) != null) {
                            hasMultipleModes = settings.isPickupEnabled();
                        } else {
                            hasMultipleModes = null;
                        }
                        if (hasMultipleModes == null) {
                            // Throws NullPointerException when the configuration or its section is
                            // missing.
                            Intrinsics.throwNpe();
                        }
                        // With pickup enabled the user next picks a mode; otherwise they go
                        // straight to the main screen.
                        if (hasMultipleModes) {
                            getViewState().openModeSelectActivity();
                        } else {
                            getViewState().openMainActivity();
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        getViewState().showProgressDialog(false);
                        throwable.printStackTrace();
                    }

                });
        Intrinsics.checkExpressionValueIsNotNull(disposable, "dataManager.getStreets()…{ it.printStackTrace() })");
        addDisposable(disposable);


    }

    /**
     * The back button is shown only once a current city is stored, letting a user who already has
     * one leave without choosing again.
     */
    public final void updateBackButton() {
        boolean show = getPreferenceHelper().getCurrentCity() != null;
        getViewState().showBackBtn(show);

    }
}
