/*
 * Shows the cashback screen: the user's cashback percent and bonus balance, this month's order
 * total, the transaction list and one row per cashback level, all colored from the stored app
 * configuration. initViews sets up the toolbar and list, then asks the presenter for the cashback
 * block and the transactions, and the presenter answers through setupCashback and
 * showTransactionList. onConfigReceived recolors the screen and builds the level rows. Views are
 * looked up through findCachedViewById, which keeps each one in a map after its first lookup. The
 * presenter and adapter fields must be set from outside before initViews runs, or reading them
 * throws.
 */
package com.talvonix.base.ui.cashback;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import app.ui.ViewUtilsKt;

import com.bumptech.glide.Glide;
import com.talvonix.base.ApiConfig;
import com.talvonix.base.R;
import com.talvonix.base.data.model.remote.response.AppConfig;
import com.talvonix.base.data.model.remote.response.TransactionsReport;
import com.talvonix.base.data.model.remote.response.UserProfile;
import com.talvonix.base.ui.common.BaseActivity;

import java.util.HashMap;
import java.util.List;

/**
 * Экран кэшбека
 */
public final class CashbackActivity extends BaseActivity implements CashbackView {

    /**
     * Written by CashbackActivityInjector and CashbackPresenterBinder; each read is null-checked
     * and throws UninitializedPropertyAccessException naming the field.
     */
    public CashbackPresenter presenter;

    /**
     * Written by CashbackActivityInjector; initViews and showTransactionList throw
     * UninitializedPropertyAccessException if it is still null when they read it.
     */
    public CashbackTransactionAdapter transactionAdapter;

