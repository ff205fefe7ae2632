/*
 * Presenter for the main screen: it builds the drawer menu from stored configuration, shows the
 * user's city and account, and drives the user's active orders. loadOrderDetails shows the user
 * and starts the active-orders subscription, which writes the single active order's id into
 * storeId. loadStoreLocation then subscribes to courier coordinates for that id. Both long-lived
 * subscriptions sit in fields, so a new call replaces the old one, and logout, cancel and the
 * three payment calls dispose them on success. One-shot requests go through addDisposable instead,
 * and a local Realm record holds a bucket balance.
 */
package com.talvonix.base.ui.main;

import com.talvonix.base.data.common.AnalyticsTracker;
import com.talvonix.base.data.model.local.BucketBalance;
import com.talvonix.base.data.model.local.ItemSummary;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.data.model.remote.response.AppConfig;
import com.talvonix.base.data.model.remote.response.CourierCoordinates;
import com.talvonix.base.data.model.remote.response.OrderResponse;
import com.talvonix.base.data.model.remote.response.OrderStatus;
import com.talvonix.base.data.model.remote.response.SimpleResult;
import com.talvonix.base.data.model.remote.response.UserProfile;
import com.talvonix.base.ui.presenter.BasePresenter;
import com.talvonix.base.util.SchedulersTransformer;
import com.vicpin.krealmextensions.RealmExtensionsKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.realm.RealmModel;

import java.util.ArrayList;
import java.util.List;

public final class OrderPresenter extends BasePresenter<MainView> {
    /**
     * Set from outside by OrderPresenterInjector and read through getAnalyticsManager, which
     * throws while it is still null.
     */
    public AnalyticsTracker analyticsManager;
    /**
     * Written only by selectPosition; it is 0 until then.
     */
    private int orderId;
    /**
     * Current active-orders subscription. loadPaymentOptions disposes it before replacing it, and
     * it is never passed to addDisposable.
     */
    private Disposable ordersSubscription;
    /**
     * Current courier-coordinates subscription, replaced by each loadStoreLocation call and
     * disposed by disposeSubscriptions.
     */
    private Disposable coordinatesSubscription;
    /**
     * Id of the only active order, written by the orders subscription when exactly one order comes
     * back. loadStoreLocation polls for this id, which stays 0 until that happens or setStoreId is
     * called.
     */
    private int storeId;

    /**
     * Returns storeId, the same value as getStoreId, not the drawer position held in orderId.
     */
    public final int getOrderId() {
        return this.storeId;
    }

    /** The drawer item shown (orderId holds the drawer index that loadItems hands to showData). */
    public final int getSelectedPosition() {
        return this.orderId;
    }

    public final Disposable locationSubscription() { return this.coordinatesSubscription; }

    public final void setStoreId(int id){ this.storeId = id; }

    public final int getStoreId() { return this.storeId; }

    /**
     * Throws Kotlin's UninitializedPropertyAccessException when no tracker was injected, so
     * callers never receive null.
     */
    public final AnalyticsTracker getAnalyticsManager(){
        AnalyticsTracker manager = this.analyticsManager;
        if (manager == null){
            Intrinsics.throwUninitializedPropertyAccessException("analyticsManager");
        }
        return manager;
    }

    /**
     * Maps each checkout menu item of the stored configuration to an ItemSummary with its flag
     * false, then shows the list at the stored drawer position.
     */
    public final void loadItems(){
        AppConfig configuration = this.getPreferenceHelper().getConfiguration();
        Integer citiesCount = null;
        AppConfig.CheckoutSettings checkoutSettings;
        List<AppConfig.ConfigMenuItem> configMenuItems;
        if (configuration != null && (checkoutSettings = configuration.getCheckoutSettings()) != null) {
            configMenuItems = checkoutSettings.getMenuItems();
        } else {
            configMenuItems = null;
        }

        List<ItemSummary> items = new ArrayList<>();

        // A missing configuration, checkout settings or menu list ends here in a
        // NullPointerException, before anything is shown.
        if (configMenuItems == null) { Intrinsics.throwNpe(); }

        for (AppConfig.ConfigMenuItem item : configMenuItems) {
            items.add(new ItemSummary(item.getImg(), item.getName(), item.getBonuses(), false, item.getSlug()));
        }

        // configuration is non-null at this point, because a null one would already have thrown.
        // The city picker is shown only for more than one city: 2 cities give true and 1 gives
        // false. With no city list, the picker is left as it was.
        if (configuration.getCities() != null) {
            MainView view = this.getView();
            List<AppConfig.City> cities = configuration.getCities();
            if (cities != null) {
                citiesCount = cities.size();
            }
            if (citiesCount == null) {
                Intrinsics.throwNpe();
            }
            view.showHideSelectCity(citiesCount.intValue() > 1);
        }

        this.getView().showData(this.orderId, items);
    }

