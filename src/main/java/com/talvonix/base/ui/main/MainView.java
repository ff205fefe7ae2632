/*
 * Lists the calls the main screen accepts from its presenter. They cover menu data for a tab, city
 * selection, the user profile and balance, active orders and the courier's position. They also
 * cover the outcomes of logout, cancellation and payment, the unpaid-order alert, and opening the
 * login, checkout and city screens. It extends BaseView, whose showError, showProgressBar and
 * showCustomProgressBar MainViewState also relays.
 */
package com.talvonix.base.ui.main;

import com.talvonix.base.data.model.local.ItemSummary;
import com.talvonix.base.data.model.remote.response.AppConfig;
import com.talvonix.base.data.model.remote.response.OrderResponse;
import com.talvonix.base.data.model.remote.response.OrderStatus;
import com.talvonix.base.data.model.remote.response.UserProfile;
import com.talvonix.base.ui.common.BaseView;

import java.util.List;

public interface MainView extends BaseView {
    void showData(int pageTab, List<ItemSummary> items);

    void showHideSelectCity(boolean isShow);

    void showSelectCity(String geoLocation);

    void showUserData(UserProfile userProfile);

    void afterSuccessLogout();

    void afterSuccessCancelOrder();

    void afterSuccessPayCourier();

    void afterSuccessPayOnline(OrderResponse resonse);

    void showBalance(int balance);

    void openSelectCityActivity();

    void showActiveOrders(List<OrderStatus> orderStatus);

    void showActiveOrder(OrderStatus orderStatus, AppConfig.OrderDetails orderStatusList);

    void noCurrentOrder();

    void updateCourierPosition(double lat, double lon);

    void showUnpaidOrderAlert(OrderStatus order);

    void openLoginActivity();

    void openCheckoutActivity();

    void closeUnpaidOrderAlert();

}
