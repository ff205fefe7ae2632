/*
 * Hosts the login flow. initViews pads the app bar below the status bar on Lollipop and later,
 * sets up the toolbar with the login title and an up arrow, and adds PhoneNumberFragment to the
 * fragment container through the fragment navigator. onOptionsItemSelected handles the up press:
 * it closes the activity when the activity navigator cannot navigate, and goes back otherwise.
 * onConfigReceived recolours the toolbar, its title and the container from the remote config when
 * that arrives. Every view lookup goes through getCachedView, which keeps found views in a lazily
 * created map.
 */
package com.talvonix.base.ui.login;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

import com.talvonix.base.R;
import com.talvonix.base.data.model.remote.response.AppConfig;
import com.talvonix.base.ui.common.BaseActivity;
import com.talvonix.base.ui.login.phone.PhoneNumberFragment;

import java.util.HashMap;

/**
 * Activity, содержащий сценарий авторизации пользователя
 */
public final class LoginActivity extends BaseActivity implements LoginView {
    /**
     * Maps a view id to the view found for it; it stays null until the first getCachedView call
     * creates it.
     */
    private HashMap viewCache26;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // On API 21 and above the app bar gets top padding equal to the status bar height, so its
        // content starts below the status bar; older versions get no padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final AppBarLayout barLayout = (AppBarLayout) this.getCachedView(R.id.app_bar_layout);
            Context context = (Context) this;
            int height_status = com.mikepenz.materialize.util.UIUtils.getStatusBarHeight(context);
            barLayout.setPadding(0, height_status, 0, 0);
        }
        final Toolbar toolbar = (Toolbar) this.getCachedView(R.id.toolbar_view);
        // The toolbar is null-checked before it goes to setupToolbar$default; in that call the
        // mask 22 is binary 10110, so bits 1, 2 and 4 are set, matching the three placeholder
        // arguments null, false and null.
        Intrinsics.checkExpressionValueIsNotNull(toolbar, "toolbar_view");
        // Вызов с аргументами по умолчанию: маска 22 оставляет значения по умолчанию
        // для всех параметров, кроме тулбара и заголовка
        BaseActivity.setupToolbar$default(this, toolbar, null, false, R.string.login_phone_toolbar_title,
                null, 22, null);
        // The action bar is read after setupToolbar has run on the toolbar; if it is null, the up
        // arrow is simply not enabled.
        final android.support.v7.app.ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Each run of initViews adds a new PhoneNumberFragment to frame_fragment_container through
        // the fragment navigator, then calls reset, previous and finish on the chain in that
        // order.
        org.zenvinex.core.NavigatorFactory.getInstance((Context) this).getFragmentNavigator()
                .addFragment((Fragment) PhoneNumberFragment.Factory.newInstance(), R.id.frame_fragment_container).reset().previous().finish();
    }

    /**
     * Only the home item is handled here, and for it the method always returns true; every other
     * item goes to the superclass and returns its result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        boolean handled;
        if (item.getItemId() != android.R.id.home) {
            handled = super.onOptionsItemSelected(item);
        } else {
            Context context = (Context) this;
            // If the activity navigator reports that it cannot navigate with the support fragment
            // manager, the activity finishes; otherwise goBack is called and the activity stays
            // open.
            if (!org.zenvinex.core.NavigatorFactory.getInstance(context).getActivityNavigator().canNavigate(this.getSupportFragmentManager())) {
                this.finish();
            } else {
                org.zenvinex.core.NavigatorFactory.getInstance(context).getActivityNavigator().goBack();
            }

            handled = true;
        }

        return handled;
    }

    /**
     * The superclass sees the config first. Each colour is then applied only when every step of
     * its path is non-null: the toolbar background comes from section.toolbar.colors.startNavbar,
     * the title from section.theme.login.fontColorHead, and the container from
     * section.toolbar.colors.background. A missing link leaves that view as it was.
     */
    @Override
    public void onConfigReceived(AppConfig config) {
        Intrinsics.checkParameterIsNotNull(config, "config");
        super.onConfigReceived(config);
        final AppConfig.ConfigSection configSection = config.getSection();
        AppConfig.ConfigToolbar toolbarConfig = null;
        if (configSection != null) {
            toolbarConfig = configSection.getToolbar();
        }

        final AppConfig.ConfigSection configSection2 = config.getSection();
        AppConfig.ConfigTheme.LoginColors theme = null;
        if (configSection2 != null) {
            final AppConfig.ConfigTheme themeConfig = configSection2.getTheme();
            if (themeConfig != null) {
                theme = themeConfig.getLogin();
            }
        }

        final Toolbar toolbar = (Toolbar) this.getCachedView(R.id.toolbar_view);
        String str;
        AppConfig.LoginScreenColors toolbarColors;
        if (toolbarConfig != null) {
            toolbarColors = toolbarConfig.getColors();
        } else {
            toolbarColors = null;
        }

        if (toolbarColors != null) {
            str = toolbarColors.getStartNavbar();
        } else {
            str = null;
        }

        if (str != null) {
            // Color.parseColor takes strings such as "#FF0000" (opaque red) or "#80FF0000"; a
            // string it cannot parse throws IllegalArgumentException, which is not caught here.
            toolbar.setBackgroundColor(Color.parseColor(str));
        }
        Toolbar toolbar2 = (Toolbar) this.getCachedView(R.id.toolbar_view);
        String str2;
        if (theme != null) {
            str2 = theme.getFontColorHead();
        } else {
            str2 = null;
        }

        if (str2 != null) {
            toolbar2.setTitleTextColor(Color.parseColor(str2));
        }
        // The container is the same frame that initViews filled with the phone fragment, so its
        // background shows behind every fragment of the flow.
        FrameLayout frame = (FrameLayout) this.getCachedView(R.id.frame_fragment_container);
        String str3 = null;
        AppConfig.LoginScreenColors toolbarColors2;
        if (toolbarConfig != null) {
            toolbarColors2 = toolbarConfig.getColors();
        } else {
            toolbarColors2 = null;
        }

        if (toolbarColors2 != null) {
            str3 = toolbarColors2.getBackground();
        }

        if (str3 != null) {
            final int intValue = Color.parseColor(str3);

            frame.setBackgroundColor(intValue);
        }
    }

    /**
     * Returns the view from the cache, or looks it up with findViewById and stores it. A null
     * result is stored too, but get then returns null for it, so the lookup repeats on the next
     * call for that id.
     */
    @Override
    public View getCachedView(int id) {
        if (this.viewCache26 == null) {
            this.viewCache26 = new HashMap<>();
        }

        View view = (View) this.viewCache26.get(id);
        View found;
        if (view == null) {
            found = this.findViewById(id);

            this.viewCache26.put(id, found);
            view = found;
        }

        return view;
    }

}
