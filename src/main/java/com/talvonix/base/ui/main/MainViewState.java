/*
 * Implements MainView by turning each call into a command object that stores the call's arguments
 * and, through a(view), can repeat that call on any MainView. Every method runs the same steps in
 * the same order. It hands the new command to a.a, then, only when b is non-null and non-empty,
 * calls the matching method on each view in b and hands the same command to a.b. When b holds no
 * views, only the a.a step happens, so no view is called at that moment. Each command passes its
 * method's name and AddToEndStrategy to MoxyCommand.
 */
package com.talvonix.base.ui.main;

import com.talvonix.base.data.model.local.ItemSummary;
import com.talvonix.base.data.model.remote.response.AppConfig;
import com.talvonix.base.data.model.remote.response.OrderResponse;
import com.talvonix.base.data.model.remote.response.OrderStatus;
import com.talvonix.base.data.model.remote.response.UserProfile;

import java.util.List;

public class MainViewState extends com.talvonix.base.ui.common.BaseViewState<MainView> implements MainView {

    /**
     * page and items go into one command, so a later replay restores both together; the list is
     * kept by reference, not copied.
     */
    @Override
    public void showData(int pageTab, List<ItemSummary> items) {
        ShowDataCommand cmd = new ShowDataCommand(pageTab, items);
        // a.a gets the command before any view is called, so the command is handed over even when
        // b has no views.
        a.a(cmd);
        // Views in b get the call in iteration order with the same arguments. a.b gets the command
        // only after every view returns, so an exception from a view leaves a.b uncalled. Every
        // method below repeats these steps.
        if (b != null && !b.isEmpty()) {
            for (MainView view : b) view.showData(pageTab, items);
            a.b(cmd);
            return;
        }
    }

    /**
     * isShow is captured as a primitive, so a replay shows or hides the selector exactly as this
     * call asked.
     */
    @Override
    public void showHideSelectCity(boolean isShow) {
        ShowHideSelectCityCommand cmd = new ShowHideSelectCityCommand(isShow);
        a.a(cmd);
        if (b != null && !b.isEmpty()) {
            for (MainView view : b) view.showHideSelectCity(isShow);
            a.b(cmd);
            return;
        }
    }

    /**
     * geoLocation is stored unchanged, null included; nothing here checks it.
     */
    @Override
    public void showSelectCity(String geoLocation) {
        ShowSelectCityCommand cmd = new ShowSelectCityCommand(geoLocation);
        a.a(cmd);
        if (b != null && !b.isEmpty()) {
            for (MainView view : b) view.showSelectCity(geoLocation);
            a.b(cmd);
            return;
        }
    }

    /**
     * The profile is kept by reference, so a replay passes whatever state that object holds at
     * replay time.
     */
    @Override
    public void showUserData(UserProfile userProfile) {
        ShowUserDataCommand cmd = new ShowUserDataCommand(userProfile);
        a.a(cmd);
        if (b != null && !b.isEmpty()) {
            for (MainView view : b) view.showUserData(userProfile);
            a.b(cmd);
            return;
        }
    }

    /**
     * A call without arguments creates a command holding only its name and strategy; a replay
     * calls afterSuccessLogout again with nothing to restore.
     */
    @Override
    public void afterSuccessLogout() {
        AfterSuccessLogoutCommand cmd = new AfterSuccessLogoutCommand();
        a.a(cmd);
        if (b != null && !b.isEmpty()) {
            for (MainView view : b) view.afterSuccessLogout();
            a.b(cmd);
            return;
        }
    }

    /**
     * Each call builds a new command, so two cancellations in a row give a.a two separate
     * commands.
     */
    @Override
    public void afterSuccessCancelOrder() {
        AfterSuccessCancelOrderCommand cmd = new AfterSuccessCancelOrderCommand();
        a.a(cmd);
        if (b != null && !b.isEmpty()) {
            for (MainView view : b) view.afterSuccessCancelOrder();
            a.b(cmd);
            return;
        }
    }

    @Override
    public void afterSuccessPayCourier() {
        AfterSuccessPayCourierCommand cmd = new AfterSuccessPayCourierCommand();
        a.a(cmd);
        if (b != null && !b.isEmpty()) {
            for (MainView view : b) view.afterSuccessPayCourier();
            a.b(cmd);
            return;
        }
    }

    /**
     * The response object reaches the views and the command as the same reference.
     */
    @Override
    public void afterSuccessPayOnline(OrderResponse resonse) {
        AfterSuccessPayOnlineCommand cmd = new AfterSuccessPayOnlineCommand(resonse);
        a.a(cmd);
        if (b != null && !b.isEmpty()) {
            for (MainView view : b) view.afterSuccessPayOnline(resonse);
            a.b(cmd);
            return;
        }
    }