    /**
     * With no chosen city, the select-city screen is opened through the view state. Otherwise the
     * current city's name is shown.
     */
    public final void showPhone(){
        if (this.getPreferenceHelper().getCurrentCity() == null) {
            this.getViewState().openSelectCityActivity();
        }else{
            MainView view = this.getView();
            String cityName;
            AppConfig.City city = this.getPreferenceHelper().getCurrentCity();
            if (city != null){
                cityName = city.getName();
            }else{
                cityName = null;
            }
            view.showSelectCity(cityName);
        }
    }

    /**
     * Only stores the index; the new position reaches the view on the next loadItems call.
     */
    public final void selectPosition(int orderId) { this.orderId = orderId; }

    /**
     * Without a stored user, the view gets noCurrentOrder. With one, the user's data is shown and
     * the active-orders subscription is restarted.
     */
    public final void loadOrderDetails() {
        if (this.getPreferenceHelper().getUser() == null) {
            this.getView().noCurrentOrder();
        } else {
            MainView view = this.getView();
            UserProfile user = this.getPreferenceHelper().getUser();
            if (user == null) {
                Intrinsics.throwNpe();
            }

            view.showUserData(user);
            this.loadPaymentOptions();
        }
    }

    public final void loadPaymentOptions() {
        // Does nothing when no user is stored, which leaves any earlier subscription running.
        if (this.getPreferenceHelper().getUser() != null) {
            // Disposing first keeps at most one active-orders subscription open per presenter.
            if (this.ordersSubscription != null) { this.ordersSubscription.dispose(); }
            this.ordersSubscription = this.getDataManager().pollActiveOrders().compose(SchedulersTransformer.getTransformer()).subscribe((Consumer)(new Consumer<List<OrderStatus>>() {
                @Override
                public final void accept(List<OrderStatus> orders) {
                    // Exactly one order: its id becomes storeId, the unpaid alert is shown or
                    // closed by its status, and the order is shown with the courier settings from
                    // the configuration, or with null when those are missing.
                    if (orders.size() == 1) {
                        Intrinsics.checkExpressionValueIsNotNull(orders, "it");
                        OrderStatus order = CollectionsKt.first(orders);
                        OrderPresenter.this.setStoreId(order.getId());

                        // Only the exact status "unpaid" raises the alert; any other value closes
                        // it.
                        if (Intrinsics.areEqual((Object) order.getStatus(), (Object) "unpaid")){
                            OrderPresenter.this.getView().showUnpaidOrderAlert(order);
                        }else{
                            OrderPresenter.this.getView().closeUnpaidOrderAlert();
                        }
                        MainView view = OrderPresenter.this.getView();
                        AppConfig configuration = OrderPresenter.this.getPreferenceHelper().getConfiguration();
                        AppConfig.CheckoutSettings checkoutSettings;
                        AppConfig.OrderDetails orderDetails;
                        if (configuration != null && (checkoutSettings = configuration.getCheckoutSettings()) != null) {
                            orderDetails = checkoutSettings.getCourier();
                        } else {
                            orderDetails = null;
                        }
                        view.showActiveOrder(order, orderDetails);
                    } else if (orders.size() > 1) {
                        OrderPresenter.this.getView().showActiveOrders(orders);
                    } else {
                        OrderPresenter.this.getView().noCurrentOrder();
                    }
                }
            }), (Consumer)(new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable error) {
                    // Under RxJava, the subscription has ended once this callback runs, so the
                    // view stays on no current order until loadPaymentOptions runs again.
                    OrderPresenter.this.getView().showSnackbar(error.getMessage());
                    OrderPresenter.this.getView().noCurrentOrder();
                    error.printStackTrace();
                }
            }));
        }

    }

    public final void loadStoreLocation() {
        // Disposing first replaces any earlier coordinates subscription. storeId is read once
        // here, so a change of active order needs another call.
        if (this.coordinatesSubscription != null) { this.coordinatesSubscription.dispose(); }

        this.coordinatesSubscription = this.getDataManager().pollCourierCoordinates(this.storeId).compose(SchedulersTransformer.getTransformer()).subscribe((Consumer)(new Consumer<CourierCoordinates>() {
            @Override
            public final void accept(CourierCoordinates coordinates) {
                if (coordinates.getError() == null) {
                    String lat;
                    Boolean latEmpty;
                    if (coordinates != null && (lat = coordinates.getLat()) != null) {
                        latEmpty = lat.length() == 0;
                    } else {
                        latEmpty = null;
                    }

                    // A null lat throws here. RxJava hands an exception thrown in this callback to
                    // the error callback below, which sends (0, 0) and ends the subscription.
                    if (latEmpty == null) {
                        Intrinsics.throwNpe();
                    }

                    // Both coordinates empty: the courier position is not known yet. One empty
                    // coordinate is skipped without a position update.
                    if (latEmpty) {
                        String lng = coordinates.getLng();
                        Boolean lngEmpty;
                        if (lng != null) {
                            lngEmpty = lng.length() == 0;
                        } else {
                            lngEmpty = null;
                        }

                        if (lngEmpty == null) {
                            Intrinsics.throwNpe();
                        }

                        // When both are empty, (0, 0) is sent. An empty lat with a null lng throws
                        // and takes the error path.
                        if (lngEmpty) {
                            OrderPresenter.this.getView().updateCourierPosition(0.0D, 0.0D);
                        }
                        return;
                    }

                    MainView view = OrderPresenter.this.getView();
                    String latString = coordinates.getLat();
                    Double latitude;
                    if (latString != null) {
                        // Text that is not a number makes parseDouble throw NumberFormatException,
                        // which also ends in the (0, 0) error path.
                        latitude = Double.parseDouble(latString);
                    } else {
                        latitude = null;
                    }
                    if (latitude == null) {
                        Intrinsics.throwNpe();
                    }
                    double latitudeValue = latitude;
                    String lngString = coordinates.getLng();
                    // Lat set but lng empty sends nothing: lat "55.75" with lng "" gives no
                    // update, while lat "55.75" with lng "37.61" sends (55.75, 37.61).
                    if (lngString != null && lngString.length() == 0) {
                        return;
                    }
                    Double longitude = null;
                    if (lngString != null) {
                        longitude = Double.parseDouble(lngString);
                    }
                    if (longitude == null) {
                        Intrinsics.throwNpe();
                    }
                    view.updateCourierPosition(latitudeValue, longitude.doubleValue());
                } else {
                    // An error text in the response is shown as it is, and no position is sent.
                    OrderPresenter.this.getView().showSnackbar(coordinates.getError());
                }

            }
        }), (Consumer)(new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                // Any failure, including a throw from the callback above, reports (0, 0), and the
                // subscription does not restart by itself.
                OrderPresenter.this.getView().updateCourierPosition(0.0D, 0.0D);
            }
        }));

    }

    /**
     * Only a successful result clears the screen and disposes both subscriptions. An unsuccessful
     * result is ignored, and request errors are only printed.
     */
    public final void logout() {
        Disposable disposable = this.getDataManager().logout().compose(SchedulersTransformer.getTransformer()).subscribe((Consumer)(new Consumer<SimpleResult>() {
            @Override
            public final void accept(SimpleResult response){
                if (response.isSuccess()) {
                    OrderPresenter.this.getView().afterSuccessLogout();
                    OrderPresenter.this.getView().noCurrentOrder();
                    OrderPresenter.this.disposeSubscriptions();
                }
            }
        }), (Consumer)LogoutErrorHandler.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(disposable, "dataManager.logout()\n   \u2026{ it.printStackTrace() })");
        // This one-shot request goes to addDisposable rather than a field, unlike the two
        // long-lived subscriptions.
        this.addDisposable(disposable);
    }

    /**
     * A response without an error logs a refund of its sum, disposes both subscriptions and clears
     * the screen. An error text only goes to a snackbar.
     */
    public final void cancelOrder(int orderId) {
        Disposable disposable = this.getDataManager().cancelOrder(orderId).compose(SchedulersTransformer.getTransformer()).subscribe((Consumer)(new Consumer<OrderResponse>() {
            @Override
            public final void accept(OrderResponse it) {
                if (it.getError() == null) {
                    AnalyticsTracker manager = OrderPresenter.this.getAnalyticsManager();
                    Double sum = it.getSum();
                    // A null sum throws before any view update, so the cancel looks like a
                    // failure: RxJava routes the throw to CancelOrderErrorHandler, which only
                    // prints it.
                    if (sum == null) {
                        Intrinsics.throwNpe();
                    }

                    manager.logRefund(sum);
                    OrderPresenter.this.disposeSubscriptions();
                    OrderPresenter.this.getView().noCurrentOrder();
                    OrderPresenter.this.getView().afterSuccessCancelOrder();
                } else {
                    OrderPresenter.this.getView().showSnackbar(it.getError());
                }

            }
        }), (Consumer)CancelOrderErrorHandler.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(disposable, "dataManager.cancelOrder(\u2026{ it.printStackTrace() })");
        this.addDisposable(disposable);
    }

    /**
     * Unlike cancelOrder, this does not check the response's error field: every response logs a
     * purchase of its sum, disposes the subscriptions and is passed whole to
     * afterSuccessPayOnline.
     */
    public final void payOnline(int orderId) {
        Disposable disposable = this.getDataManager().payOnline(orderId).compose(SchedulersTransformer.getTransformer()).subscribe((Consumer)(new Consumer<OrderResponse>() {
            @Override
            public final void accept(OrderResponse it) {
                AnalyticsTracker manager = OrderPresenter.this.getAnalyticsManager();
                Double sum = it.getSum();
                if (sum == null) {
                    Intrinsics.throwNpe();
                }

                manager.logPurchase(sum);
                OrderPresenter.this.disposeSubscriptions();
                OrderPresenter.this.getView().noCurrentOrder();
                MainView view = OrderPresenter.this.getView();
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                view.afterSuccessPayOnline(it);
            }
        }), (Consumer)PayOnlineErrorHandler.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(disposable, "dataManager.payOnline(id\u2026{ it.printStackTrace() })");
        this.addDisposable(disposable);
    }

    /**
     * Same flow as payOnline, except the response is not passed on and the view is cleared before
     * the subscriptions are disposed.
     */
    public final void payCourier(int orderId) {
        Disposable disposable = this.getDataManager().payCourier(orderId).compose(SchedulersTransformer.getTransformer()).subscribe((Consumer)(new Consumer<OrderResponse>() {
            @Override
            public final void accept(OrderResponse it) {
                AnalyticsTracker manager = OrderPresenter.this.getAnalyticsManager();
                Double sum = it.getSum();
                if (sum == null) {
                    Intrinsics.throwNpe();
                }

                manager.logPurchase(sum);
                OrderPresenter.this.getView().noCurrentOrder();
                OrderPresenter.this.disposeSubscriptions();
                OrderPresenter.this.getView().afterSuccessPayCourier();
            }
        }), (Consumer)PayCourierErrorHandler.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(disposable, "dataManager.payCourier(i\u2026{ it.printStackTrace() })");
        this.addDisposable(disposable);
    }

    /**
     * Same as payCourier but calls payCourierByCard; both ways of paying end in
     * afterSuccessPayCourier.
     */
    public final void payCourierCard(int orderId) {
        Disposable disposable = this.getDataManager().payCourierByCard(orderId).compose(SchedulersTransformer.getTransformer()).subscribe((Consumer)(new Consumer<OrderResponse>() {
            @Override
            public final void accept(OrderResponse it) {
                AnalyticsTracker manager = OrderPresenter.this.getAnalyticsManager();
                Double sum = it.getSum();
                if (sum == null) {
                    Intrinsics.throwNpe();
                }

                manager.logPurchase(sum);
                OrderPresenter.this.getView().noCurrentOrder();
                OrderPresenter.this.disposeSubscriptions();
                OrderPresenter.this.getView().afterSuccessPayCourier();
            }
        }), (Consumer)PayCourierCardErrorHandler.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(disposable, "dataManager.payCourierCa\u2026{ it.printStackTrace() })");
        this.addDisposable(disposable);
    }

    /**
     * Disposes both subscriptions but keeps the references. A later loadPaymentOptions or
     * loadStoreLocation disposes them again, which RxJava treats as a no-op.
     */
    public final void disposeSubscriptions() {
        if (this.ordersSubscription != null) {
            Disposable subscription = this.ordersSubscription;
            if (subscription != null) {
                subscription.dispose();
            }
        }

        if (this.coordinatesSubscription != null) {
            Disposable subscription = this.coordinatesSubscription;
            if (subscription != null) {
                subscription.dispose();
            }
        }

    }

    /**
     * Writes quantity into the first stored BucketBalance and saves it. With none stored nothing
     * is written, so refreshBucket has to create the record first.
     */
    public final void saveBucketQuantity(int quantity){
        BucketBalance balance = (BucketBalance) RealmExtensionsKt.queryFirst((RealmModel) (new BucketBalance(0, 1, null)));
        if(balance != null) {
            balance.setBalance(quantity);
        }
        if(balance != null) {
            RealmExtensionsKt.save((RealmModel) balance);
        }
    }

    /**
     * With no stored record, it saves one holding 0 and shows nothing. Otherwise it shows the
     * first record's balance through the view state, so on an empty store a balance appears only
     * from the second call.
     */
    public final void refreshBucket(){
        List balances = RealmExtensionsKt.queryAll((RealmModel) (new BucketBalance(0, 1, null)));
        if (balances.isEmpty()) RealmExtensionsKt.save((RealmModel) (new BucketBalance(0)));
        else{
            this.getViewState().showBalance(((BucketBalance) CollectionsKt.first(balances)).getBalance());
        }
    }

    /**
     * Sends a user with no stored profile to login and one with a profile to checkout.
     */
    public final void showOrderStatus() {
        if (this.getPreferenceHelper().getUser() == null) {
            this.getView().openLoginActivity();
        } else {
            this.getView().openCheckoutActivity();
        }

    }

    /** The stored settings under the name the main screen reads them by. */
    public final PreferenceStore getPreferences() {
        return getPreferenceHelper();
    }
}
