/*
 * Drives the add-address screen. It saves a new delivery address in one of two ways: from a street
 * found in the locally stored street list, or from an address suggestion. It also fetches
 * suggestions for typed text and tells the view whether the "dadata" provider is configured. Both
 * save paths build an Address request and send it through the data manager. On success they append
 * the server's address, with the entered fields laid over it, to the stored user profile, then
 * notify the view. Every subscription is handed to addDisposable.
 */
package com.talvonix.base.ui.checkout.address.add;

import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.model.remote.request.Address;
import com.talvonix.base.data.model.remote.request.StreetAddressRequest;
import com.talvonix.base.data.model.remote.response.AddressData;
import com.talvonix.base.data.model.remote.response.AppConfig;
import com.talvonix.base.data.model.remote.response.StreetAddress;
import com.talvonix.base.data.model.remote.response.SuggestionsResponse;
import com.talvonix.base.data.model.remote.response.UserProfile;
import com.talvonix.base.ui.presenter.BasePresenter;
import com.talvonix.base.util.SchedulersTransformer;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.realm.RealmModel;

import java.util.ArrayList;
import java.util.List;

public final class AddAddressPresenter extends BasePresenter<AddAddressView> {
    /**
     * Gates searchAddresses. It starts true and can be switched off through setSearchEnabled.
     * Every finished suggestion request, whether it succeeds or fails, sets it back to true.
     */
    private boolean searchEnabled = true;

    public final void setSearchEnabled(boolean value) {
        this.searchEnabled = value;
    }

    /**
     * Returns every StreetAddress stored in Realm. These are the same records that addAddress
     * searches by street name.
     */
    public final List<StreetAddress> getAddresses() {
        return com.vicpin.krealmextensions.RealmExtensionsKt.queryAll(new StreetAddress());
    }

