/*
 * Serves the checkout address screens from locally stored data: the saved user's delivery and
 * pickup addresses, the running total of the order being built, and the address chosen for it.
 * Deleting an address calls the server through the data manager. Only a successful reply changes
 * the cached user and reports the removed row position to the view through onAddressRemoved.
 * updateOrderAddress writes the choice into the stored current order and saves it back.
 */
package com.talvonix.base.ui.checkout.address;

import com.talvonix.base.data.model.remote.request.OrderAddress;
import com.talvonix.base.data.model.remote.request.OrderEnvelope;
import com.talvonix.base.data.model.remote.request.OrderRequest;
import com.talvonix.base.data.model.remote.response.Positions;
import com.talvonix.base.data.model.remote.response.SuccessFlag;
import com.talvonix.base.data.model.remote.response.UserProfile;
import com.talvonix.base.ui.presenter.BasePresenter;
import com.talvonix.base.util.ExtensionsKt;
import com.talvonix.base.util.SchedulersTransformer;

import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CheckoutAddressPresenter extends BasePresenter<AddressRemoveListener> {

    /**
     * Returns the saved user's pickup addresses, or null when no user is stored.
     */
    public final List<UserProfile.PickupAddress> getDeliveryAddresses() {
        UserProfile myUserCredential = getPreferenceHelper().getUser();
        return myUserCredential != null ? myUserCredential.getPickupAddresses() : null;
    }

    /**
     * Returns the saved user's delivery addresses, or null when no user is stored.
     */
    public final List<UserProfile.Address> getAddressList() {
        UserProfile myUserCredential = getPreferenceHelper().getUser();
        return myUserCredential != null ? myUserCredential.getAddresses() : null;
    }

    // Sums the positions of the new order plus the selected promo; discounted positions get the rate in percent off
    public final int calculateTotal(Integer rate) {
        // Reads every Positions row whose newOrder flag is true and copies the result into a
        // mutable list, so the promo can be appended without touching the query result.
        final List<Positions> itemList = (List) kotlin.collections.CollectionsKt.toMutableList((Collection) com.vicpin.krealmextensions.RealmExtensionsKt.query(
                new Positions(),
                new kotlin.jvm.functions.Function1() {
                    @Override
                    public Object invoke(Object query) {
                        markNewOrder((RealmQuery) query);
                        return kotlin.Unit.INSTANCE;
                    }

                    public final void markNewOrder(RealmQuery<Positions> query) {
                        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(query, "$receiver");
                        query.equalTo("newOrder", Boolean.valueOf(true));
                    }
                }));
        // The selected promo, if any, is added once as one more position and priced like the
        // others.
        ExtensionsKt.ifNotNull(getPreferenceHelper().getSelectedPromo(), new kotlin.jvm.functions.Function1() {
            @Override
            public Object invoke(Object position) {
                addPosition((Positions) position);
                return kotlin.Unit.INSTANCE;
            }

            public final void addPosition(Positions it) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
                itemList.add(it);
            }
        });

        int total = 0;
        for (Positions position : itemList) {
            int subtotal;
            if (position.isDiscount()) {
                int fullPrice = position.getPrice() * position.getQuantity();
                // The rate is only read for discounted positions, so null is accepted when none is
                // discounted and throws NullPointerException otherwise.
                if (rate == null) {
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                }
                // Integer maths truncates the discount: price 33, quantity 3 and rate 15 give 99
                // minus 1485/100 = 14, so 85.
                subtotal = fullPrice - rate.intValue() * fullPrice / 100;
            } else {
                subtotal = position.getPrice() * position.getQuantity();
            }
            // Example: a discounted 200 x 3 at rate 10 (540) plus an undiscounted 50 x 2 (100)
            // totals 640.
            total += subtotal;
        }

        return total;
    }

    public final void deleteAddress(final UserProfile.Address addresses, final int addressPosition) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(addresses, "addresses");
        Integer addressId = addresses.getId();
        // An address without an id throws NullPointerException before any request is sent.
        if (addressId == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
        }
        io.reactivex.disposables.Disposable getOrderEnvelope = getDataManager().deleteAddress(addressId.intValue())
                .compose(SchedulersTransformer.INSTANCE.getTransformer())
                .subscribe(new io.reactivex.functions.Consumer<SuccessFlag>() {
                    @Override
                    public final void accept(SuccessFlag orderEnvelopeResponse) {
                        // A reply without success changes nothing and tells the view nothing.
                        if (orderEnvelopeResponse.isSuccess()) {
                            UserProfile myUserCredential = CheckoutAddressPresenter.this.getPreferenceHelper().getUser();
                            ArrayList<UserProfile.Address> addressList;
                            if (myUserCredential != null) {
                                addressList = myUserCredential.getAddresses();
                                if (addressList != null) {
                                    // Removal goes by the address object's equality. The user is
                                    // then saved, so later reads of getAddressList no longer
                                    // include the address.
                                    addressList.remove(addresses);
                                }
                            }

                            CheckoutAddressPresenter.this.getPreferenceHelper().saveUser(myUserCredential);
                            // The view receives the position passed by the caller, not the address
                            // id, so the caller must pass the row the address was shown at.
                            CheckoutAddressPresenter.this.getViewState().onAddressRemoved(addressPosition);
                        }

                    }
                },
                        new io.reactivex.functions.Consumer<Throwable>() {
                            @Override
                            public final void accept(Throwable e) {
                                // Failures are only printed; the cache and the view stay
                                // unchanged.
                                e.printStackTrace();
                            }
                        });
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(getOrderEnvelope, "dataManager.deleteAddres\u2026                       })");
        addDisposable(getOrderEnvelope);
    }

    /**
     * Writes the chosen address, workshop id and pickup flag into the current order, one
     * null-checked step per field. It then saves the envelope read at the start, including when
     * that envelope is null or holds no order.
     */
    public final void updateOrderAddress(boolean isWorkshop, String workshopID, OrderAddress orderAddress) {
        OrderEnvelope orderEnvelope = getPreferenceHelper().getCurrentOrder();
        OrderRequest order;
        if (orderEnvelope != null) {
            order = orderEnvelope.getOrder();
            if (order != null) {
                order.setAddress(orderAddress);
            }
        }

        if (orderEnvelope != null) {
            order = orderEnvelope.getOrder();
            if (order != null) {
                order.setWorkshopId(workshopID);
            }
        }

        if (orderEnvelope != null) {
            order = orderEnvelope.getOrder();
            if (order != null) {
                order.setIsPickup(isWorkshop);
            }
        }

        getPreferenceHelper().saveCurrentOrder(orderEnvelope);
    }
}
