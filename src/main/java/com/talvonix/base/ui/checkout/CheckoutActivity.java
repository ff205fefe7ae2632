/*
 * Hosts the cart and the order flow in one fragment container. initViews runs its steps in order:
 * it resets the current order through the presenter, pads the app bar below the status bar on API
 * 21 and up, and sets up the toolbar. It then shows the order success screen when the intent
 * carries an order number under the success key, and the cart fragment otherwise. The presenter
 * field is written by CheckoutPresenterBinder and CheckoutActivityInjector, and eventBus by the
 * injector. onActivityResult relays results for the checkout request code to eventBus, and
 * onConfigReceived recolours the container and toolbar from the config theme.
 */
package com.talvonix.base.ui.checkout;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;

import com.talvonix.base.R;
import com.talvonix.base.data.Results;
import com.talvonix.base.data.model.remote.response.AppConfig;
import com.talvonix.base.ui.checkout.bucket.BucketFragment;
import com.talvonix.base.ui.checkout.navigation.CheckoutFragment;
import com.talvonix.base.ui.checkout.success.OrderSuccessFragment;
import com.talvonix.base.ui.common.BaseActivity;
import com.talvonix.base.util.RxBus;

/**
 * Экран корзины{@link com.talvonix.base.ui.checkout.bucket.BucketFragment} и его подфрагментов.
 */
public final class CheckoutActivity extends BaseActivity implements CheckoutView {
  /**
   * The single Companion instance, through which other code reads the success-screen key.
   */
  public static final Companion COMPANION = new Companion(null);

  public static final class Companion {
    private Companion() {}

    /**
     * The marker argument is ignored; it only selects this public constructor, which then runs the
     * private one.
     */
    public Companion(kotlin.jvm.internal.DefaultConstructorMarker $constructor_marker) {
      this();
    }

    public final String getOpenSuccessKey() {
      return CheckoutActivity.getOpenSuccessScreenKey();
    }
  }

  public static final String getOpenSuccessScreenKey() {
    return openSuccessScreenKey;
  }

  /**
   * Intent extra key for the order number. Any value other than -1 under this key opens the
   * success screen instead of the cart.
   */
  private static String openSuccessScreenKey = "BUNDLE_OPEN_SUCCESS_SCREEN";

  @Override 
  public int getLayoutId() {
    return R.layout.activity_checkout;
  }

  /**
   * Returns the field exactly as it is, so null is returned if nothing has assigned it.
   */
  public final CheckoutPresenter requirePresenter() {
    CheckoutPresenter checkoutPresenter = this.presenter;
    return checkoutPresenter;
  }

  public CheckoutPresenter presenter;

  public final CheckoutPresenter getPresenter() {
    CheckoutPresenter checkoutPresenter = this.presenter;
    return checkoutPresenter;
  }

  public RxBus eventBus;

  @Override 
  protected void initViews(Bundle savedInstanceState) {
    final CheckoutPresenter checkoutPresenter = this.presenter;
    // Starts a new empty order on every initViews call, before the toolbar and fragments are set up.
    checkoutPresenter.startNewOrder();
    if (Build.VERSION.SDK_INT >= 21) {
      ((AppBarLayout) getCachedView(R.id.app_bar_layout)).setPadding(0, app.ui.StatusBarUtils.getStatusBarHeight(), 0, 0);
    }

    Toolbar toolbar_view = (Toolbar) getCachedView(R.id.toolbar_view);
    BaseActivity.setupToolbar$default(this, toolbar_view, null, true, R.string.bucket_toolbar_title, null, 18, null);
    // -1 is the default when the extra is absent, so an order number of -1 opens the cart. For
    // example, an extra of 57 puts 57 into the bundle under the order number key.
    if (this.getIntent().getIntExtra(CheckoutActivity.getOpenSuccessScreenKey(), -1) != -1) {
      Bundle screenBundle = new Bundle();
      screenBundle.putInt(OrderSuccessFragment.OrderSuccessCompanion.getOrderNumberKey(), this.getIntent().getIntExtra(CheckoutActivity.getOpenSuccessScreenKey(), -1));
      // The success screen is added through the navigator rather than the fragment manager, tagged
      // OrderSuccessFragment, with the bundle holding the order number.
      org.zenvinex.core.NavigatorFactory.getInstance((Context) this).getFragmentNavigator()
          .addFragment((android.support.v4.app.Fragment) OrderSuccessFragment.OrderSuccessCompanion.newInstance(), screenBundle,
              R.id.frame_fragment_container).nextWithTag("OrderSuccessFragment").reset().next().finish();
    } else {
      // Otherwise the cart fragment replaces the container content and is added to the back stack
      // under the name BucketFragment.
      this.getSupportFragmentManager().beginTransaction().replace(R.id.frame_fragment_container,
          (android.support.v4.app.Fragment) BucketFragment.Companion.getFragment()).addToBackStack("BucketFragment").commit();
    }
  }

