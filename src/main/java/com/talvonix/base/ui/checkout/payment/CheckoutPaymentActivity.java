/*
 * Lets the user pick a payment type during checkout and returns the choice to the calling screen
 * as an activity result. initViews loads saved cards when the wallet is enabled, asks the
 * presenter for the payment types and wires the list. A click either finishes at once with the
 * type's name or opens the money or card screen, and onActivityResult turns those screens' answers
 * into this screen's result. Once the list arrives, the wallet client is asked whether it can pay,
 * and if not, one pay-method entry is removed from the list.
 */
package com.talvonix.base.ui.checkout.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.DividerItemDecoration;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import kotlin.Unit;

import com.talvonix.base.R;
import com.talvonix.base.data.model.remote.response.AppConfig;
import com.talvonix.base.data.model.remote.response.PaymentType;
import com.talvonix.base.ui.checkout.payment.adapter.PaymentTypeAdapter;
import com.talvonix.base.ui.checkout.payment.cards.CheckoutPaymentCardsActivity;
import com.talvonix.base.ui.checkout.payment.money.CheckoutPaymentMoneyActivity;
import com.talvonix.base.ui.common.BaseActivity;
import com.talvonix.base.util.NoOpIntentAction;
import com.talvonix.base.payment.PaymentRequestFactory;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentsClient;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.NoSuchElementException;

public final class CheckoutPaymentActivity extends BaseActivity implements CheckoutPaymentView {

  /**
   * Holder whose getters expose the result keys, extra keys and request codes to callers and to
   * the click listener.
   */
  public static final CheckoutPaymentActivity.Companion companion = new CheckoutPaymentActivity.Companion();

  /**
   * Extra key under which every result of this screen carries the chosen payment type's name.
   */
  private static String resultPaymentKey = "RESULT_PAYMENT";

  /**
   * Extra key for the pay method number, set only when a card-type entry that has a pay method is
   * picked.
   */
  private static String resultPaymentMethodKey = "RESULT_PAYMENT_METHOD";

  /**
   * Request code that marks a result coming back from the saved-cards screen in onActivityResult.
   */
  private static int cardsRequestCode = 789;

  /**
   * Extra key for the order sum, read from this screen's intent and passed on to the money screen.
   */
  private static String allSumKey = "all_sum";

  /**
   * Extra key for the pickup flag that chooses which payment types the presenter loads.
   */
  private static String isPickupKey = "is_pickup";

  /**
   * Request code that marks a result coming back from the money screen.
   */
  private static int moneyRequestCode = 777;

  /**
   * Views found by id, filled lazily by getCachedView.
   */
  private HashMap viewCache;
  /**
   * Set by CheckoutPaymentInjector or the presenter binder; initViews calls it, so it has to be
   * set before then.
   */
  public PaymentPresenter presenter;

  public final PaymentPresenter getPresenter() {
    return this.presenter;
  }

  /**
   * Returns the same field as getPresenter; the presenter binder reads it through here.
   */
  public final PaymentPresenter requirePresenter() {
    return this.presenter;
  }

  /**
   * Set through CheckoutPaymentInjector; its data is what removePaymentWithCode and
   * onActivityResult search.
   */
  public PaymentTypeAdapter paymentTypesAdapter;

  /**
   * Created near the end of initViews, so a ready-to-pay check before then asks nothing.
   */
  private PaymentsClient paymentsClient;

  public final PaymentTypeAdapter getPaymentTypesAdapter() {
    return this.paymentTypesAdapter;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_checkout_payment;
  }

