/*
 * Lists the pickup spots of the city stored in preferences and lets the user pick one. initViews
 * wires the list, click handling and toolbar, then asks SelectCityPresenter to load the stored
 * configuration, which comes back through showConfig to fill the adapter. onConfigReceived applies
 * the configured colours to the toolbar, container and adapter. A picked spot is saved to
 * preferences, then the screen either returns RESULT_OK to its caller or restarts the main screen
 * in a fresh task.
 */
package com.talvonix.base.ui.address;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.divider.decoration.DividerItemDecoration;
import com.talvonix.base.R;
import com.talvonix.base.data.model.remote.response.AppConfig;
import com.talvonix.base.ui.common.BaseActivity;
import com.talvonix.base.ui.main.MainActivity;

import java.util.HashMap;
import java.util.List;

/**
 * Screen showing restaurant addresses to choose from
 */
public final class RestaurantAddressActivity extends BaseActivity implements RestaurantAddressView {

    /**
     * Assigned from outside before initViews runs, by RestaurantAddressInjector or the presenter
     * binding; initViews calls loadCities on it and dereferences adapter too.
     */
    public SelectCityPresenter selectCityPresenter;

    public AddressAdapter adapter;

    /**
     * Maps layout ids to views found once, filled lazily by getCachedView.
     */
    private HashMap viewCache2;

    public final SelectCityPresenter getSelectCityPresenter() {
        return selectCityPresenter;
    }

    public final AddressAdapter getAdapter() {
        return adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_restaurant_address;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, pads the app bar top by the status bar height so its content
            // starts below the status bar.
            getCachedView(R.id.app_bar_layout).setPadding(0, com.mikepenz.materialize.util.UIUtils.getStatusBarHeight(this), 0, 0);
        }

        Toolbar toolbar = (Toolbar) getCachedView(R.id.toolbar_view);
        setupToolbar$default(this, toolbar, null, false, 0, "", 14, null);

        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true);
        }

        RecyclerView addressListView = (RecyclerView) getCachedView(R.id.rv_address);
        addressListView.setLayoutManager(new LinearLayoutManager(this));
        addressListView.setAdapter(adapter);

        // Dividers between the address rows
        DividerItemDecoration.with(this).drawable(R.color.divider, R.dimen.divider_stroke_width).build()
                .addTo((RecyclerView) getCachedView(R.id.rv_address));

        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (baseAdapter, view, position) -> {
            // The tapped spot is saved twice, as banner and as city schedule, before either
            // navigation branch runs.
            getPreferencesHelper().saveRestaurantBanner(this.getAdapter().getItem(position));
            getPreferencesHelper().saveCitySchedule(this.getAdapter().getItem(position));
            // Opened for selection: return to the caller instead of restarting the main screen
            if (getIntent().getBooleanExtra("isSelect", false)) {
                setResult(RESULT_OK);
                finish();
            } else {
                Intent intent = new Intent(this, MainActivity.class);
                // NEW_TASK with CLEAR_TASK clears the current task first, so Back from the main
                // screen does not return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                RestaurantAddressIntentBlock.INSTANCE.a(intent);
                startActivity(intent);
            }
        });

        // Runs last, after the adapter and listener are attached, so the data delivered to
        // showConfig lands in a ready list.
        selectCityPresenter.loadCities();
    }

    @Override
    public void showConfig(AppConfig config) {
        AppConfig.ConfigSection data;
        AppConfig.PageSettings screens;
        AppConfig.PickupSelect configToolbar;
        // Each link in config, section, pages may be null; any missing link leaves the title null.
        if (config != null && (data = config.getSection()) != null && (screens = data.getPages()) != null) {
            configToolbar = screens.getPickupSelect();
        } else {
            configToolbar = null;
        }

        ((Toolbar) getCachedView(R.id.toolbar_view)).setTitle(configToolbar == null ? null : configToolbar.getTitle());

        List<AppConfig.PickupModeInfo> pickupInfo;
        // Spots come from the current city in preferences, not from config, which here only
        // supplies the title.
        AppConfig.City city = getPreferencesHelper().getCurrentCity();
        if ((city != null) && ((pickupInfo = city.getSpots()) != null)) {
            for (AppConfig.PickupModeInfo pickupModeInfo : pickupInfo) {
                List<AppConfig.ScheduleEntry> restaurant;
                if ((restaurant = pickupModeInfo.getSchedule()) != null) {
                    for (AppConfig.ScheduleEntry restaurantInfo : restaurant) {
                        // Stamps every schedule entry with its city's id before display; for a
                        // city with id 7 and two spots of three entries each, all six entries get
                        // 7.
                        restaurantInfo.setCityId(city.getId());
                    }
                }
            }
        }

        // With no current city the adapter gets null data.
        adapter.setNewData((city == null) ? null : city.getSpots());
    }

    @Override
    public void onConfigReceived(AppConfig config) {
        // config is dereferenced below, so it must not be null.
        super.onConfigReceived(config);
        adapter.setHeader(config.getSection() == null ? null : config.getSection().getToolbar());
        adapter.setTheme(config.getSection() == null ? null : config.getSection().getTheme());
        AppConfig.ColorScheme2 colors = config.getSection() == null || config.getSection().getTheme() == null
                ? null : config.getSection().getTheme().getColors();
        ((Toolbar) getCachedView(R.id.toolbar_view)).setBackgroundColor(Color.parseColor(colors == null ? null : colors.getDialogNavbarBackground()));
        ((Toolbar) getCachedView(R.id.toolbar_view)).setTitleTextColor(Color.parseColor(colors == null ? null : colors.getDialogNavbarFontColor()));

        ((LinearLayout) getCachedView(R.id.container)).setBackgroundColor(Color.parseColor(colors == null ? null : colors.getAddressBackground()));
    }

    @Override
    public View getCachedView(int resId) {
        if (this.viewCache2 == null) {
            this.viewCache2 = new HashMap();
        }

        // Ids are boxed as Integer keys; a lookup that found nothing stores null, so that id is
        // searched again on the next call.
        View view = (View) this.viewCache2.get(resId);
        if (view == null) {
            view = this.findViewById(resId);
            this.viewCache2.put(resId, view);
        }

        return view;
    }
}