    /**
     * Throws instead of returning null; CashbackPresenterBinder calls this when Moxy asks for the
     * presenter, so injection has to happen first.
     */
    public final CashbackPresenter getPresenter() {
        CashbackPresenter cashbackPresenter = this.presenter;
        if (cashbackPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        return cashbackPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cashback;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // From API 21 on, the app bar gets top padding equal to the status bar height so its
        // content sits below the status bar; older versions get none.
        if (Build.VERSION.SDK_INT >= 21) {
            ((AppBarLayout) findCachedViewById(R.id.app_bar_layout)).setPadding(0, com.mikepenz.materialize.util.UIUtils.getStatusBarHeight((Context) this), 0, 0);
        }
        Toolbar toolbar_view = (Toolbar) findCachedViewById(R.id.toolbar_view);
        Intrinsics.checkExpressionValueIsNotNull(toolbar_view, "toolbar_view");
        // The click listener closes the screen; 16 sets bit 4 of the defaults mask, so the fifth
        // argument, passed here as null, takes its declared default.
        BaseActivity.setupToolbar$default(this, toolbar_view, new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                CashbackActivity.this.finish();
            }
        }, true, R.string.cashback, null, 16, null);
        // Colors go into the adapter before it is attached and before data is requested, because
        // convert reads them for every row it binds; a missing configuration, section or theme
        // passes null.
        CashbackTransactionAdapter cashbackTransactionAdapter = this.transactionAdapter;
        if (cashbackTransactionAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("transactionAdapter");
        }
        AppConfig configuration = getPreferencesHelper().getConfiguration();
        AppConfig.ConfigTheme configTheme = null;
        AppConfig.ConfigSection section = configuration != null ? configuration.getSection() : null;
        if (section != null) {
            configTheme = section.getTheme();
        }
        cashbackTransactionAdapter.setColors(configTheme == null ? null : configTheme.getCashbackScheme());
        RecyclerView recycle_transaction = (RecyclerView) findCachedViewById(R.id.recycle_transaction);
        Intrinsics.checkExpressionValueIsNotNull(recycle_transaction, "recycle_transaction");
        CashbackTransactionAdapter cashbackTransactionAdapter2 = this.transactionAdapter;
        if (cashbackTransactionAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("transactionAdapter");
        }
        recycle_transaction.setAdapter(cashbackTransactionAdapter2);
        RecyclerView recycle_transaction2 = (RecyclerView) findCachedViewById(R.id.recycle_transaction);
        Intrinsics.checkExpressionValueIsNotNull(recycle_transaction2, "recycle_transaction");
        // Orientation 1 is vertical, and false keeps the item order unreversed.
        recycle_transaction2.setLayoutManager(new LinearLayoutManager((Context) this, 1, false));
        RecyclerView recycle_transaction3 = (RecyclerView) findCachedViewById(R.id.recycle_transaction);
        Intrinsics.checkExpressionValueIsNotNull(recycle_transaction3, "recycle_transaction");
        // With nested scrolling off, the list does not take part in nested scrolling with its
        // parent.
        recycle_transaction3.setNestedScrollingEnabled(false);
        // The cashback block is requested before the transactions; the presenter answers through
        // setupCashback and showTransactionList, and loadTransactions makes no request when no
        // user is stored.
        CashbackPresenter cashbackPresenter = this.presenter;
        if (cashbackPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        cashbackPresenter.updateCashback();
        CashbackPresenter cashbackPresenter2 = this.presenter;
        if (cashbackPresenter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        cashbackPresenter2.loadTransactions();
    }

    /**
     * Picks one of two layouts by whether a profile is given; the config only supplies the icon
     * path used when it is not.
     */
    @Override
    public void setupCashback(UserProfile userProfile, AppConfig config) {
        AppConfig.CashbackColors colorScheme = null;
        AppConfig.ConfigSection section = config == null ? null : config.getSection();
        AppConfig.ConfigTheme theme = section == null ? null : section.getTheme();
        if (theme != null) {
            colorScheme = theme.getCashbackScheme();
        }
        if (userProfile != null) {
            TextView text_current_cashback = (TextView) findCachedViewById(R.id.text_current_cashback);
            Intrinsics.checkExpressionValueIsNotNull(text_current_cashback, "text_current_cashback");
            // With a profile, a cashback percent of 5 goes into cashback_current as "5%" and the
            // bonus count as plain text; the order total and transaction container are shown, the
            // image and info text hidden.
            text_current_cashback.setText(getString(R.string.cashback_current, new Object[]{userProfile.getCashbackPercent() + "%"}));
            TextView text_bonus_balance = (TextView) findCachedViewById(R.id.text_bonus_balance);
            Intrinsics.checkExpressionValueIsNotNull(text_bonus_balance, "text_bonus_balance");
            text_bonus_balance.setText(getString(R.string.bonus_balance, new Object[]{String.valueOf(userProfile.getBonuses())}));
            TextView text_current_cashback2 = (TextView) findCachedViewById(R.id.text_current_cashback);
            Intrinsics.checkExpressionValueIsNotNull(text_current_cashback2, "text_current_cashback");
            ViewUtilsKt.show(text_current_cashback2);
            TextView text_bonus_balance2 = (TextView) findCachedViewById(R.id.text_bonus_balance);
            Intrinsics.checkExpressionValueIsNotNull(text_bonus_balance2, "text_bonus_balance");
            ViewUtilsKt.show(text_bonus_balance2);
            TextView text_orders_price = (TextView) findCachedViewById(R.id.text_orders_price);
            Intrinsics.checkExpressionValueIsNotNull(text_orders_price, "text_orders_price");
            ViewUtilsKt.show(text_orders_price);
            LinearLayout container_transaction = (LinearLayout) findCachedViewById(R.id.container_transaction);
            Intrinsics.checkExpressionValueIsNotNull(container_transaction, "container_transaction");
            ViewUtilsKt.show(container_transaction);
            AppCompatImageView image_cashback = (AppCompatImageView) findCachedViewById(R.id.image_cashback);
            Intrinsics.checkExpressionValueIsNotNull(image_cashback, "image_cashback");
            ViewUtilsKt.gone(image_cashback);
            TextView text_cachback_info = (TextView) findCachedViewById(R.id.text_cachback_info);
            Intrinsics.checkExpressionValueIsNotNull(text_cachback_info, "text_cachback_info");
            ViewUtilsKt.gone(text_cachback_info);
        } else {
            // Without a profile the opposite set appears: image and info text shown, totals and
            // transactions hidden.
            AppCompatImageView image_cashback2 = (AppCompatImageView) findCachedViewById(R.id.image_cashback);
            Intrinsics.checkExpressionValueIsNotNull(image_cashback2, "image_cashback");
            ViewUtilsKt.show(image_cashback2);
            TextView text_current_cashback3 = (TextView) findCachedViewById(R.id.text_current_cashback);
            Intrinsics.checkExpressionValueIsNotNull(text_current_cashback3, "text_current_cashback");
            ViewUtilsKt.gone(text_current_cashback3);
            TextView text_bonus_balance3 = (TextView) findCachedViewById(R.id.text_bonus_balance);
            Intrinsics.checkExpressionValueIsNotNull(text_bonus_balance3, "text_bonus_balance");
            ViewUtilsKt.gone(text_bonus_balance3);
            TextView text_orders_price2 = (TextView) findCachedViewById(R.id.text_orders_price);
            Intrinsics.checkExpressionValueIsNotNull(text_orders_price2, "text_orders_price");
            ViewUtilsKt.gone(text_orders_price2);
            LinearLayout container_transaction2 = (LinearLayout) findCachedViewById(R.id.container_transaction);
            Intrinsics.checkExpressionValueIsNotNull(container_transaction2, "container_transaction");
            ViewUtilsKt.gone(container_transaction2);
            TextView text_cachback_info2 = (TextView) findCachedViewById(R.id.text_cachback_info);
            Intrinsics.checkExpressionValueIsNotNull(text_cachback_info2, "text_cachback_info");
            ViewUtilsKt.show(text_cachback_info2);
            // The icon URL is the image base URL with the scheme's icon path appended; Glide loads
            // it asynchronously into the image view shown above.
            Intrinsics.checkExpressionValueIsNotNull(Glide.with(this).load(ApiConfig.ImageBaseUrl.getUrl() + (colorScheme == null ? null : colorScheme.getIconUrl())).into((AppCompatImageView) findCachedViewById(R.id.image_cashback)), "Glide.with(this)\n       \u2026    .into(image_cashback)");
        }
    }

    /**
     * A month sum of 1500 becomes the format argument "1500" for orders_prices_in_current_month;
     * if the report or its month sum is null the argument is null. The adapter gets null as its
     * data when the report itself is null.
     */
    @Override
    public void showTransactionList(TransactionsReport transactions) {
        TextView text_orders_price = (TextView) findCachedViewById(R.id.text_orders_price);
        Intrinsics.checkExpressionValueIsNotNull(text_orders_price, "text_orders_price");
        int monthSum = R.string.orders_prices_in_current_month;
        Object[] formatArgs = new Object[1];
        Integer sum;
        String sumText;
        if (transactions != null && (sum = transactions.getMonthSum()) != null) {
            sumText = String.valueOf(sum.intValue());
        } else {
            sumText = null;
        }
        formatArgs[0] = sumText;
        text_orders_price.setText(getString(monthSum, formatArgs));
        CashbackTransactionAdapter cashbackTransactionAdapter = this.transactionAdapter;
        if (cashbackTransactionAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("transactionAdapter");
        }
        // setNewData replaces the adapter's whole list, so each report fully replaces the rows
        // shown.
        cashbackTransactionAdapter.setNewData((List) (transactions == null ? null : transactions.getTransactions()));
    }

    /**
     * super runs first, then the screen is recolored and the level rows are built. Every color
     * goes through Color.parseColor, which accepts strings such as "#RRGGBB" or "#AARRGGBB" and
     * throws IllegalArgumentException on text it cannot parse.
     */
    @Override
    public void onConfigReceived(AppConfig config) {
        Intrinsics.checkParameterIsNotNull(config, "config");
        super.onConfigReceived(config);
        AppConfig.ConfigSection section = config.getSection();
        AppConfig.ConfigTheme theme = section == null ? null : section.getTheme();
        AppConfig.CashbackColors colorScheme = theme == null ? null : theme.getCashbackScheme();
        ((RelativeLayout) findCachedViewById(R.id.root)).setBackgroundColor(Color.parseColor(colorScheme == null ? null : colorScheme.getBackground()));
        ((Toolbar) findCachedViewById(R.id.toolbar_view)).setBackgroundColor(Color.parseColor(colorScheme == null ? null : colorScheme.getBackgroundNavbar()));
        ((Toolbar) findCachedViewById(R.id.toolbar_view)).setTitleTextColor(Color.parseColor(colorScheme == null ? null : colorScheme.getFontColorNavbar()));
        // The divider takes the scheme's hr color; the six text views that follow all share its
        // font color.
        findCachedViewById(R.id.divider).setBackgroundColor(Color.parseColor(colorScheme == null ? null : colorScheme.getHrColor()));
        ((TextView) findCachedViewById(R.id.text_current_cashback)).setTextColor(Color.parseColor(colorScheme == null ? null : colorScheme.getFontColor()));
        ((TextView) findCachedViewById(R.id.text_bonus_balance)).setTextColor(Color.parseColor(colorScheme == null ? null : colorScheme.getFontColor()));
        ((TextView) findCachedViewById(R.id.text_cachback_info)).setTextColor(Color.parseColor(colorScheme == null ? null : colorScheme.getFontColor()));
        ((TextView) findCachedViewById(R.id.text_info)).setTextColor(Color.parseColor(colorScheme == null ? null : colorScheme.getFontColor()));
        ((TextView) findCachedViewById(R.id.text_orders_price)).setTextColor(Color.parseColor(colorScheme == null ? null : colorScheme.getFontColor()));
        ((TextView) findCachedViewById(R.id.text_last_transaction)).setTextColor(Color.parseColor(colorScheme == null ? null : colorScheme.getFontColor()));
        // Levels come from the checkout settings, not the theme; if the settings, their cashback
        // part or the level list is missing, the method ends after coloring and adds no rows.
        AppConfig.CheckoutSettings options = config.getCheckoutSettings();
        AppConfig.CashbackSettings cashbackSettings = options == null ? null : options.getCashback();
        List<AppConfig.CashbackLevel> levels = cashbackSettings == null ? null : cashbackSettings.getLevels();
        if (levels == null) {
            return;
        }
        for (AppConfig.CashbackLevel level : levels) {
            // Passing the container as parent with attachToRoot false lets the inflater build the
            // row's layout params while the row itself is added by addView below.
            View root = LayoutInflater.from((Context) this).inflate(R.layout.cashback_level_layout, (LinearLayout) findCachedViewById(R.id.container_cashback_levels), false);
            TextView view = (TextView) root.findViewById(R.id.text_level_percent);
            TextView text_level_money = (TextView) root.findViewById(R.id.text_level_money);
            Intrinsics.checkExpressionValueIsNotNull(view, "levelPercent");
            // A level with percent 3 and a lower money limit of 5000 shows "3%" and month_sum
            // formatted with "5000".
            view.setText(level.getPercent() + "%");
            Intrinsics.checkExpressionValueIsNotNull(text_level_money, "levelMoney");
            text_level_money.setText(getString(R.string.month_sum, new Object[]{String.valueOf(level.getMoneyLimitFrom())}));
            // The percent uses the bonus font color, the money text the sum font color.
            view.setTextColor(Color.parseColor(colorScheme == null ? null : colorScheme.getFontColorBonus()));
            text_level_money.setTextColor(Color.parseColor(colorScheme == null ? null : colorScheme.getFontColorSum()));
            // -1 is MATCH_PARENT for width and height, and weight 1 gives each level row an equal
            // share of the container along its orientation.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1, 1.0f);
            Intrinsics.checkExpressionValueIsNotNull(root, "levelView");
            root.setLayoutParams(layoutParams);
            ((LinearLayout) findCachedViewById(R.id.container_cashback_levels)).addView(root);
        }
    }

    /**
     * Map from view id to the view found for it, created on first use by findCachedViewById.
     */
    private HashMap viewCache;

    /**
     * Calls findViewById only when the map holds no non-null view for the id and stores the
     * result; a stored null is returned as null by get, so the next call repeats the lookup.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }
}