  @Override
  protected void initViews(Bundle savedInstanceState) {
    Context context = this;

    // On API 21 and up the app bar is padded at the top by the status bar height.
    if (Build.VERSION.SDK_INT >= 21) {
      AppBarLayout appbar = (AppBarLayout)this.getCachedView(R.id.app_bar_layout);
      appbar.setPadding(0, app.ui.StatusBarUtils.getStatusBarHeight(), 0, 0);
    }

    AppConfig config = this.getPreferencesHelper().getAppConfig();
    AppConfig.CheckoutSettings checkoutSettings = config.getCheckoutSettings();

    // Saved cards are loaded only when the config has wallet settings and they are enabled.
    if ((checkoutSettings != null ? checkoutSettings.getWalletSettings() : null) != null) {
      config = this.getPreferencesHelper().getAppConfig();
      checkoutSettings = config.getCheckoutSettings();

      AppConfig.WalletSettings walletSettings;
      if (checkoutSettings != null) {
        walletSettings = checkoutSettings.getWalletSettings();
      } else {
        walletSettings = null;
      }

      if (walletSettings.isEnabled()) {
        this.presenter.loadCards();
      }
    }

    // The pickup flag picks the list to load, false when the extra is absent; the list comes back
    // through showPaymentTypes.
    this.presenter.loadPaymentTypes(this.getIntent().getBooleanExtra(isPickupKey, false));
    Toolbar toolbarView = (Toolbar)this.getCachedView(R.id.toolbar_view);
    setupToolbar$default(this, toolbarView, null, true, R.string.checkout_payment_toolbar_title, null, 18, null);
    RecyclerView paymentTypesView = (RecyclerView)this.getCachedView(R.id.recycle_payment_types);
    // Vertical list with a divider between rows (divider orientation 1 is vertical).
    paymentTypesView.setLayoutManager(new LinearLayoutManager(context));
    ((RecyclerView)this.getCachedView(R.id.recycle_payment_types)).addItemDecoration(new DividerItemDecoration(context, 1));
    RecyclerView adapterView = (RecyclerView)this.getCachedView(R.id.recycle_payment_types);
    adapterView.setAdapter(this.paymentTypesAdapter);

    // By pay type: 0 opens the money screen with the order sum; 1 finishes with the type's name; 2
    // finishes with name and pay method if it has one, with the name alone if no cards are saved,
    // else opens the card list. A missing pay type does nothing; any other value only reaches
    // selectCard.
    this.paymentTypesAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
      @Override
      public final void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int pos) {
        PaymentType type = (PaymentType)CheckoutPaymentActivity.this.getPaymentTypesAdapter().getItem(pos);
        PaymentPresenter paymentPresenter = CheckoutPaymentActivity.this.getPresenter();
        Integer selectedPayType = type != null ? type.getPayType() : null;

        // The presenter hears of every pick that has a pay type, before any screen change below.
        if (selectedPayType != null) {
          paymentPresenter.selectCard(selectedPayType.intValue(), type.getPayMethod());
        }
        Integer payType = type != null ? type.getPayType() : null;
        if (payType != null && payType.intValue() == 0) {
          Bundle bundle = new Bundle();
          String sumKey = CheckoutPaymentActivity.companion.getAllSumKey();
          // E.g. an intent with all_sum = 1500 hands 1500 to the money screen; with no extra it
          // hands 0.
          int allSum = CheckoutPaymentActivity.this.getIntent().getIntExtra(CheckoutPaymentActivity.companion.getAllSumKey(), 0);
          bundle.putInt(sumKey, allSum);
          Activity activity = CheckoutPaymentActivity.this;
          kotlin.jvm.functions.Function1<Intent, Unit> intentInit = (kotlin.jvm.functions.Function1)NoOpIntentAction.INSTANCE;
          // a request code of -1 opens the screen without waiting for a result
          if (CheckoutPaymentActivity.companion.getMoneyRequestCode() != -1) {
            Intent intent = new Intent(activity, CheckoutPaymentMoneyActivity.class);
            intent.putExtras(bundle);
            intentInit.invoke(intent);
            activity.startActivityForResult(intent, CheckoutPaymentActivity.companion.getMoneyRequestCode());
          } else {
            Intent intent = new Intent(activity, CheckoutPaymentMoneyActivity.class);
            intent.putExtras(bundle);
            intentInit.invoke(intent);
            activity.startActivity(intent);
          }
        } else if (payType != null && payType.intValue() == 1) {
          CheckoutPaymentActivity activity = CheckoutPaymentActivity.this;
          // Result code -1 is Activity.RESULT_OK; the caller gets the type's name under the
          // payment key.
          activity.setResult(-1, (new Intent()).putExtra(CheckoutPaymentActivity.companion.getResultPaymentKey(), type != null ? type.getName() : null));
          CheckoutPaymentActivity.this.finish();
        } else if (payType != null && payType.intValue() == 2) {
          // A card-type entry bound to a pay method returns that method number with the name,
          // without opening the card list.
          if ((type != null ? type.getPayMethod() : null) != null) {
            Activity activity = CheckoutPaymentActivity.this;
            Intent intent = (new Intent()).putExtra(CheckoutPaymentActivity.companion.getResultPaymentKey(), type != null ? type.getName() : null);
            String methodKey = CheckoutPaymentActivity.companion.getResultPaymentMethodKey();
            Integer payMethod = type != null ? type.getPayMethod() : null;

            activity.setResult(-1, intent.putExtra(methodKey, payMethod.intValue()));
            CheckoutPaymentActivity.this.finish();
          } else if (CheckoutPaymentActivity.this.getPresenter().getCards().isEmpty()) {
            Activity activity = CheckoutPaymentActivity.this;
            Intent intent = (new Intent()).putExtra(CheckoutPaymentActivity.companion.getResultPaymentKey(), type != null ? type.getName() : null);
            activity.setResult(-1, intent);
            CheckoutPaymentActivity.this.finish();
          } else {
            Bundle bundle = new Bundle();
            String cardsKey = CheckoutPaymentCardsActivity.Companion.getBundleCardsKey();
            // Its answer comes back to onActivityResult under cardsRequestCode.
            bundle.putParcelableArrayList(cardsKey, CheckoutPaymentActivity.this.getPresenter().getCards());
            Activity activity = CheckoutPaymentActivity.this;
            int requestCode = CheckoutPaymentActivity.companion.getCardsRequestCode();
            kotlin.jvm.functions.Function1<Intent, Unit> intentInit = (kotlin.jvm.functions.Function1)NoOpIntentAction.INSTANCE;
            Intent intent = new Intent(activity, CheckoutPaymentCardsActivity.class);
            intent.putExtras(bundle);
            intentInit.invoke(intent);
            if (requestCode != -1) {
              activity.startActivityForResult(intent, requestCode);
            } else {
              activity.startActivity(intent);
            }
          }
        }

      }
    });
    // Created after loadPaymentTypes and the click listener; the first ready-to-pay check follows.
    paymentsClient = PaymentRequestFactory.INSTANCE.createPaymentsClient(this);
    this.checkReadyToPay();
  }

  @Override
  public void showPaymentTypes(List<PaymentType> paymentTypes) {
    this.paymentTypesAdapter.setNewData(paymentTypes);
    // The wallet's answer may come before the list: ask again now that the list is here.
    this.checkReadyToPay();
  }

  /**
   * Builds the request from the factory's JSON and asks the client; the answer arrives later and,
   * when false, removePaymentWithCode drops an entry. A null JSON, parsed request or client ends
   * the call with nothing asked. It runs from both initViews and showPaymentTypes, so it may ask
   * more than once.
   */
  private final void checkReadyToPay() {
    JSONObject json = PaymentRequestFactory.INSTANCE.createIsReadyToPayRequest();
    IsReadyToPayRequest request;
    if (json != null && (request = IsReadyToPayRequest.fromJson(json.toString())) != null) {
      final Task<Boolean> task;
      if (paymentsClient != null) {
        task = paymentsClient.isReadyToPay(request);
      } else {
        task = null;
      }

      if (task != null) {
        task.addOnCompleteListener(new OnCompleteListener<Boolean>() {
          @Override
          public final void onComplete(Task<Boolean> it) {
            try {
              // getResult rethrows a failed task's ApiException, which is only logged, leaving the
              // list unchanged.
              Boolean result = task.getResult(ApiException.class);
              CheckoutPaymentActivity.this.removePaymentWithCode(result.booleanValue());
            } catch (ApiException exception) {
              Log.w("isReadyToPay failed", exception);
            }
          }
        });
      }
    }
  }

  // When the wallet can't be used, drops the first payment type that is bound to a pay method.
  private final void removePaymentWithCode(boolean isReady) {
    // A ready wallet changes nothing.
    if (!isReady) {
      List<PaymentType> data = this.paymentTypesAdapter.getData();
      if (!data.isEmpty()) {
        PaymentType withPayMethod = null;
        // Only the first entry with a non-null pay method goes, even if several have one: [cash,
        // wallet (method 3), card] becomes [cash, card].
        for (PaymentType type : data) {
          if (type.getPayMethod() != null) {
            withPayMethod = type;
            break;
          }
        }

        if (withPayMethod != null) {
          data.remove(withPayMethod);
          // The list was changed directly, so the adapter is told to redraw.
          this.paymentTypesAdapter.notifyDataSetChanged();
        }
      }
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only RESULT_OK (-1) answers are forwarded; any other result code leaves this screen open.
    if (requestCode == moneyRequestCode) {
      if (resultCode == -1) {
        Intent result = new Intent();
        String key = resultPaymentKey;
        String payment = null;
        if (data != null) {
          // The money screen's answer is passed on under this screen's payment key; with no data
          // intent it is null.
          payment = data.getStringExtra(CheckoutPaymentMoneyActivity.Companion.getResultKey());
        }

        this.setResult(-1, result.putExtra(key, payment));
        this.finish();
      }
    } else if (requestCode == cardsRequestCode) {
      if (resultCode == -1) {
        Intent result = new Intent();
        String key = resultPaymentKey;
        List<PaymentType> types = this.paymentTypesAdapter.getData();

        PaymentType cardType = null;
        // The card screen's data is not read: the result is the name of the first listed type with
        // pay type 2, and the throw below ends the call if none is listed.
        for (PaymentType type : types) {
          Integer payType = type.getPayType();
          if (payType != null && payType.intValue() == 2) {
            cardType = type;
            break;
          }
        }

        if (cardType == null) {
          throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }

        this.setResult(-1, result.putExtra(key, cardType.getName()));
        this.finish();
      }
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Only the toolbar home button is handled here; other items go to the base class.
    if (item.getItemId() != android.R.id.home) {
      return super.onOptionsItemSelected(item);
    } else {
      Context context = this;
      // Finishes when the navigator can't go back within the fragment manager, otherwise goes
      // back; either way the item counts as handled.
      if (!org.zenvinex.core.NavigatorFactory.getInstance(context).getActivityNavigator().canNavigate(this.getSupportFragmentManager())) {
        this.finish();
      } else {
        org.zenvinex.core.NavigatorFactory.getInstance(context).getActivityNavigator().goBack();
      }

      return true;
    }
  }

  @Override
  public void onConfigReceived(AppConfig config) {
    super.onConfigReceived(config);
    // Colors come from config section, then toolbar, then theme colors; a null at any step leaves
    // the colors unchanged.
    AppConfig.ConfigSection section = config.getConfigSection();
    AppConfig.ConfigToolbar toolbarConfig;
    if (section != null) {
      toolbarConfig = section.getToolbar();
    } else {
      toolbarConfig = null;
    }

    AppConfig.ThemeColors colors;
    if (toolbarConfig != null) {
      colors = toolbarConfig.getThemeColors();
    } else {
      colors = null;
    }

    // Color.parseColor throws IllegalArgumentException for a string it can't read, such as one not
    // in #RRGGBB form or a known name.
    if (colors != null) {
      ((Toolbar)this.getCachedView(R.id.toolbar_view)).setBackgroundColor(Color.parseColor(colors.getBackgroundColor()));
      ((Toolbar)this.getCachedView(R.id.toolbar_view)).setTitleTextColor(Color.parseColor(colors.getTitleColor()));
      ((RelativeLayout)this.getCachedView(R.id.root)).setBackgroundColor(Color.parseColor(colors.getRootColor()));
    }
  }

  @Override
  public View getCachedView(int id) {
    // Created on first use.
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View)this.viewCache.get(id);
    // A null lookup is stored but reads the same as a missing entry, so a missing view is looked
    // up again on each call.
    if (view == null) {
      view = this.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }

  /**
   * Getters for the static keys and request codes above; its constructor is private, and companion
   * is the instance used.
   */
  public static final class Companion {
    private Companion() {
    }

    public final String getResultPaymentKey() {
      return CheckoutPaymentActivity.resultPaymentKey;
    }

    public final String getResultPaymentMethodKey() {
      return CheckoutPaymentActivity.resultPaymentMethodKey;
    }

    public final int getCardsRequestCode() {
      return CheckoutPaymentActivity.cardsRequestCode;
    }

    public final String getAllSumKey() {
      return CheckoutPaymentActivity.allSumKey;
    }

    public final String getIsPickupKey() {
      return CheckoutPaymentActivity.isPickupKey;
    }

    public final int getMoneyRequestCode() {
      return CheckoutPaymentActivity.moneyRequestCode;
    }
  }

  /** The order sum's key (companion.getAllSumKey()) under the name the money screen reads it by. */
  public static String getSumKey() {
    return companion.getAllSumKey();
  }
}
