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
import com.google.a.Gson;
import com.google.a.b.LinkedTreeMap;

import b.d.b.Intrinsics;

import io.c.b.Disposable;
import io.c.d.Consumer;
import io.realm.RealmModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the add-address screen. It sends a new address to the server, and on success it
 * appends the result to the cached user profile and hands it to the view.
 */
public final class AddAddressPresenter extends BasePresenter<AddAddressView> {
    /**
     * Gates searchAddresses. Both outcomes of a suggestion query set it back to true, so the flag
     * only blocks queries until one finishes.
     */
    private boolean searchEnabled = true;

    public final void setSearchEnabled(boolean value) {
        this.searchEnabled = value;
    }

    /**
     * Returns every stored StreetAddress.
     */
    public final List<StreetAddress> getAddresses() {
        return com.k.a.e_2.a((RealmModel) new StreetAddress());
    }

    /**
     * Only names picked from the stored streets are accepted. The stored street's id is what
     * identifies the street to the server.
     */
    public final void addAddress(String street, String building, String flat, String entrance, String floor, String comment) {
        Intrinsics.b(street, "street");
        Intrinsics.b(building, "building");
        Intrinsics.b(flat, "flat");
        Intrinsics.b(entrance, "entrance");
        Intrinsics.b(floor, "floor");
        Intrinsics.b(comment, "comment");
        // Finds the stored street whose "street" field equals the entered name.
        final StreetAddress streetAddress = (StreetAddress) com.k.a.e_2.b((RealmModel) new StreetAddress(), new StreetSetter(street));
        // No matching stored street means the name was not picked from the list. The view asks for
        // a selection and no request is sent.
        if (streetAddress == null) {
            c().showNeedSelect();
            return;
        }
        // The server receives the street id as text.
        String streetIdText = String.valueOf(streetAddress.getId());
        // A current city must already be set, because its id is part of the request.
        AppConfig.City city = getPreferenceHelper().getCurrentCity();
        if (city == null) {
            Intrinsics.a();
        }
        Integer cityId = city.getId();
        final Address addressRequest = new Address(streetIdText, cityId, building, flat, false, null, null, null, entrance, floor, comment, 240, null);
        c().showProgressDialog(true);
        Disposable disposable = getDataManager().newAddress(new StreetAddressRequest(addressRequest)).a(SchedulersTransformer.INSTANCE.getTransformer()).a(new Consumer<UserProfile.Address>() {
            @Override
            public final void a(UserProfile.Address address) {
                Long id;
                // This check always passes: the method has already returned when streetAddress was
                // null.
                if (streetAddress != null) {
                    id = streetAddress.getId();
                } else {
                    id = null;
                }
                if (id == null) {
                    Intrinsics.a();
                }
                // Server response with the entered fields put over it
                UserProfile.Address newAddress = UserProfile.Address.copy(address, null, street, Integer.valueOf((int) id.longValue()), building, null, flat, null, entrance, floor, comment, null, 1105, null);
                UserProfile userProfile = AddAddressPresenter.this.getPreferenceHelper().getUser();
                // The address is appended only when both the cached profile and its address list
                // exist. saveUser is called either way.
                if (userProfile != null) {
                    ArrayList addresses = userProfile.getAddresses();
                    if (addresses != null) {
                        addresses.add(newAddress);
                    }
                }
                AddAddressPresenter.this.getPreferenceHelper().saveUser(userProfile);
                AddAddressPresenter.this.c().afterSuccessAddNewAddress(newAddress);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void a(Throwable th) {
                // On failure the cached profile is left as it was.
                AddAddressPresenter.this.c().afterErrorAddNewAddress();
                th.printStackTrace();
            }
        });
        Intrinsics.a(disposable, "dataManager.newAddress(S\u2026race()\n                })");
        addDisposable(disposable);
    }

    /**
     * Builds the request from a suggestion. Street and locality come from addressData, and the
     * other fields come from the form.
     */
    public final void addAddressFromSuggestion(String street, String building, String flat, String entrance, String floor, String comment, AddressData addressData) {
        Intrinsics.b(street, "street");
        Intrinsics.b(building, "building");
        Intrinsics.b(flat, "flat");
        Intrinsics.b(entrance, "entrance");
        Intrinsics.b(floor, "floor");
        Intrinsics.b(comment, "comment");
        final Address address = new Address(null, null, null, null, false, null, null, null, null, null, null, 2047, null);
        // The street is the suggestion's street. When there is none, the settlement is used
        // instead.
        if ((addressData != null ? addressData.getStreetWithType() : null) == null) {
            address.setStreet(addressData != null ? addressData.getSettlementWithType() : null);
        } else {
            address.setStreet(addressData != null ? addressData.getStreetWithType() : null);
        }
        // With no street, the locality is the city. With both city and settlement, it is "A, B"
        // for city "A" and settlement "B". With only one of them, it is that one. With neither, it
        // stays unset.
        if ((addressData != null ? addressData.getStreetWithType() : null) == null) {
            address.setLocality(addressData != null ? addressData.getCityWithType() : null);
        } else if ((addressData != null ? addressData.getCityWithType() : null) == null || (addressData != null ? addressData.getSettlementWithType() : null) == null) {
            if ((addressData != null ? addressData.getCityWithType() : null) == null && (addressData != null ? addressData.getSettlementWithType() : null) != null) {
                // addressData is non-null here because the settlement check above passed.
                address.setLocality(addressData.getSettlementWithType());
            } else if ((addressData != null ? addressData.getCityWithType() : null) != null && (addressData != null ? addressData.getSettlementWithType() : null) == null) {
                address.setLocality(addressData != null ? addressData.getCityWithType() : null);
            }
        } else {
            // Reaching this branch means city and settlement are both non-null, so addressData is
            // too.
            address.setLocality(addressData.getCityWithType() + ", " + addressData.getSettlementWithType());
        }
        address.setEntrance(entrance);
        address.setFloor(floor);
        address.setComment(comment);
        // kladrId stays null when there is no suggestion data.
        address.setKladrId(addressData != null ? addressData.getKladrId() : null);
        // A current city must be set, as in addAddress.
        AppConfig.City city = getPreferenceHelper().getCurrentCity();
        if (city == null) {
            Intrinsics.a();
        }
        address.setCityId(Integer.valueOf(city.getId()));
        address.setBuilding(building);
        address.setFlat(flat);
        c().showProgressDialog(true);
        Disposable disposable = getDataManager().newAddress(new StreetAddressRequest(address)).a(SchedulersTransformer.INSTANCE.getTransformer()).a(new Consumer<UserProfile.Address>() {
            @Override
            public final void a(UserProfile.Address address) {
                // Server response with the entered fields put over it
                UserProfile.Address newAddress = UserProfile.Address.copy(address, null, street, null, building, null, flat, null, entrance, floor, comment, null, 1109, null);
                UserProfile userProfile = AddAddressPresenter.this.getPreferenceHelper().getUser();
                if (userProfile != null) {
                    ArrayList addresses = userProfile.getAddresses();
                    if (addresses != null) {
                        addresses.add(newAddress);
                    }
                }
                AddAddressPresenter.this.getPreferenceHelper().saveUser(userProfile);
                AddAddressPresenter.this.c().afterSuccessAddNewAddress(newAddress);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void a(Throwable th) {
                AddAddressPresenter.this.c().afterErrorAddNewAddress();
                th.printStackTrace();
            }
        });
        Intrinsics.a(disposable, "dataManager.newAddress(S\u2026race()\n                })");
        addDisposable(disposable);
    }

    public final void searchAddresses(String query) {
        Intrinsics.b(query, "query");
        // While disabled, a call returns without sending any request.
        if (!this.searchEnabled) {
            return;
        }
        Gson parser = new Gson();
        Gson gson = new Gson();
        AppConfig config = getPreferenceHelper().getConfiguration();
        AppConfig.SuggestRequest request = null;
        AppConfig.Settings settings;
        AppConfig.Suggestions suggestions;
        LinkedTreeMap<String, LinkedTreeMap<String, Object>> cityParams;
        LinkedTreeMap<String, Object> map;
        // Params are keyed by city id as text: city 12 uses key "12". With no current city the key
        // becomes "null".
        if (config != null && (settings = config.getSettings()) != null && (suggestions = settings.getSuggestions()) != null && (cityParams = suggestions.getParams()) != null) {
            AppConfig.City city = getPreferenceHelper().getCurrentCity();
            map = cityParams.get(String.valueOf(city != null ? Integer.valueOf(city.getId()) : null));
        } else {
            map = null;
        }
        // Round-trips the city's suggestion parameters through JSON to get a typed request
        AppConfig.SuggestionHolder holder = parser.a(gson.a(map), AppConfig.SuggestionHolder.class);
        if (holder != null) {
            request = holder.getRequest();
        }
        if (request != null) {
            request.setQuery(query);
        }
        ApiRepository okhttpManager = getOkHttpManager();
        // request is null when the current city has no suggestion params, yet the query below
        // needs it.
        if (request == null) {
            Intrinsics.a();
        }
        Disposable disposable = okhttpManager.queryAddress(request).a(SchedulersTransformer.INSTANCE.getTransformer()).a(new Consumer<SuggestionsResponse>() {
            @Override
            public final void a(SuggestionsResponse suggestionsResponse) {
                // Re-enabled on success and on failure alike, so one failed query does not block
                // later ones.
                AddAddressPresenter.this.setSearchEnabled(true);
                AddAddressPresenter.this.c().showAddressSuggestions(suggestionsResponse);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void a(Throwable th) {
                AddAddressPresenter.this.setSearchEnabled(true);
                th.printStackTrace();
            }
        });
        Intrinsics.a(disposable, "okhttpManager.queryAddre\u2026race()\n                })");
        addDisposable(disposable);
    }

    /**
     * Tells the view whether the configured suggestion provider is "dadata". Any missing config
     * level leaves provider null.
     */
    public final void checkProvider() {
        AddAddressView view = c();
        AppConfig appConfig = getPreferenceHelper().getConfiguration();
        AppConfig.Settings settings;
        AppConfig.Suggestions suggestions;
        String provider;
        if (appConfig != null && (settings = appConfig.getSettings()) != null && (suggestions = settings.getSuggestions()) != null) {
            provider = suggestions.getProvider();
        } else {
            provider = null;
        }
        view.setDadataAvailable(Intrinsics.a((Object) provider, (Object) "dadata"));
    }
}
