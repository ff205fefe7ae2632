/*
 * Screen contract adding showConfig to BaseView, which receives the loaded app configuration.
 */
package com.talvonix.base.ui.address;

import com.talvonix.base.data.model.remote.response.AppConfig;
import com.talvonix.base.ui.common.BaseView;

public interface RestaurantAddressView extends BaseView {

    void showConfig(AppConfig config);
}