    /**
     * balance is an int copied at call time, so later changes by the caller cannot alter what a
     * replay shows.
     */
    @Override
    public void showBalance(int balance) {
        ShowBalanceCommand cmd = new ShowBalanceCommand(balance);
        a.a(cmd);
        if (b != null && !b.isEmpty()) {
            for (MainView view : b) view.showBalance(balance);
            a.b(cmd);
            return;
        }
    }

    /**
     * Navigation requests take the same path as display updates: with two views in b, both are
     * asked to open the city screen.
     */
    @Override
    public void openSelectCityActivity() {
        OpenSelectCityActivityCommand cmd = new OpenSelectCityActivityCommand();
        a.a(cmd);
        if (b != null && !b.isEmpty()) {
            for (MainView view : b) view.openSelectCityActivity();
            a.b(cmd);
            return;
        }
    }

    /**
     * Status and order details are bound into one command in the parameter order the view expects,
     * status first.
     */
    @Override
    public void showActiveOrder(OrderStatus orderStatus, AppConfig.OrderDetails orderStatusList) {
        ShowActiveOrderCommand cmd = new ShowActiveOrderCommand(orderStatus,orderStatusList);
        a.a(cmd);
        if (b != null && !b.isEmpty()) {
            for (MainView view : b) view.showActiveOrder(orderStatus,orderStatusList);
            a.b(cmd);
            return;
        }
    }

    @Override
    public void noCurrentOrder() {
        NoCurrentOrderCommand cmd = new NoCurrentOrderCommand();
        a.a(cmd);
        if (b != null && !b.isEmpty()) {
            for (MainView view : b) view.noCurrentOrder();
            a.b(cmd);
            return;
        }
    }

    /**
     * Each position update makes its own command, so three updates in a row hand three commands to
     * a.a, each with its own lat and lon.
     */
    @Override
    public void updateCourierPosition(double lat, double lon) {
        UpdateCourierPositionCommand cmd = new UpdateCourierPositionCommand(lat, lon);
        a.a(cmd);
        if (b != null && !b.isEmpty()) {
            for (MainView view : b) view.updateCourierPosition(lat, lon);
            a.b(cmd);
            return;
        }
    }

    /**
     * The alert's order is stored by reference; closeUnpaidOrderAlert below carries no order, so
     * it does not name which alert it closes.
     */
    @Override
    public void showUnpaidOrderAlert(OrderStatus order) {
        ShowUnpaidOrderAlertCommand cmd = new ShowUnpaidOrderAlertCommand(order);
        a.a(cmd);
        if (b != null && !b.isEmpty()) {
            for (MainView view : b) view.showUnpaidOrderAlert(order);
            a.b(cmd);
            return;
        }
    }

    @Override
    public void openLoginActivity() {
        OpenLoginActivityCommand cmd = new OpenLoginActivityCommand();
        a.a(cmd);
        if (b != null && !b.isEmpty()) {
            for (MainView view : b) view.openLoginActivity();
            a.b(cmd);
            return;
        }
    }

    @Override
    public void openCheckoutActivity() {
        OpenCheckoutActivityCommand cmd = new OpenCheckoutActivityCommand();
        a.a(cmd);
        if (b != null && !b.isEmpty()) {
            for (MainView view : b) view.openCheckoutActivity();
            a.b(cmd);
            return;
        }
    }

    @Override
    public void closeUnpaidOrderAlert() {
        CloseUnpaidOrderAlertCommand cmd = new CloseUnpaidOrderAlertCommand();
        a.a(cmd);
        if (b != null && !b.isEmpty()) {
            for (MainView view : b) view.closeUnpaidOrderAlert();
            a.b(cmd);
            return;
        }
    }

    /**
     * It sits after closeUnpaidOrderAlert but runs the same steps; the list reference goes into
     * the command unchanged.
     */
    @Override
    public void showActiveOrders(List<OrderStatus> orderStatusList) {
        ShowActiveOrdersCommand cmd = new ShowActiveOrdersCommand(orderStatusList);
        a.a(cmd);
        if (b != null && !b.isEmpty()) {
            for (MainView view : b) view.showActiveOrders(orderStatusList);
            a.b(cmd);
            return;
        }
    }

    /**
     * showError, showProgressBar and showCustomProgressBar are declared by BaseView, not MainView,
     * yet they go through the same steps as the MainView methods.
     */
    @Override
    public void showError(String massage) {
        ShowErrorCommand cmd = new ShowErrorCommand(massage);
        a.a(cmd);
        if (b != null && !b.isEmpty()) {
            for (MainView view : b) view.showError(massage);
            a.b(cmd);
            return;
        }
    }

