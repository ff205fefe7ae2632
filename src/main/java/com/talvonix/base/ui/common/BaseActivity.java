/*
 * Base class for the app's MVP activities: it injects dependencies, inflates the layout named by
 * getLayoutId, then lets the subclass build its views in initViews, and passes any stored
 * AppConfig to onConfigReceived. While resumed it routes ErrorWrapper events from the RxBus to the
 * ErrorPresenter. It also supplies shared toolbar, back-stack, snackbar and progress-dialog
 * helpers. Subscriptions live in two CompositeDisposables: one is cleared on pause, the other on
 * destroy.
 */
package com.talvonix.base.ui.common;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.talvonix.base.R;
import com.talvonix.base.data.common.AnalyticsTracker;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.data.common.ErrorPresenter;
import com.talvonix.base.data.Results.ErrorWrapper;
import com.talvonix.base.data.model.remote.response.AppConfig;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.ui.custom_views.ProgressDialog2;
import com.talvonix.base.util.RxBus;

import java.util.HashMap;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import timber.log.Timber;

public abstract class BaseActivity extends com.arellomobile.mvp.MvpAppCompatActivity implements HasSupportFragmentInjector, BaseView, LayoutProvider {
    public DispatchingAndroidInjector<Fragment> supportFragmentInjector;
    public DispatchingAndroidInjector<android.app.Fragment> fragmentInjector;
    public RxBus rxEventBus;
    public ErrorPresenter errorManager;
    public AppRepository dataManager;
    public PreferenceStore preferencesHelper;
    public AnalyticsTracker analyticsManager;
    public Toolbar toolbar;
    private ActionBar actionBar;

    private ProgressDialog progressDialog;
    private ProgressDialog2 customProgressDialog;
    private HashMap<Integer, View> viewCache;
    /**
     * Holds only the error-bus subscription made in onResume; onPause clears it, so errors posted
     * while the activity is paused are not shown here.
     */
    private final CompositeDisposable pauseDisposables = new CompositeDisposable();
    /**
     * Exposed through getDestroyDisposables so subclasses can tie subscriptions to the activity's
     * lifetime; onDestroy clears it.
     */
    private CompositeDisposable destroyDisposables = new CompositeDisposable();

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return supportFragmentInjector;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the fields are set before fragments restored by
        // super.onCreate ask for an injector, and before preferencesHelper is read below.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews so that subclasses can find their views there.
        setContentView(getLayoutId());
        Timber.tag(getClass().getSimpleName());
        initViews(savedInstanceState);
        // When no config is stored, onConfigReceived is skipped entirely rather than called with
        // null.
        if (preferencesHelper.getConfig() != null) {
            AppConfig config = preferencesHelper.getConfig();
            onConfigReceived(config);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new subscription on each resume: every ErrorWrapper posted on the bus goes to the
        // error manager with this activity as context, and stream failures go to ErrorConsumer.
        pauseDisposables.add(rxEventBus.observe(ErrorWrapper.class).subscribe(new Consumer<ErrorWrapper>() {
            @Override
            public final void accept(ErrorWrapper error) {
                getErrorManager().handleError(BaseActivity.this, error.getError());
            }
        }, ErrorConsumer.INSTANCE));
    }

    @Override
    public void onPause() {
        super.onPause();
        // clear rather than dispose, so the composite stays usable and the next onResume can add
        // to it.
        pauseDisposables.clear();
    }

    public final CompositeDisposable getDestroyDisposables() {
        return destroyDisposables;
    }

    public final RxBus getRxEventBus() {
        return rxEventBus;
    }

    public final ErrorPresenter getErrorManager() {
        return errorManager;
    }

    public final PreferenceStore getPreferencesHelper() {
        return preferencesHelper;
    }

    public final void setProgressDialog(ProgressDialog dialog) {
        progressDialog = dialog;
    }

    public final ProgressDialog getProgressDialog() {
        return progressDialog;
    }

