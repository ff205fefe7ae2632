/*
 * A single screen callback carries the pickup delivery config, possibly null, and the computed
 * order total.
 */
package com.talvonix.base.ui.checkout.address.pickup;

import com.talvonix.base.data.model.remote.response.AppConfig;
import com.talvonix.base.ui.common.BaseView;

public interface AddressSelectionView extends BaseView {
    void showPickup(AppConfig.ConfigDelivery value, int total);
}
