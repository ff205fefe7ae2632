/*
 * Handles the checkout address list. It reads addresses from the stored user profile, deletes one
 * on the server and mirrors the removal locally, and writes the chosen address and pickup choice
 * into the current order. The shared state is the stored profile and the current order held by the
 * preference helper, and each change is saved back right after it is made.
 */
package com.talvonix.base.ui.checkout.address.list;

import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.data.model.remote.request.OrderAddress;
import com.talvonix.base.data.model.remote.request.OrderEnvelope;
import com.talvonix.base.data.model.remote.request.OrderRequest;
import com.talvonix.base.data.model.remote.response.AppConfig;
import com.talvonix.base.data.model.remote.response.SuccessFlag;
import com.talvonix.base.data.model.remote.response.UserProfile;
import com.talvonix.base.ui.presenter.BasePresenter;
import com.talvonix.base.util.SchedulersTransformer;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.realm.RealmModel;

import java.util.ArrayList;
import java.util.List;

public final class AddressListPresenter extends BasePresenter<AddressListView> {
    /**
     * Holds the address type chosen on the screen, set and read back through the accessors below.
     */
    private AppConfig.AddressTypeHolder.AddressType selectedAddress;

    public final void setSelectedAddress(AppConfig.AddressTypeHolder.AddressType addressType) {
        this.selectedAddress = addressType;
    }

    public final AppConfig.AddressTypeHolder.AddressType getSelectedAddress() {
        return this.selectedAddress;
    }

    /**
     * Returns the stored user's address list, or null when no user is stored.
     */
    public final List<UserProfile.Address> getAddressList() {
        UserProfile userProfile = getPreferenceHelper().getUser();
        return userProfile != null ? userProfile.getAddresses() : null;
    }

    /**
     * The address must have an id, or a NullPointerException is thrown before any request is made;
     * position is the row that the view removes.
     */
    public final void deleteAddress(final UserProfile.Address address, final int position) {
        Intrinsics.checkParameterIsNotNull(address, "addresses");
        AppRepository appRepository = getDataManager();
        Integer id = address.getId();
        if (id == null) {
            Intrinsics.throwNpe();
        }
        Disposable disposable = appRepository.deleteAddress(id.intValue()).compose(SchedulersTransformer.INSTANCE.getTransformer()).subscribe(new Consumer<SuccessFlag>() {
            @Override
            public final void accept(SuccessFlag successFlag) {
                // A false success flag changes nothing, either locally or on screen.
                if (successFlag.isSuccess()) {
                    UserProfile userProfile = AddressListPresenter.this.getPreferenceHelper().getUser();
                    if (userProfile != null) {
                        ArrayList addresses = userProfile.getAddresses();
                        if (addresses != null) {
                            // Removes the entry equal to the passed address; the view row is
                            // removed by position after the profile is saved.
                            addresses.remove(address);
                        }
                    }
                    AddressListPresenter.this.getPreferenceHelper().saveUser(userProfile);
                    AddressListPresenter.this.getViewState().removeItem(position);
                }
            }
        }, ErrorLogger.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(disposable, "dataManager.deleteAddres\u2026                       })");
        addDisposable(disposable);
    }

    /**
     * Copies the selected address into an OrderAddress and saves that to Realm. It then sets the
     * address, the store id and both pickup flags on the current order. With a null selection the
     * fields are null and the street id becomes the text "null".
     */
    public final void setOrderAddress(boolean isPickup, String storeId, UserProfile.Address selected) {
        OrderAddress address = new OrderAddress();
        address.setStreet(selected != null ? selected.getStreet() : null);
        address.setStreetId(String.valueOf(selected != null ? selected.getStreetId() : null));
        address.setFlat(selected != null ? selected.getFlat() : null);
        address.setBuilding(selected != null ? selected.getBuilding() : null);
        com.vicpin.krealmextensions.RealmExtensionsKt.save((RealmModel) address);
        OrderEnvelope currentOrder = getPreferenceHelper().getCurrentOrder();
        if (currentOrder != null) {
            OrderRequest order = currentOrder.getOrder();
            if (order != null) {
                order.setAddress(address);
            }
        }
        if (currentOrder != null) {
            OrderRequest order2 = currentOrder.getOrder();
            if (order2 != null) {
                order2.setWorkshopId(storeId);
            }
        }
        if (currentOrder != null) {
            OrderRequest order3 = currentOrder.getOrder();
            if (order3 != null) {
                order3.setIsPickup(Boolean.valueOf(isPickup));
            }
        }
        if (currentOrder != null) {
            OrderRequest order4 = currentOrder.getOrder();
            if (order4 != null) {
                order4.setIsPickupApp(Boolean.valueOf(isPickup));
            }
        }
        // Saved even when no current order exists, in which case null is passed.
        getPreferenceHelper().saveCurrentOrder(currentOrder);
    }
}