    /**
     * A non-empty stringTitle wins over titleResource; an empty one uses the resource, so
     * stringTitle must not be null. The default path passes R.string.app_name and "", which gives
     * the app name as title.
     */
    public final void setupToolbar(Toolbar toolbar, View.OnClickListener onNavigateClickListener, boolean showBackButton,
            int titleResource, String stringTitle) {
        this.toolbar = toolbar;
        setSupportActionBar(toolbar);
        this.actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(showBackButton);
        }
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(showBackButton);
        }
        if (stringTitle.length() == 0) {
            if (actionBar != null) {
                actionBar.setTitle(getString(titleResource));
            }
        } else {
            if (actionBar != null) {
                actionBar.setTitle(stringTitle);
            }
        }
        // A null listener leaves the toolbar's own navigation handling, so a tap on the up arrow
        // reaches onOptionsItemSelected as android.R.id.home.
        if (onNavigateClickListener != null) {
            toolbar.setNavigationOnClickListener(onNavigateClickListener);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyDisposables.clear();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home/up item is handled here: it acts as the back key. Every other item goes to
        // the superclass.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        // actionBar is set only by setupToolbar; before that, only the window title changes.
        if (actionBar != null) {
            actionBar.setTitle(getString(titleId));
        }
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The first back-stack entry is never popped. With 2 entries one is popped, leaving 1;
        // with 1 or 0 entries the activity finishes instead of showing an empty container.
        if (fragmentManager.getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    public void showNetworkError() {
        showSnackbarRes(R.string.error_network_text);
    }

    @Override
    public void showSnackbar(String message) {
        // Duration 0 is Snackbar.LENGTH_LONG.
        Snackbar.make(findViewById(android.R.id.content), message, 0).show();
    }

    public final void showSnackbarRes(int messageRes) {
        Snackbar.make(findViewById(android.R.id.content), getString(messageRes), 0).show();
    }

    /** showProgressDialog under the name the Kotlin screens call it by. */
    public void showProgress(boolean show) {
        showProgressDialog(show);
    }

    @Override
    public void showProgressDialog(final boolean show) {
        // The dialog work is wrapped in a Function0 so it runs on the UI thread; that lets
        // presenters call showProgressDialog from background threads.
        final class ProgressDialogAction implements Function0<Unit> {
            @Override
            public Unit invoke() {
                updateProgressDialog();
                return Unit.INSTANCE;
            }

            private void updateProgressDialog() {
                if (show) {
                    ProgressDialog current = getProgressDialog();
                    // If a dialog is already showing it is reused, so repeated show calls never
                    // stack a second dialog.
                    if (current != null && current.isShowing()) {
                        current.show();
                        return;
                    }
                    setProgressDialog(new ProgressDialog(BaseActivity.this));
                    ProgressDialog dialog = getProgressDialog();
                    if (dialog != null) {
                        dialog.setCancelable(false);
                        dialog.setMessage(getString(R.string.dialog_loading));
                        dialog.show();
                    }
                } else {
                    ProgressDialog dialog = getProgressDialog();
                    // Only a showing dialog is dismissed and forgotten; a hide call with nothing
                    // showing does nothing.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                        setProgressDialog(null);
                    }
                }
            }
        }
        pyxis.uzuki.live.richutilskt.utils.RThreadKt.runOnUiThread(new ProgressDialogAction());
    }

    @Override
    public void showCustomProgress(boolean show) {
        if (show) {
            // Same reuse rule as showProgressDialog, but this runs on the calling thread, which
            // must be the UI thread.
            if (customProgressDialog != null && customProgressDialog.isShowing()) {
                customProgressDialog.show();
                return;
            }
            customProgressDialog = new ProgressDialog2(this);
            AppConfig config = preferencesHelper.getConfig();
            AppConfig.ConfigSection settings;
            AppConfig.ConfigToolbar theme;
            AppConfig.ThemeColors colors;
            // The colour comes from config, then section, then toolbar, then theme colours; a null
            // anywhere along that chain keeps the dialog's default colour.
            if (config != null && (settings = config.getSection()) != null && (theme = settings.getToolbar()) != null) {
                colors = theme.getThemeColors();
            } else {
                colors = null;
            }
            String progressColor = colors != null ? colors.getProgressColor() : null;
            if (progressColor != null) {
                // Color.parseColor accepts forms such as "#RRGGBB" and throws
                // IllegalArgumentException for a string it cannot parse.
                customProgressDialog.setColor(Color.parseColor(progressColor));
            }
            customProgressDialog.setCancelable(false);
            customProgressDialog.show();
        } else if (customProgressDialog != null && customProgressDialog.isShowing()) {
            customProgressDialog.dismiss();
            customProgressDialog = null;
        }
    }

    /**
     * Hook for subclasses, and empty here; onCreate calls it only when a stored config exists.
     */
    public void onConfigReceived(AppConfig config) {
    }

    protected abstract void initViews(Bundle savedInstanceState);

    // Looks a view up once and keeps it for later calls.
    public View getCachedView(int viewId) {
        // The map is created on first use and is keyed by view id.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(viewId);
        // A null from findViewById is stored, but get returns null for it, so the lookup is simply
        // tried again on the next call.
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }

    // Calls setupToolbar, using the defaults for the arguments whose bits are set in mask.
    public static void setupToolbar$default(BaseActivity activity, Toolbar toolbar,
            View.OnClickListener onNavigateClickListener, boolean showBackButton, int titleResource, String stringTitle,
            int mask, Object superCall) {
        // A non-null superCall always throws, so this helper only serves plain calls.
        if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setupToolbar");
        }
        // Each set bit replaces one argument with its default: 2 drops the listener, 4 hides the
        // back button, 8 uses R.string.app_name and 0x10 an empty title. For example, mask 0x1A
        // gives a null listener, the caller's showBackButton, and the app name as title. The
        // toolbar is always passed through.
        activity.setupToolbar(toolbar,
                (mask & 2) != 0 ? null : onNavigateClickListener,
                (mask & 4) != 0 ? false : showBackButton,
                (mask & 8) != 0 ? R.string.app_name : titleResource,
                (mask & 0x10) != 0 ? "" : stringTitle);
    }
}