  @Override 
  public boolean onOptionsItemSelected(MenuItem item) {
    // Up button: if the navigator's current target is OrderCheckoutFragment, the navigator goes
    // back; otherwise the activity closes. The click counts as handled either way.
    if (item.getItemId() == android.R.id.home) {
      org.zenvinex.core.contract.Navigation.Targets.ActivityTarget activityNavigator = org.zenvinex.core.NavigatorFactory.getInstance((Context) this).getActivityNavigator();
      if (kotlin.jvm.internal.Intrinsics.areEqual((Object) activityNavigator.getTargetName(), (Object) "OrderCheckoutFragment")) {
        activityNavigator.goBack();
      } else {
        this.finish();
      }

      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }

  }

  @Override 
  public void onConfigReceived(AppConfig config) {
    AppConfig.ConfigToolbar toolbar;
    super.onConfigReceived(config);
    // Colours are read from section, then toolbar, then theme colours. A missing level at any step
    // yields null, and the method returns with the colours unchanged.
    AppConfig.ConfigSection views = config.getSection();
    AppConfig.ThemeColors colors = (views != null ? (toolbar = views.getToolbar()) != null ? toolbar.getThemeColors() : null : null);
    if (colors == null) {
      return;
    }
    FrameLayout frame_fragment_container = (FrameLayout) getCachedView(R.id.frame_fragment_container);
    // Color.parseColor accepts strings such as #RRGGBB or #AARRGGBB and throws
    // IllegalArgumentException for any string it cannot parse.
    frame_fragment_container.setBackgroundColor(Color.parseColor(colors != null ? colors.getBackgroundColor() : null));
    Toolbar toolbar_view = (Toolbar) getCachedView(R.id.toolbar_view);
    toolbar_view.setBackgroundColor(Color.parseColor(colors != null ? colors.getToolbarColor() : null));
    Toolbar toolbar_view2 = (Toolbar) getCachedView(R.id.toolbar_view);
    toolbar_view2.setTitleTextColor(Color.parseColor(colors != null ? colors.getText() : null));
  }

  /**
   * Результат дочернего экрана оформления заказа передаётся в шину событий
   * как {@link Results.ActivityResult}.
   */
  @Override 
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only results for the request code from CheckoutFragment.companion are posted. Any other
    // result stops after the super call.
    if (requestCode == CheckoutFragment.companion.getRequestCode()) {
      RxBus rxBus = this.eventBus;
      rxBus.post(new Results.ActivityResult(resultCode, data));
    }

  }

  /**
   * Maps view ids to views and is created on the first lookup.
   */
  private HashMap $_findViewCache;

  @Override 
  public View getCachedView(int viewId) {
    if ($_findViewCache == null) {
      $_findViewCache = new HashMap();
    }

    View view = (View)$_findViewCache.get(viewId);
    // On a miss, findViewById runs and its result is stored, null included. A stored null reads as
    // a miss, so that id is looked up again next time.
    if (view == null) {
      view = findViewById(viewId);
      $_findViewCache.put(viewId, view);
    }

    return view;
  }
}