    /**
     * Saves an address whose street must match a stored StreetAddress exactly. Each argument may
     * be empty but not null, because each check below throws on null.
     */
    public final void addAddress(String street, String building, String flat, String entrance, String floor, String comment) {
        Intrinsics.checkParameterIsNotNull(street, "street");
        Intrinsics.checkParameterIsNotNull(building, "building");
        Intrinsics.checkParameterIsNotNull(flat, "flat");
        Intrinsics.checkParameterIsNotNull(entrance, "entrance");
        Intrinsics.checkParameterIsNotNull(floor, "floor");
        Intrinsics.checkParameterIsNotNull(comment, "comment");
        // Takes the first stored street whose street field equals the given text; StreetSetter
        // supplies the equality filter.
        final StreetAddress streetAddress = (StreetAddress) com.vicpin.krealmextensions.RealmExtensionsKt.queryFirst((RealmModel) new StreetAddress(), new StreetSetter(street));
        // When the street doesn't match, nothing is sent and no progress dialog is shown; the view
        // is asked to make the user pick from the list instead.
        if (streetAddress == null) {
            getViewState().needSelectAddressFromList();
            return;
        }
        // The request carries the street as its id in text form, so id 42 becomes "42".
        String streetIdText = String.valueOf(streetAddress.getId());
        AppConfig.City city = getPreferenceHelper().getCurrentCity();
        // With no current city, the call ends in a NullPointerException before any request is
        // made, so a city must be chosen first.
        if (city == null) {
            Intrinsics.throwNpe();
        }
        Integer cityId = city.getId();
        final Address addressRequest = new Address(streetIdText, cityId, building, flat, false, null, null, null, entrance, floor, comment, 240, null);
        // Progress is shown before subscribing. The view then gets either
        // afterSuccessAddNewAddress or afterErrorAddNewAddress from the callbacks below.
        getViewState().showProgressDialog(true);
        Disposable disposable = getDataManager().getAddress(new StreetAddressRequest(addressRequest)).compose(SchedulersTransformer.INSTANCE.getTransformer()).subscribe(new Consumer<UserProfile.Address>() {
            @Override
            public final void accept(UserProfile.Address address) {
                Long id;
                if (streetAddress != null) {
                    id = streetAddress.getId();
                } else {
                    id = null;
                }
                // streetAddress was already checked for null above, so this throw is reached only
                // when the stored record has no id. The id is then narrowed from long to int, and
                // values beyond the int range wrap.
                if (id == null) {
                    Intrinsics.throwNpe();
                }
                // Server response with the entered fields put over it
                UserProfile.Address newAddress = UserProfile.Address.copyWithDefaults(address, null, street, Integer.valueOf((int) id.longValue()), building, null, flat, null, entrance, floor, comment, null, 1105, null);
                // The new address is appended only when a user is stored and already has an
                // address list. Otherwise it still reaches the view but is not kept in the
                // profile.
                UserProfile userProfile = AddAddressPresenter.this.getPreferenceHelper().getUser();
                if (userProfile != null) {
                    ArrayList addresses = userProfile.getAddresses();
                    if (addresses != null) {
                        addresses.add(newAddress);
                    }
                }
                // saveUser is called even when no user was stored; in that case it receives null.
                AddAddressPresenter.this.getPreferenceHelper().saveUser(userProfile);
                // The view receives the locally built address, not the raw response.
                AddAddressPresenter.this.getViewState().afterSuccessAddNewAddress(newAddress);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable th) {
                AddAddressPresenter.this.getViewState().afterErrorAddNewAddress();
                th.printStackTrace();
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(disposable, "dataManager.newAddress(S\u2026race()\n                })");
        // Registers the subscription with the base presenter alongside its other subscriptions.
        addDisposable(disposable);
    }

    /**
     * Saves an address picked from a suggestion. The request's street and locality come from
     * addressData, while the street argument is used only in the address kept locally.
     */
    public final void addAddressFromSuggestion(String street, String building, String flat, String entrance, String floor, String comment, AddressData addressData) {
        Intrinsics.checkParameterIsNotNull(street, "street");
        Intrinsics.checkParameterIsNotNull(building, "building");
        Intrinsics.checkParameterIsNotNull(flat, "flat");
        Intrinsics.checkParameterIsNotNull(entrance, "entrance");
        Intrinsics.checkParameterIsNotNull(floor, "floor");
        Intrinsics.checkParameterIsNotNull(comment, "comment");
        // Starts from an empty request and fills it field by field below; this path never sets a
        // street id.
        final Address address = new Address(null, null, null, null, false, null, null, null, null, null, null, 2047, null);
        // The street falls back to the settlement when the suggestion has no street. A null
        // addressData leaves the street null.
        if ((addressData != null ? addressData.getStreetWithType() : null) == null) {
            address.setStreet(addressData != null ? addressData.getSettlementWithType() : null);
        } else {
            address.setStreet(addressData != null ? addressData.getStreetWithType() : null);
        }
        // When there is no street, the locality is the city alone. When there is a street, city
        // plus settlement gives "city, settlement", one of them alone gives that one, and neither
        // leaves the locality unset. For example, city "A", settlement "B" and street "C" give
        // locality "A, B".
        if ((addressData != null ? addressData.getStreetWithType() : null) == null) {
            address.setLocality(addressData != null ? addressData.getCityWithType() : null);
        } else if ((addressData != null ? addressData.getCityWithType() : null) == null || (addressData != null ? addressData.getSettlementWithType() : null) == null) {
            if ((addressData != null ? addressData.getCityWithType() : null) == null && (addressData != null ? addressData.getSettlementWithType() : null) != null) {
                address.setLocality(addressData.getSettlementWithType());
            } else if ((addressData != null ? addressData.getCityWithType() : null) != null && (addressData != null ? addressData.getSettlementWithType() : null) == null) {
                address.setLocality(addressData != null ? addressData.getCityWithType() : null);
            }
        } else {
            address.setLocality(addressData.getCityWithType() + ", " + addressData.getSettlementWithType());
        }
        address.setEntrance(entrance);
        address.setFloor(floor);
        address.setComment(comment);
        // The kladr id from the suggestion is passed through unchanged.
        address.setKladrId(addressData != null ? addressData.getKladrId() : null);
        AppConfig.City city = getPreferenceHelper().getCurrentCity();
        // As in addAddress, a missing current city throws before anything is sent.
        if (city == null) {
            Intrinsics.throwNpe();
        }
        address.setCityId(Integer.valueOf(city.getId()));
        address.setBuilding(building);
        address.setFlat(flat);
        getViewState().showProgressDialog(true);
        // Unlike addAddress, this path sends the request even when addressData is null; street,
        // locality and kladr id are then all null.
        Disposable disposable = getDataManager().getAddress(new StreetAddressRequest(address)).compose(SchedulersTransformer.INSTANCE.getTransformer()).subscribe(new Consumer<UserProfile.Address>() {
            @Override
            public final void accept(UserProfile.Address address) {
                // Server response with the entered fields put over it
                UserProfile.Address newAddress = UserProfile.Address.copyWithDefaults(address, null, street, null, building, null, flat, null, entrance, floor, comment, null, 1109, null);
                // The profile update and view callbacks match addAddress, except that null stands
                // where addAddress passes the street id.
                UserProfile userProfile = AddAddressPresenter.this.getPreferenceHelper().getUser();
                if (userProfile != null) {
                    ArrayList addresses = userProfile.getAddresses();
                    if (addresses != null) {
                        addresses.add(newAddress);
                    }
                }
                AddAddressPresenter.this.getPreferenceHelper().saveUser(userProfile);
                AddAddressPresenter.this.getViewState().afterSuccessAddNewAddress(newAddress);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable th) {
                AddAddressPresenter.this.getViewState().afterErrorAddNewAddress();
                th.printStackTrace();
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(disposable, "dataManager.newAddress(S\u2026race()\n                })");
        addDisposable(disposable);
    }

    /**
     * Requests suggestions for the typed query using a per-city request template taken from the
     * configuration. Nothing is sent while searchEnabled is false or when the current city has no
     * template.
     */
    public final void searchAddresses(String query) {
        Intrinsics.checkParameterIsNotNull(query, "query");
        if (!this.searchEnabled) {
            return;
        }
        Gson parser = new Gson();
        Gson gson = new Gson();
        AppConfig config = getPreferenceHelper().getConfiguration();
        AppConfig.SuggestionRequest request = null;
        AppConfig.ConfigSection settings;
        AppConfig.AuthToken suggestions;
        LinkedTreeMap<String, LinkedTreeMap<String, Object>> cityParams;
        LinkedTreeMap<String, Object> map;
        // Walks configuration, then section, then streets, then dadata options; if any level is
        // missing, map stays null.
        if (config != null && (settings = config.getSection()) != null && (suggestions = settings.getStreets()) != null && (cityParams = suggestions.getDadataOptions()) != null) {
            AppConfig.City city = getPreferenceHelper().getCurrentCity();
            // Options are keyed by the city id as text, so city 7 looks up "7". With no current
            // city, the key becomes the string "null".
            map = cityParams.get(String.valueOf(city != null ? Integer.valueOf(city.getId()) : null));
        } else {
            map = null;
        }
        // Round-trips the city's suggestion parameters through JSON to get a typed request
        AppConfig.RequestPayloadHolder holder = parser.fromJson(gson.toJson(map), AppConfig.RequestPayloadHolder.class);
        // A null map serializes to the JSON literal null, which Gson parses back to a null holder,
        // so request stays null.
        if (holder != null) {
            request = holder.getRequestPayload();
        }
        if (request != null) {
            // A fresh template is parsed on every call, so setting the query here never touches an
            // earlier request.
            request.setQuery(query);
        }
        ApiRepository okhttpManager = getOkHttpManager();
        // Without a template the method returns quietly and leaves searchEnabled as it was.
        if (request == null) {
            return;
        }
        Disposable disposable = okhttpManager.fetchSuggestions(request).compose(SchedulersTransformer.INSTANCE.getTransformer()).subscribe(new Consumer<SuggestionsResponse>() {
            @Override
            public final void accept(SuggestionsResponse suggestionsResponse) {
                // Search is re-enabled on both outcomes, so a failed lookup doesn't block later
                // searches.
                AddAddressPresenter.this.setSearchEnabled(true);
                AddAddressPresenter.this.getViewState().showAddressSuggestions(suggestionsResponse);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable th) {
                AddAddressPresenter.this.setSearchEnabled(true);
                th.printStackTrace();
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(disposable, "okhttpManager.queryAddre\u2026race()\n                })");
        addDisposable(disposable);
    }

    /**
     * Tells the view whether suggestions are available. This is true only when the configured
     * streets provider value is exactly "dadata"; any missing configuration level gives false.
     */
    public final void checkProvider() {
        AddAddressView view = getViewState();
        AppConfig appConfig = getPreferenceHelper().getConfiguration();
        AppConfig.ConfigSection settings;
        AppConfig.AuthToken suggestions;
        String provider;
        if (appConfig != null && (settings = appConfig.getSection()) != null && (suggestions = settings.getStreets()) != null) {
            provider = suggestions.getValue();
        } else {
            provider = null;
        }
        // areEqual accepts a null provider, so a missing value yields false rather than an
        // exception.
        view.setDadataAvailable(Intrinsics.areEqual((Object) provider, (Object) "dadata"));
    }
}
