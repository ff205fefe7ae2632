/*
 * Screen that shows a web page in a WebView under a toolbar, taking the URL, the title and a
 * from-notification flag from its launch Intent. setupWebView configures the view and installs a
 * client that intercepts any URL containing "completedOrder" and hands it to the PageLoader
 * presenter; it then queues the page load through runDelayed. The presenter answers through
 * onOrderSuccess, which returns RESULT_OK, or through onOrderError; both finish the screen.
 * onConfigReceived recolours the toolbar from the AppConfig theme colours.
 */
package com.talvonix.base.ui.web;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.Unit;
import com.talvonix.base.R;
import com.talvonix.base.data.model.remote.response.AppConfig;
import com.talvonix.base.ui.common.BaseActivity;

import java.util.HashMap;

public final class WebActivity extends BaseActivity implements WebFragmentView {

    public static final Companion Companion = new Companion(null);

    /**
     * The keys are private and can be read only through the static getters or the Companion, so
     * any code that builds the launch Intent has to use those getters to match them.
     */
    private static String bundleUrlKey = "BUNDLE_URL";

    private static String bundleTitleKey = "BUNDLE_TITLE";

    private static String bundleFromNotificationKey = "BUNDLE_FROM_NOTIFICATION";

    /** Put (false) by MainActivity for the payment page: the page offers no way back of its own. */
    public static final String EXTRA_CAN_GO_BACK = "BUNDLE_CAN_GO_BACK";

    public static final String getBundleUrlKey() {
        return bundleUrlKey;
    }

    public static final String getBundleTitleKey() {
        return bundleTitleKey;
    }

    public static final String getBundleFromNotificationKey() {
        return bundleFromNotificationKey;
    }

    /**
     * Written by WebPresenterBinder or WebPresenterInjector; both getters below throw while it is
     * still null.
     */
    public PageLoader presenter;

    @Override
    public void onOrderSuccess() {
        // RESULT_OK is set before finish so the caller receives it; onOrderError sets no result,
        // which leaves the Activity default, RESULT_CANCELED.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onOrderError() {
        finish();
    }

    public final PageLoader getPresenter() {
        PageLoader presenter = this.presenter;
        if (presenter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        return presenter;
    }

    public final PageLoader getPresenterOrFail() {
        PageLoader presenter = this.presenter;
        if (presenter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Only on Lollipop and later, the app bar's top padding is set to the height returned by
        // StatusBarUtils.getStatusBarHeight(); older versions keep the layout's padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ((AppBarLayout) getCachedView(R.id.app_bar_layout)).setPadding(0, app.ui.StatusBarUtils.getStatusBarHeight(), 0, 0);
        }

        Toolbar toolbar = (Toolbar) getCachedView(R.id.toolbar_view);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(toolbar, "toolbar_view");
        String title = getIntent().getStringExtra(bundleTitleKey);
        // The title extra is required: if it is missing, this Kotlin check throws before the
        // toolbar is set up.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) title, "intent.getStringExtra(BUNDLE_TITLE)");
        // Passes the toolbar, true and the title; the remaining arguments are left to
        // setupToolbar$default.
        BaseActivity.setupToolbar$default(this, toolbar, null, true, 0, title, 10, null);
        setupWebView();
    }

    private final void setupWebView() {

        {
            WebView webView = (WebView) getCachedView(R.id.webview);
            webView.canGoBack();
            {
                WebView clientTarget = (WebView) getCachedView(R.id.webview);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(clientTarget, "webview");
                clientTarget.setWebViewClient(new WebViewClient() {
                    // Hands the order completion redirect to the presenter once and keeps it out of the page
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(view, "view");
                        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(url, "url");

                        // The match is case-sensitive and can fall anywhere in the URL; returning
                        // false lets the WebView load every other URL itself.
                        if (!kotlin.text.StringsKt.contains((CharSequence) url, (CharSequence) "completedOrder", false)) {
                            return false;
                        } else {
                            // Every matching URL returns true, so the WebView never loads it, but
                            // only a match that arrives while isLoading() is false reaches the
                            // presenter. For example, two quick redirects to
                            // .../completedOrder?id=7 produce one loadUrl call and one progress
                            // dialog.
                            if (!getPresenter().isLoading()) {
                                getPresenter().setLoading(true);
                                showProgressDialog(true);
                                getPresenter().loadUrl(url);
                                return true;
                            }

                            return true;
                        }
                    }
                });
            }
        }

        // Defaults to false when the extra is absent, which skips the zoom and scrollbar setup
        // below.
        boolean fromNotification = getIntent().getBooleanExtra(bundleFromNotificationKey, false);

        {
            // setInitialScale takes a percentage, so a value of 1 asks for the smallest starting
            // zoom; the overview-mode and wide-viewport settings below then let the page fit the
            // screen width.
            if (fromNotification) {
                ((WebView) getCachedView(R.id.webview)).setInitialScale(1);
                {
                    WebView webView = (WebView) getCachedView(R.id.webview);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(webView, "webview");
                    WebSettings settings = webView.getSettings();
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(settings, "webview.settings");
                    settings.setJavaScriptEnabled(true);
                }

                {
                    WebView webView = (WebView) getCachedView(R.id.webview);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(webView, "webview");
                    WebSettings settings = webView.getSettings();
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(settings, "webview.settings");
                    settings.setLoadWithOverviewMode(true);
                }

                {
                    WebView webView = (WebView) getCachedView(R.id.webview);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(webView, "webview");
                    WebSettings settings = webView.getSettings();
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(settings, "webview.settings");
                    settings.setUseWideViewPort(true);
                }

                {
                    WebView webView = (WebView) getCachedView(R.id.webview);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(webView, "webview");
                    // Scrollbars are drawn over the content at the view's edge, and the next block
                    // keeps them visible instead of letting them fade.
                    webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
                }

                {
                    WebView webView = (WebView) getCachedView(R.id.webview);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(webView, "webview");
                    webView.setScrollbarFadingEnabled(false);
                }
            }
        }

        {
            // The settings from here on apply on every launch, whether or not it came from a
            // notification.
            WebView webView = (WebView) getCachedView(R.id.webview);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(webView, "webview");
            WebSettings settings = webView.getSettings();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(settings, "webview.settings");
            settings.setJavaScriptEnabled(true);
        }

        {
            WebView webView = (WebView) getCachedView(R.id.webview);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(webView, "webview");
            WebSettings settings = webView.getSettings();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(settings, "webview.settings");
            // Lets page scripts open windows, for example through window.open, without a user
            // gesture.
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
        }

        {
            WebView webView = (WebView) getCachedView(R.id.webview);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(webView, "webview");
            WebSettings settings = webView.getSettings();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(settings, "webview.settings");
            settings.setAllowContentAccess(true);
        }

        {
            WebView webView = (WebView) getCachedView(R.id.webview);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(webView, "webview");
            WebSettings settings = webView.getSettings();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(settings, "webview.settings");
            settings.setPluginState(WebSettings.PluginState.ON);
        }

        {
            WebView webView = (WebView) getCachedView(R.id.webview);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(webView, "webview");
            WebSettings settings = webView.getSettings();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(settings, "webview.settings");
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }

        {
            WebView webView = (WebView) getCachedView(R.id.webview);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(webView, "webview");
            webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        }

        {
            WebView webView = (WebView) getCachedView(R.id.webview);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(webView, "webview");
            WebSettings settings = webView.getSettings();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(settings, "webview.settings");
            // LOAD_NO_CACHE makes every load go to the network instead of using cached copies, so
            // each visit fetches the page fresh.
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }

        // KitKat and later render the WebView on a hardware layer; earlier versions use a software
        // layer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ((WebView) getCachedView(R.id.webview)).setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            ((WebView) getCachedView(R.id.webview)).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // A local Function0, so the load can be handed to runDelayed; the URL extra is read when
        // invoke runs, not when the action is built.
        final class LoadUrlAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
                loadUrl();
                return Unit.INSTANCE;
            }

