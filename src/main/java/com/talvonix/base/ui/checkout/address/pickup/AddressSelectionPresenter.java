/*
 * Reads the user's pickup addresses and the pickup delivery config from the preference helper, and
 * totals the new order's positions stored in Realm. updatePickupPoint sends that total and the
 * config to the view state. saveAddress stores the address in Realm, writes it and the pickup
 * flags into the current order, then saves the order envelope.
 */
package com.talvonix.base.ui.checkout.address.pickup;

import com.talvonix.base.data.model.remote.request.OrderAddress;
import com.talvonix.base.data.model.remote.request.OrderEnvelope;
import com.talvonix.base.data.model.remote.request.OrderRequest;
import com.talvonix.base.data.model.remote.response.AppConfig;
import com.talvonix.base.data.model.remote.response.Positions;
import com.talvonix.base.data.model.remote.response.UserProfile;
import com.talvonix.base.ui.presenter.BasePresenter;

import io.realm.RealmModel;

import java.util.Iterator;
import java.util.List;

public final class AddressSelectionPresenter extends BasePresenter<AddressSelectionView> {
    private AppConfig.AddressTypeHolder.AddressType selectedAddress;

    public final void setSelectedAddress(AppConfig.AddressTypeHolder.AddressType addressType) {
        this.selectedAddress = addressType;
    }

    public final AppConfig.AddressTypeHolder.AddressType getSelectedAddress() {
        return this.selectedAddress;
    }

    public final List<UserProfile.PickupAddress> getAddresses() {
        UserProfile user = getPreferenceHelper().getUser();
        // Null when no user is stored; otherwise the list the stored profile holds.
        return user != null ? user.getPickupAddresses() : null;
    }

    /**
     * Positions are loaded through the krealmextensions query with NewOrderInitializer, which adds
     * the condition newOrder equals true.
     */
    public final int calculateTotal(Integer discount) {
        // Sums price * quantity of the new order's positions; discounted positions lose the given percentage
        Iterator iterator = com.vicpin.krealmextensions.RealmExtensionsKt.query((RealmModel) (new Positions()), NewOrderInitializer.INSTANCE).iterator();

        int sum;
        int itemTotal;
        Positions pos;
        // Each pass adds the position's itemTotal. For example, price 200, quantity 3 and discount
        // 10 give 600 - 600*10/100 = 540 for a discounted position and 600 for any other.
        for(sum = 0; iterator.hasNext(); sum += itemTotal) {
            pos = (Positions)iterator.next();
            if (pos.isDiscount()) {
                itemTotal = pos.getPrice() * pos.getQuantity();
                // Integer division truncates the reduction: price 99, quantity 1 and discount 15
                // give 99*15/100 = 14, so the item counts as 85.
                itemTotal = pos.getPrice() * pos.getQuantity() - itemTotal * discount / 100;
            } else {
                itemTotal = pos.getPrice() * pos.getQuantity();
            }
        }

        return sum;
    }

    public final void updatePickupPoint() {
        AppConfig appConfig = getPreferenceHelper().getConfiguration();
        AppConfig.ConfigDelivery deliveryConfig = null;
        if (appConfig != null) {
            AppConfig.CheckoutSettings checkoutSettings = appConfig.getCheckoutSettings();
            if (checkoutSettings != null) {
                deliveryConfig = checkoutSettings.getPickup();
            }
        }

        Integer discount = null;
        if (deliveryConfig != null) {
            discount = deliveryConfig.getPercent();
        }

        // The total is recomputed from the current Realm contents on each call and sent with the
        // config, which may be null.
        getViewState().showPickup(deliveryConfig, calculateTotal(discount));
    }

    public final void saveAddress(boolean isPickup, String workshopId, OrderAddress address) {
        if (address != null) {
            // The address goes to Realm first and only when non-null; the order below receives it
            // either way, including null.
            com.vicpin.krealmextensions.RealmExtensionsKt.save((RealmModel) address);
        }

        OrderEnvelope envelope = getPreferenceHelper().getCurrentOrder();
        if (envelope != null) {
            OrderRequest order = envelope.getOrder();
            if (order != null) {
                order.setAddress(address);
            }
        }

        if (envelope != null) {
            OrderRequest order = envelope.getOrder();
            if (order != null) {
                order.setWorkshopId(workshopId);
            }
        }

        if (envelope != null) {
            OrderRequest order = envelope.getOrder();
            if (order != null) {
                order.setIsPickup(isPickup);
            }
        }

        if (envelope != null) {
            OrderRequest order = envelope.getOrder();
            if (order != null) {
                // The same isPickup value is written to both the pickup and pickup-app flags.
                order.setIsPickupApp(isPickup);
            }
        }

        // The envelope is saved after all four fields are set, and is passed on even when
        // getCurrentOrder returned null.
        getPreferenceHelper().saveCurrentOrder(envelope);
    }
}