    /**
     * A true call followed by a false call yields two commands, each replaying its own flag.
     */
    @Override
    public void showProgressBar(boolean isShow) {
        ShowProgressBarCommand cmd = new ShowProgressBarCommand(isShow);
        a.a(cmd);
        if (b != null && !b.isEmpty()) {
            for (MainView view : b) view.showProgressBar(isShow);
            a.b(cmd);
            return;
        }
    }

    /**
     * Its own command type and name keep it apart from showProgressBar, so the two flags never
     * share a command.
     */
    @Override
    public void showCustomProgressBar(boolean isShow) {
        ShowCustomProgressBarCommand cmd = new ShowCustomProgressBarCommand(isShow);
        a.a(cmd);
        if (b != null && !b.isEmpty()) {
            for (MainView view : b) view.showCustomProgressBar(isShow);
            a.b(cmd);
            return;
        }
    }

    /**
     * Holds one showData call's arguments in public final fields; a(view) repeats that call on the
     * view it is given.
     */
    public class ShowDataCommand extends com.talvonix.base.ui.common.MoxyCommand<MainView> {

        public final List<ItemSummary> items;

        public final int page;

        ShowDataCommand(int page, List<ItemSummary> items) {
            // Every command here passes its method's name, spelled as in MainView, together with
            // AddToEndStrategy.
            super("showData", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.page = page;
            this.items = items;
        }

        @Override
        public void a(MainView view) {
            view.showData(page, items);
        }

    }

    /**
     * The flag is final, so one command always replays the same show-or-hide choice.
     */
    public class ShowHideSelectCityCommand extends com.talvonix.base.ui.common.MoxyCommand<MainView> {

        public final boolean isShow;

        ShowHideSelectCityCommand(boolean isShow) {
            super("showHideSelectCity", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.isShow = isShow;
        }

        @Override
        public void a(MainView view) {
            view.showHideSelectCity(isShow);
        }

    }

    public class ShowSelectCityCommand extends com.talvonix.base.ui.common.MoxyCommand<MainView> {

        public final String geoLocation;

        ShowSelectCityCommand(String geoLocation) {
            super("showSelectCity", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.geoLocation = geoLocation;
        }

        @Override
        public void a(MainView view) {
            view.showSelectCity(geoLocation);
        }

    }

    /**
     * Replays with the stored profile reference, null included.
     */
    public class ShowUserDataCommand extends com.talvonix.base.ui.common.MoxyCommand<MainView> {

        public final UserProfile userProfile;

        ShowUserDataCommand(UserProfile userProfile) {
            super("showUserData", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.userProfile = userProfile;
        }

        @Override
        public void a(MainView view) {
            view.showUserData(userProfile);
        }

    }

    /**
     * It has no fields, so every instance replays the identical call and instances differ only as
     * separate objects.
     */
    public class AfterSuccessLogoutCommand extends com.talvonix.base.ui.common.MoxyCommand<MainView> {

