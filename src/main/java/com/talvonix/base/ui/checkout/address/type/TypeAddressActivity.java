/*
 * Hosts the checkout address step. It sets up the toolbar, hands the launching intent to the
 * presenter, and then fills one fragment container with either a pickup fragment or the user's
 * address list, depending on which method the presenter calls back. The selected address type is
 * passed on to the chosen fragment in a bundle. When remote config arrives, it recolours the
 * toolbar and the root layout. Views are looked up through a lazily built map from view id to
 * View.
 */
package com.talvonix.base.ui.checkout.address.type;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.talvonix.base.R;
import com.talvonix.base.data.model.remote.response.AppConfig;
import com.talvonix.base.ui.checkout.address.list.AddressListFragment;
import com.talvonix.base.ui.checkout.address.pickup.PickupAddressFragment;
import com.talvonix.base.ui.common.BaseActivity;

import java.util.HashMap;

public final class TypeAddressActivity extends BaseActivity implements TypeAddressView {
    /**
     * Cache used by getCachedView, keyed by boxed view id; it is created on the first lookup, not
     * in the constructor.
     */
    private HashMap viewCache18;

    /**
     * Public so that TypeAddressActivityBinder and TypeAddressActivityInjector can assign it. It
     * must be set before initViews runs, because both getPresenter and initViews throw when it is
     * null.
     */
    public TypeAddressPresenter presenter;

    /**
     * Returns the injected presenter, or throws Kotlin's UninitializedPropertyAccessException
     * naming "presenter" when none has been assigned.
     */
    public final TypeAddressPresenter getPresenter() {
        TypeAddressPresenter presenter = this.presenter;
        if(presenter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_type_container;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // From API 21 the app bar gets top padding equal to the status bar height, so the toolbar
        // is not drawn under it.
        if(Build.VERSION.SDK_INT >= 21) {
            ((AppBarLayout)this.getCachedView(R.id.app_bar_layout)).setPadding(0, app.ui.StatusBarUtils.getStatusBarHeight(), 0, 0);
        }

        Toolbar toolbar = (Toolbar)this.getCachedView(R.id.toolbar_view);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(toolbar, "toolbar_view");
        // 18 marks the arguments left at their defaults
        BaseActivity.setupToolbar$default(this, toolbar, null, true, R.string.checkout_address_toolbar_title, null, 16, null);
        TypeAddressPresenter presenter = this.presenter;
        if(presenter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        // The presenter reads the intent and calls back showPickupAddress or showUserAddress, so
        // the fragment is chosen from here.
        presenter.handleIntent(this.getIntent());
    }

    @Override
    public void showPickupAddress(AppConfig.AddressTypeHolder.AddressType selectedAddressType) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(selectedAddressType, "selectedAddressType");
        Bundle bundle = new Bundle();
        // The key "selected_address_type" matches the extra that TypeAddressPresenter.handleIntent
        // reads, and the fragment receives the type under the same key.
        bundle.putParcelable("selected_address_type", (Parcelable)selectedAddressType);
        org.zenvinex.core.NavigatorFactory.getInstance((Context)this).getFragmentNavigator().addFragment((Fragment)PickupAddressFragment.Factory.create(), bundle, R.id.frame_fragment_container).reset().next().finish();
    }

    @Override
    public void showUserAddress(AppConfig.AddressTypeHolder.AddressType selectedAddressType) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(selectedAddressType, "selectedAddressType");
        Bundle bundle = new Bundle();
        bundle.putParcelable("selected_address_type", (Parcelable)selectedAddressType);
        // Same navigation as showPickupAddress; only the fragment differs.
        org.zenvinex.core.NavigatorFactory.getInstance((Context)this).getFragmentNavigator().addFragment((Fragment)AddressListFragment.Companion.newInstance(), bundle, R.id.frame_fragment_container).reset().next().finish();
    }

    @Override
    public void onConfigReceived(AppConfig config) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(config, "config");
        super.onConfigReceived(config);
        // The address colour scheme and the theme colours come from the same toolbar section,
        // which is read twice. A missing section or toolbar leaves the matching variable null, and
        // its colour steps are skipped.
        AppConfig.ConfigSection section = config.getConfigSection();
        AppConfig.ConfigToolbar toolbarConfig;
        AppConfig.ColorScheme colorScheme;
        if(section != null && (toolbarConfig = section.getToolbar()) != null) {
            colorScheme = toolbarConfig.getAddress();
        } else {
            colorScheme = null;
        }

        AppConfig.ConfigSection themeSection = config.getConfigSection();
        AppConfig.ConfigToolbar themeToolbarConfig;
        AppConfig.ThemeColors themeColors;
        if(themeSection != null && (themeToolbarConfig = themeSection.getToolbar()) != null) {
            themeColors = themeToolbarConfig.getThemeColors();
        } else {
            themeColors = null;
        }

        // Color.parseColor throws IllegalArgumentException on strings it cannot parse, so each
        // config colour must be in a form such as "#RRGGBB" or "#AARRGGBB".
        if(themeColors != null && themeColors.getToolbarColor() != null) {
            ((Toolbar)this.getCachedView(R.id.toolbar_view)).setBackgroundColor(Color.parseColor(themeColors.getToolbarColor()));
        }
        if(colorScheme != null && colorScheme.getFontColorHead() != null) {
            ((Toolbar)this.getCachedView(R.id.toolbar_view)).setTitleTextColor(Color.parseColor(colorScheme.getFontColorHead()));
        }
        if(themeColors != null && themeColors.getBackgroundColor() != null) {
            ((CoordinatorLayout)this.getCachedView(R.id.root)).setBackgroundColor(Color.parseColor(themeColors.getBackgroundColor()));
        }
    }

    @Override
    public View getCachedView(int id) {
        if(this.viewCache18 == null) {
            this.viewCache18 = new HashMap();
        }

        View view = (View)this.viewCache18.get(Integer.valueOf(id));
        // A null result from findViewById is stored too, but get then returns null again, so the
        // lookup repeats on every call for that id.
        if(view == null) {
            view = this.findViewById(id);
            this.viewCache18.put(Integer.valueOf(id), view);
        }

        return view;
    }
}