            public final void loadUrl() {
                ((WebView) getCachedView(R.id.webview)).loadUrl(getIntent().getStringExtra(WebActivity.Companion.getUrlKey()));
            }

            LoadUrlAction() {
                super(0);
            }
        }

        // The load is passed to RThreadKt.runDelayed with 300L instead of being started here, so
        // every setting above is already applied before loadUrl can run.
        pyxis.uzuki.live.richutilskt.utils.RThreadKt.runDelayed(300L, (kotlin.jvm.functions.Function0) new LoadUrlAction());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(item, "item");
        boolean handled;
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's home item finishes without setting a result, so the caller sees
                // RESULT_CANCELED, just as with onOrderError.
                finish();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    public void onConfigReceived(AppConfig config) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(config, "config");
        super.onConfigReceived(config);
        AppConfig.ThemeColors colors = null;

        // colors stays null if the config has no section, the section has no toolbar, or the
        // toolbar has no theme colours; otherwise its two strings go to Color.parseColor, which
        // takes values such as "#336699".
        AppConfig.ConfigSection section = config.getSection();
        if (section != null) {
            AppConfig.ConfigToolbar toolbar = section.getToolbar();
            if (toolbar != null) {
                colors = toolbar.getThemeColors();
            }
        }

        ((Toolbar) getCachedView(R.id.toolbar_view)).setBackgroundColor(Color.parseColor(colors != null ? colors.getToolbarColor() : null));
        ((Toolbar) getCachedView(R.id.toolbar_view)).setTitleTextColor(Color.parseColor(colors != null ? colors.getText() : null));
    }

    private HashMap viewCache;

    /**
     * Same lazy id-to-view map as SplashActivity.getCachedView: once the WebView or Toolbar has
     * been found, every later call returns it from the map.
     */
    @Override
    public View getCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    /**
     * The Companion getters delegate to the static getters, so both routes return the same key
     * strings.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final String getUrlKey() {
            return WebActivity.getBundleUrlKey();
        }

        public final String getTitleKey() {
            return WebActivity.getBundleTitleKey();
        }

        public final String getFromNotificationKey() {
            return WebActivity.getBundleFromNotificationKey();
        }


    }
}