        AfterSuccessLogoutCommand() {
            super("afterSuccessLogout", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void a(MainView view) {
            view.afterSuccessLogout();
        }

    }

    public class AfterSuccessCancelOrderCommand extends com.talvonix.base.ui.common.MoxyCommand<MainView> {

        AfterSuccessCancelOrderCommand() {
            super("afterSuccessCancelOrder", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void a(MainView view) {
            view.afterSuccessCancelOrder();
        }

    }

    public class AfterSuccessPayCourierCommand extends com.talvonix.base.ui.common.MoxyCommand<MainView> {

        AfterSuccessPayCourierCommand() {
            super("afterSuccessPayCourier", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void a(MainView view) {
            view.afterSuccessPayCourier();
        }

    }

    /**
     * Keeps the response passed to afterSuccessPayOnline, so a replay gives views the same object.
     */
    public class AfterSuccessPayOnlineCommand extends com.talvonix.base.ui.common.MoxyCommand<MainView> {

        public final OrderResponse resonse;

        AfterSuccessPayOnlineCommand(OrderResponse resonse) {
            super("afterSuccessPayOnline", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.resonse = resonse;
        }

        @Override
        public void a(MainView view) {
            view.afterSuccessPayOnline(resonse);
        }

    }

    public class ShowBalanceCommand extends com.talvonix.base.ui.common.MoxyCommand<MainView> {

        public final int balance;

        ShowBalanceCommand(int balance) {
            super("showBalance", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.balance = balance;
        }

        @Override
        public void a(MainView view) {
            view.showBalance(balance);
        }

    }

    public class OpenSelectCityActivityCommand extends com.talvonix.base.ui.common.MoxyCommand<MainView> {

        OpenSelectCityActivityCommand() {
            super("openSelectCityActivity", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void a(MainView view) {
            view.openSelectCityActivity();
        }

    }

    /**
     * Both fields are replayed together in one view call, so a view never sees the status without
     * its details.
     */
    public class ShowActiveOrderCommand extends com.talvonix.base.ui.common.MoxyCommand<MainView> {

        public final OrderStatus orderStatus;

        public final AppConfig.OrderDetails orderStatusList;

        ShowActiveOrderCommand(OrderStatus orderStatus, AppConfig.OrderDetails orderStatusList) {
            super("showActiveOrder", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.orderStatus = orderStatus;
            this.orderStatusList = orderStatusList;
        }

        @Override
        public void a(MainView view) {
            view.showActiveOrder(orderStatus, orderStatusList);
        }

    }

    public class NoCurrentOrderCommand extends com.talvonix.base.ui.common.MoxyCommand<MainView> {

        NoCurrentOrderCommand() {
            super("noCurrentOrder", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void a(MainView view) {
            view.noCurrentOrder();
        }

    }

    /**
     * lat and lon are doubles kept exactly as received, with no rounding or range checks.
     */
    public class UpdateCourierPositionCommand extends com.talvonix.base.ui.common.MoxyCommand<MainView> {

        public final double lat;

        public final double lon;

        UpdateCourierPositionCommand(double lat, double lon) {
            super("updateCourierPosition", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.lat = lat;
            this.lon = lon;
        }

        /**
         * lat goes first and lon second, the order updateCourierPosition declares.
         */
        @Override
        public void a(MainView view) {
            view.updateCourierPosition(lat, lon);
        }

    }

    public class ShowUnpaidOrderAlertCommand extends com.talvonix.base.ui.common.MoxyCommand<MainView> {

        public final OrderStatus order;

        ShowUnpaidOrderAlertCommand(OrderStatus order) {
            super("showUnpaidOrderAlert", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.order = order;
        }

        @Override
        public void a(MainView view) {
            view.showUnpaidOrderAlert(order);
        }

    }

    /**
     * It holds nothing, so a replay just asks the view to open the login screen again.
     */
    public class OpenLoginActivityCommand extends com.talvonix.base.ui.common.MoxyCommand<MainView> {

        OpenLoginActivityCommand() {
            super("openLoginActivity", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void a(MainView view) {
            view.openLoginActivity();
        }

    }

    /**
     * Like the login command, it holds only the method name and strategy.
     */
    public class OpenCheckoutActivityCommand extends com.talvonix.base.ui.common.MoxyCommand<MainView> {

        OpenCheckoutActivityCommand() {
            super("openCheckoutActivity", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void a(MainView view) {
            view.openCheckoutActivity();
        }

    }

    public class CloseUnpaidOrderAlertCommand extends com.talvonix.base.ui.common.MoxyCommand<MainView> {

        CloseUnpaidOrderAlertCommand() {
            super("closeUnpaidOrderAlert", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void a(MainView view) {
            view.closeUnpaidOrderAlert();
        }

    }

    /**
     * Stores the whole list of statuses; a replay hands views the same list reference, so changes
     * made to it after the call are visible then.
     */
    public class ShowActiveOrdersCommand extends com.talvonix.base.ui.common.MoxyCommand<MainView> {

        public final List<OrderStatus> orderStatusList;

        ShowActiveOrdersCommand(List<OrderStatus> orderStatusList) {
            super("showActiveOrders", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.orderStatusList = orderStatusList;
        }

        @Override
        public void a(MainView view) {
            view.showActiveOrders(orderStatusList);
        }

    }

    /**
     * Holds the text from showError; a null message is stored and replayed as null.
     */
    public class ShowErrorCommand extends com.talvonix.base.ui.common.MoxyCommand<MainView> {

        public final String massage;

        ShowErrorCommand(String massage) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.massage = massage;
        }

        @Override
        public void a(MainView view) {
            view.showError(massage);
        }

    }

    /**
     * It has the same shape as ShowCustomProgressBarCommand but its own class and name, so each
     * replay calls the matching view method.
     */
    public class ShowProgressBarCommand extends com.talvonix.base.ui.common.MoxyCommand<MainView> {

        public final boolean isShow;

        ShowProgressBarCommand(boolean isShow) {
            super("showProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.isShow = isShow;
        }

        @Override
        public void a(MainView view) {
            view.showProgressBar(isShow);
        }
    }

    public class ShowCustomProgressBarCommand extends com.talvonix.base.ui.common.MoxyCommand<MainView> {

        public final boolean isShow;

        ShowCustomProgressBarCommand(boolean isShow) {
            super("showCustomProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.isShow = isShow;
        }

        /**
         * Only the custom progress bar call is repeated here; showProgressBar is not touched.
         */
        @Override
        public void a(MainView view) {
            view.showCustomProgressBar(isShow);
        }
    }
}
