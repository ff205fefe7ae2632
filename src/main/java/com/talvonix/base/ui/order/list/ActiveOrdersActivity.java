/*
 * Shows the user's active orders. initViews styles the toolbar, attaches the injected adapter to
 * the RecyclerView and asks the presenter to load, and the presenter answers through
 * showActiveOrders, which replaces the adapter's data. Tapping a row opens the pickup or delivery
 * details screen, chosen by the order's pickup flag, and passes the order id under "orderId" with
 * request code 100. A RESULT_OK return for that code makes the presenter reload the list. Server
 * config recolours the toolbar and the list, and both injected fields must be set before initViews
 * runs.
 */
package com.talvonix.base.ui.order.list;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.talvonix.base.R;
import com.talvonix.base.data.model.remote.response.AppConfig;
import com.talvonix.base.data.model.remote.response.OrderStatus;
import com.talvonix.base.ui.common.BaseActivity;
import com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsActivity;
import com.talvonix.base.ui.order.details.pickup.PickupOrderDetailsActivity;

import java.util.HashMap;
import java.util.List;

public final class ActiveOrdersActivity extends BaseActivity implements ActiveOrdersView {

    /**
     * Public so the members injector and the presenter binder in this package can assign it
     * directly.
     */
    public ActiveOrdersPresenter presenter;

    public ActiveOrdersAdapter activeOrdersAdapter;

    /**
     * Created lazily by findCachedViewById; maps a layout id to the view found for it.
     */
    private HashMap<Integer, View> viewCache;

    public final ActiveOrdersAdapter getActiveOrdersAdapter() {
        return activeOrdersAdapter;
    }

    public final ActiveOrdersPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_active_orders;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        // From API 21 the app bar is padded down by the status bar height, so its content starts
        // below the status bar.
        if(Build.VERSION.SDK_INT >= 21) {
            findCachedViewById(R.id.app_bar_layout).setPadding(0, com.mikepenz.materialize.util.UIUtils.getStatusBarHeight(this), 0, 0);
        }

        setupToolbar((Toolbar) findCachedViewById(R.id.toolbar_view), null, false, 0, getString(R.string.active_orders_title));

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        ((RecyclerView) findCachedViewById(R.id.recycle_orders)).setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ((RecyclerView) findCachedViewById(R.id.recycle_orders)).setAdapter(activeOrdersAdapter);
        // initViews calls presenter and activeOrdersAdapter without null checks, so both must have
        // been injected before this runs.
        presenter.loadActiveOrders();

        // The position indexes the adapter's current data, so the order read is the row that was
        // tapped. Both branches use request code 100, which is the code onActivityResult checks.
        activeOrdersAdapter.setOnItemClickListener((adapter, view, position) -> {
            OrderStatus order = getActiveOrdersAdapter().getItem(position);
            if(order.getPickupApp()) {

                Intent intent = new Intent(this, PickupOrderDetailsActivity.class);
                intent.putExtra("orderId", order.getId());
                startActivityForResult(intent, 100);

            }else{
                Intent intent = new Intent(this, DeliveryOrderDetailsActivity.class);
                intent.putExtra("orderId", order.getId());
                startActivityForResult(intent, 100);

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a details screen started with code 100 that returned RESULT_OK triggers a refresh;
        // a cancelled or other result leaves the list as it is.
        if(requestCode == 100 && resultCode == RESULT_OK){

            presenter.refreshActiveOrders();

        }

    }

    @Override
    public void showActiveOrders(List<OrderStatus> list) {
        activeOrdersAdapter.setNewData(list);
    }

    @Override
    public void onConfigReceived(AppConfig config) {
        super.onConfigReceived(config);
        // Any level of the config may be null, so the colour scheme is read one step at a time and
        // becomes null as soon as a level is missing.
        AppConfig.ConfigSection settings = config.getSection();
        AppConfig.ConfigToolbar scheme = settings != null ? settings.getToolbar() : null;
        AppConfig.ThemeColors colorScheme = scheme != null ? scheme.getThemeColors() : null;

        ((Toolbar) findCachedViewById(R.id.toolbar_view)).setBackgroundColor(Color.parseColor(colorScheme != null ?
                colorScheme.getToolbarColor() : null));
        ((Toolbar) findCachedViewById(R.id.toolbar_view)).setTitleTextColor(Color.parseColor(colorScheme != null ?
                colorScheme.getText() : null));

        findCachedViewById(R.id.recycle_orders).setBackgroundColor(Color.parseColor(colorScheme != null ?
                colorScheme.getBackgroundColor() : null));

    }

    // Looks a view up once and keeps it by id for later calls
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A null from findViewById is stored as null, so an id that is not in the layout is looked
        // up again on every call rather than remembered.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

}
