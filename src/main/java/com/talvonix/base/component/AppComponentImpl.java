package com.talvonix.base.component;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import com.talvonix.base.App;
import com.talvonix.base.util.RxBus;
import com.talvonix.base.util.RxBusFactory;
import com.talvonix.base.data.api.ApiService;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.data.preferences.PreferenceStoreFactory;
import com.talvonix.base.data.common.AnalyticsTracker;
import com.talvonix.base.data.common.AnalyticsTrackerFactory;
import com.talvonix.base.data.common.ErrorPresenter;
import com.talvonix.base.data.common.ErrorPresenterFactory;
import com.talvonix.base.injection.module.ActionsFragmentModule;
import com.talvonix.base.injection.module.ActiveOrdersActivityModule;
import com.talvonix.base.injection.module.AddressDetailFragmentModule;
import com.talvonix.base.injection.module.AddressListFragmentModule;
import com.talvonix.base.injection.module.AddressPickerFragmentModule;
import com.talvonix.base.injection.module.AddressSelectionFragmentModule;
import com.talvonix.base.injection.module.ApiServiceFactory;
import com.talvonix.base.injection.BonusPaymentActivityModule;
import com.talvonix.base.injection.BonusSpecialsActivityModule;
import com.talvonix.base.injection.module.CacheFactory;
import com.talvonix.base.injection.module.CartSheetFragmentModule;
import com.talvonix.base.injection.CashbackActivityModule;
import com.talvonix.base.injection.module.CatalogFragmentModule;
import com.talvonix.base.injection.module.CatalogListFragmentModule;
import com.talvonix.base.injection.CheckoutActivityModule;
import com.talvonix.base.injection.CheckoutAddAddressActivityModule;
import com.talvonix.base.injection.CheckoutAddressActivityModule;
import com.talvonix.base.injection.module.CheckoutFragmentModule;
import com.talvonix.base.injection.CheckoutPaymentActivityModule;
import com.talvonix.base.injection.CheckoutPaymentCardsActivityModule;
import com.talvonix.base.injection.module.CheckoutPaymentFragmentModule;
import com.talvonix.base.injection.CheckoutPaymentMoneyActivityModule;
import com.talvonix.base.injection.module.CheckoutSummaryFragmentModule;
import com.talvonix.base.injection.CheckoutTimeActivityModule;
import com.talvonix.base.injection.ClientFactory;
import com.talvonix.base.injection.module.DataSourceFactory;
import com.talvonix.base.injection.DeliveryOrderDetailsActivityModule;
import com.talvonix.base.injection.DeliveryTypeActivityModule;
import com.talvonix.base.injection.FeedbackActivityModule;
import com.talvonix.base.injection.GiftActivityModule;
import com.talvonix.base.injection.module.GsonFactory;
import com.talvonix.base.injection.LoginActivityModule;
import com.talvonix.base.injection.module.LoginFragmentModule;
import com.talvonix.base.injection.module.LoginPhoneFragmentModule;
import com.talvonix.base.injection.MainActivityModule;
import com.talvonix.base.injection.module.MainFragmentModule;
import com.talvonix.base.injection.ModeSelectActivityModule;
import com.talvonix.base.injection.NetworkModule;
import com.talvonix.base.injection.module.OkHttpClientFactory;
import com.talvonix.base.injection.PickupOrderDetailsActivityModule;
import com.talvonix.base.injection.PositionDetailsActivityModule;
import com.talvonix.base.injection.RestaurantAddressActivityModule;
import com.talvonix.base.injection.SelectCityActivityModule;
import com.talvonix.base.injection.SplashActivityModule;
import com.talvonix.base.injection.module.SplashFragmentModule;
import com.talvonix.base.injection.TypeAddressActivityModule;
import com.talvonix.base.injection.WebActivityModule;
import com.talvonix.base.injection.module.WebFragmentModule;
import com.talvonix.base.ui.actions.ActionsFragment;
import com.talvonix.base.ui.address.RestaurantAddressActivity;
import com.talvonix.base.ui.cashback.CashbackActivity;
import com.talvonix.base.ui.catalog.details.PositionDetailsActivity;
import com.talvonix.base.ui.checkout.CheckoutActivity;
import com.talvonix.base.ui.checkout.address.AddressSelectionFragment;
import com.talvonix.base.ui.checkout.address.CheckoutAddressActivity;
import com.talvonix.base.ui.checkout.address.add.CheckoutAddAddressActivity;
import com.talvonix.base.ui.checkout.address.type.TypeAddressActivity;
import com.talvonix.base.ui.checkout.bonus.BonusPaymentActivity;
import com.talvonix.base.ui.checkout.delivery.DeliveryTypeActivity;
import com.talvonix.base.ui.checkout.payment.CheckoutPaymentActivity;
import com.talvonix.base.ui.checkout.payment.cards.CheckoutPaymentCardsActivity;
import com.talvonix.base.ui.checkout.payment.money.CheckoutPaymentMoneyActivity;
import com.talvonix.base.ui.checkout.specials.BonusSpecialsActivity;
import com.talvonix.base.ui.checkout.time.CheckoutTimeActivity;
import com.talvonix.base.ui.city.SelectCityActivity;
import com.talvonix.base.ui.feedback.FeedbackActivity;
import com.talvonix.base.ui.gift.GiftActivity;
import com.talvonix.base.ui.login.LoginActivity;
import com.talvonix.base.ui.main.MainActivity;
import com.talvonix.base.ui.mode.ModeSelectActivity;
import com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsActivity;
import com.talvonix.base.ui.order.details.pickup.PickupOrderDetailsActivity;
import com.talvonix.base.ui.order.list.ActiveOrdersActivity;
import com.talvonix.base.ui.splash.SplashActivity;
import com.talvonix.base.ui.web.WebActivity;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

// Dagger component wiring the Android injectors of the app together with its network stack.
public final class AppComponentImpl implements AppComponent {
  /**
   * Each provider here returns a fresh fragment subcomponent builder. Field names do not always
   * match the builder type; the declared type is authoritative.
   */
  private Provider<WebFragmentModule.WebFragmentSubcomponent.Builder> webBuilderProvider;

  private Provider<CheckoutFragmentModule.CheckoutFragmentSubcomponent.Builder> checkoutFragmentProvider;

  private Provider<CheckoutPaymentFragmentModule.CheckoutPaymentSubcomponent.Builder> checkoutPaymentFragmentProvider;

  private Provider<AddressSelectionFragmentModule.CartSubcomponent.Builder> addressBuilderProvider;

  private Provider<CheckoutSummaryFragmentModule.CheckoutSummarySubcomponent.Builder> checkoutSummaryBuilderProvider;

  private Provider<CatalogFragmentModule.CatalogSubcomponent.Builder> catalogBuilderProvider;

  private Provider<CatalogListFragmentModule.CatalogListSubcomponent.Builder> catalogListBuilderProvider;

  private Provider<LoginFragmentModule.LoginSubcomponent.Builder> loginBuilderProvider;

  private Provider<LoginPhoneFragmentModule.LoginPhoneSubcomponent.Builder> loginPhoneBuilderProvider;

  private Provider<AddressPickerFragmentModule.AddressPickerSubcomponent.Builder> addressPickerBuilderProvider;

  private Provider<MainFragmentModule.MainSubcomponent.Builder> mainFragmentBuilderProvider;

  private Provider<ActionsFragmentModule.ComponentSubcomponentFactory.ComponentSubcomponentBuilder> actionsBuilderProvider;

  private Provider<CartSheetFragmentModule.CartSheetSubcomponent.Builder> cartSheetBuilderProvider;

  private Provider<AddressListFragmentModule.AddressSubcomponent.Builder> addressListBuilderProvider;

  private Provider<AddressDetailFragmentModule.AddressDetailSubcomponent.Builder> addressDetailBuilderProvider;

  private Provider<SplashFragmentModule.SplashSubcomponent.Builder> splashFragmentBuilderProvider;

  /**
   * This holds the single memoized RxBus, shared by everything this component builds.
   */
  private Provider<RxBus> appSettingsProvider;

  /**
   * The same App that seeded the builder; it is never null after construction.
   */
  private App app;

  private Provider<com.google.a.f> gsonProvider;

  /**
   * This factory is kept unmemoized. Each get() delegates straight to CacheFactory.
   */
  private CacheFactory cacheModuleProvider;

  private Provider<App> appProvider;

  /**
   * This yields PreferenceStore instances despite the field name. It has no DoubleCheck wrapper.
   */
  private PreferenceStoreFactory networkModuleProvider;

  private Provider<okhttp3.u> okHttpClientProvider;

  private Provider<okhttp3.x> okHttpClientProvider2;

  /**
   * This yields ErrorPresenter instances. It has no DoubleCheck wrapper, so each get() builds
   * through the factory.
   */
  private ErrorPresenterFactory repositoryProvider;

  private Provider<e.s> apiServiceProvider;

  private Provider<ApiService> dataSourceProvider;

  private Provider<AnalyticsTracker> repositoryProvider2;

  /**
   * These are the Activity builder providers. Each one is registered under the Activity class
   * given in mapOfClassOfAndProviderOfFactoryOf().
   */
  private Provider<MainActivityModule.MainSubcomponentFactory.MainSubcomponentBuilder> activityInjectorsProvider;

  private Provider<CheckoutPaymentCardsActivityModule.CheckoutPaymentCardsSubcomponentFactory.CheckoutPaymentCardsSubcomponentBuilder> activeOrdersBuilder;

  private Provider<SplashActivityModule.SplashSubcomponentFactory.SplashSubcomponentBuilder> splashBuilderProvider;

  private Provider<FeedbackActivityModule.FeedbackSubcomponentFactory.FeedbackSubcomponentBuilder> basketBuilderProvider;

  private Provider<WebActivityModule.WebSubcomponentFactory.WebSubcomponentBuilder> webActivityBuilderProvider;

  private Provider<CheckoutActivityModule.CheckoutSubcomponentFactory.CheckoutSubcomponentBuilder> checkoutActivityBuilderProvider;

  private Provider<CheckoutPaymentActivityModule.CheckoutPaymentSubcomponentFactory.CheckoutPaymentSubcomponentBuilder> checkoutPaymentProvider;

  private Provider<CheckoutPaymentMoneyActivityModule.CheckoutPaymentMoneySubcomponentFactory.CheckoutPaymentMoneySubcomponentBuilder> checkoutPaymentMoneyBuilderProvider;

  private Provider<CheckoutAddressActivityModule.CheckoutAddressSubcomponentFactory.CheckoutAddressSubcomponentBuilder> checkoutAddressBuilderProvider;

  private Provider<CheckoutAddAddressActivityModule.CheckoutAddAddressSubcomponentFactory.CheckoutAddAddressSubcomponentBuilder> checkoutAddAddressBuilderProvider;

  private Provider<CheckoutTimeActivityModule.CheckoutTimeSubcomponentFactory.CheckoutTimeSubcomponentBuilder> checkoutTimeBuilderProvider;

  private Provider<SelectCityActivityModule.SelectCitySubcomponentFactory.SelectCitySubcomponentBuilder> selectCityBuilderProvider;

  private Provider<LoginActivityModule.LoginSubcomponentFactory.LoginSubcomponentBuilder> loginActivityBuilderProvider;

  private Provider<GiftActivityModule.GiftSubcomponentFactory.GiftSubcomponentBuilder> giftBuilderProvider;

  private Provider<BonusPaymentActivityModule.BonusPaymentSubcomponentFactory.BonusPaymentSubcomponentBuilder> specialsBuilderProvider;

  private Provider<BonusSpecialsActivityModule.BonusSpecialsSubcomponentFactory.BonusSpecialsSubcomponentBuilder> bonusBuilderProvider;

  private Provider<PositionDetailsActivityModule.PositionDetailsSubcomponentFactory.PositionDetailsSubcomponentBuilder> positionDetailsBuilderProvider;

  private Provider<TypeAddressActivityModule.TypeAddressSubcomponentFactory.TypeAddressSubcomponentBuilder> searchBuilderProvider;

  private Provider<ModeSelectActivityModule.ModeSelectSubcomponentFactory.ModeSelectSubcomponentBuilder> addressSubcomponentProvider;

  private Provider<RestaurantAddressActivityModule.RestaurantAddressSubcomponentFactory.RestaurantAddressSubcomponentBuilder> checkoutSummarySubcomponentProvider;

  private Provider<DeliveryTypeActivityModule.DeliveryTypeSubcomponentFactory.DeliveryTypeSubcomponentBuilder> mainBuilderProvider;

  private Provider<PickupOrderDetailsActivityModule.PickupOrderDetailsSubcomponentFactory.PickupOrderDetailsSubcomponentBuilder> activeOrdersActivityBuilder;

  private Provider<DeliveryOrderDetailsActivityModule.DeliveryOrderDetailsSubcomponentFactory.DeliveryOrderDetailsSubcomponentBuilder> bonusSpecialsActivityBuilder;

  private Provider<ActiveOrdersActivityModule.ActiveOrdersSubcomponent.Builder> orderScreenProvider;

  private Provider<CashbackActivityModule.CashbackSubcomponentFactory.CashbackSubcomponentBuilder> cashbackBuilderProvider;

  /**
   * Only builder() can reach this constructor, so every instance has passed AppBuilder.build():
   * the App is non-null and a NetworkModule is present. initialize() fills every provider field
   * before any injection can run.
   */
  private AppComponentImpl(AppBuilder appBuilders) {
    this.initialize(appBuilders);
  }

  public static AppComponent.Builder builder() {
    return new AppBuilder();
  }

  /**
   * The map is keyed by Activity class, with one entry per injectable Activity: 25 entries,
   * matching the size hint passed to newMapBuilder. Field names do not match their keys, so go by
   * the class on each put(); for example, activeOrdersBuilder serves CheckoutPaymentCardsActivity
   * and orderScreenProvider serves ActiveOrdersActivity. An Activity that is missing here makes
   * DispatchingAndroidInjector throw when that Activity asks to be injected. If you add an entry,
   * raise the size hint with it.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> mapOfClassOfAndProviderOfFactoryOf() {
    return MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(25).put(MainActivity.class, (Provider)activityInjectorsProvider).put(CheckoutPaymentCardsActivity.class, (Provider)activeOrdersBuilder).put(SplashActivity.class, (Provider)splashBuilderProvider).put(FeedbackActivity.class, (Provider)basketBuilderProvider).put(WebActivity.class, (Provider)webActivityBuilderProvider).put(CheckoutActivity.class, (Provider)checkoutActivityBuilderProvider).put(CheckoutPaymentActivity.class, (Provider)checkoutPaymentProvider).put(CheckoutPaymentMoneyActivity.class, (Provider)checkoutPaymentMoneyBuilderProvider).put(CheckoutAddressActivity.class, (Provider)checkoutAddressBuilderProvider).put(CheckoutAddAddressActivity.class, (Provider)checkoutAddAddressBuilderProvider).put(CheckoutTimeActivity.class, (Provider)checkoutTimeBuilderProvider).put(SelectCityActivity.class, (Provider)selectCityBuilderProvider).put(LoginActivity.class, (Provider)loginActivityBuilderProvider).put(GiftActivity.class, (Provider)giftBuilderProvider).put(BonusPaymentActivity.class, (Provider)specialsBuilderProvider).put(BonusSpecialsActivity.class, (Provider)bonusBuilderProvider).put(PositionDetailsActivity.class, (Provider)positionDetailsBuilderProvider).put(TypeAddressActivity.class, (Provider)searchBuilderProvider).put(ModeSelectActivity.class, (Provider)addressSubcomponentProvider).put(RestaurantAddressActivity.class, (Provider)checkoutSummarySubcomponentProvider).put(DeliveryTypeActivity.class, (Provider)mainBuilderProvider).put(PickupOrderDetailsActivity.class, (Provider)activeOrdersActivityBuilder).put(DeliveryOrderDetailsActivity.class, (Provider)bonusSpecialsActivityBuilder).put(ActiveOrdersActivity.class, (Provider)orderScreenProvider).put(CashbackActivity.class, (Provider)cashbackBuilderProvider).build();
  }

  /**
   * A new dispatcher and map are built on each call. injectApp calls this once per App injection.
   */
  private DispatchingAndroidInjector<Activity> activityInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(mapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * The map is empty, so no BroadcastReceiver can be injected through this component. Dispatching
   * one throws.
   */
  private DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections
        .<Class<? extends BroadcastReceiver>, Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>emptyMap());
  }

  /**
   * The map is empty for android.app.Fragment, so dispatching a framework Fragment through the App
   * throws.
   */
  private DispatchingAndroidInjector<Fragment> fragmentInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections
        .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>emptyMap());
  }

  /**
   * The map is empty, so injecting a Service through this component throws.
   */
  private DispatchingAndroidInjector<Service> serviceInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections
        .<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>emptyMap());
  }

  /**
   * The map is empty, so injecting a ContentProvider through this component throws.
   */
  private DispatchingAndroidInjector<ContentProvider> contentProviderInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections
        .<Class<? extends ContentProvider>, Provider<AndroidInjector.Factory<? extends ContentProvider>>>emptyMap());
  }

  /**
   * Each call builds a new PreferenceStore from the App and the shared Gson instance. It reads
   * gsonProvider, so it is only usable after initialize().
   */
  private PreferenceStore analyticsTracker() {
    return new PreferenceStore(app, gsonProvider.get());
  }

  /**
   * Each call returns a new ErrorPresenter. The RxBus inside it is the shared singleton, but the
   * PreferenceStore is created fresh by the call above.
   */
  private ErrorPresenter provideRepository() {
    return new ErrorPresenter(appSettingsProvider.get(), analyticsTracker());
  }

  /**
   * Order matters here. Each factory below keeps the provider references it is given at creation
   * time, so a dependency must be assigned before the line that uses it. For example, moving the
   * PreferenceStoreFactory line above the gsonProvider line would hand it a null provider, and it
   * would fail only on the first get(). The raw (Provider) casts are needed because the factory
   * signatures take wider generic types than the fields declare, which is why unchecked and
   * rawtypes warnings are suppressed.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final AppBuilder appBuilders) {
    // Every get() returns a new builder. Two launches of the same Activity type therefore never
    // share a seeded instance or a subcomponent.
    this.activityInjectorsProvider = new Provider<MainActivityModule.MainSubcomponentFactory.MainSubcomponentBuilder>() {
      @Override
      public MainActivityModule.MainSubcomponentFactory.MainSubcomponentBuilder get() {
        return new MainBuilder();
      }
    };;
    this.activeOrdersBuilder = new Provider<CheckoutPaymentCardsActivityModule.CheckoutPaymentCardsSubcomponentFactory.CheckoutPaymentCardsSubcomponentBuilder>() {
      @Override
      public CheckoutPaymentCardsActivityModule.CheckoutPaymentCardsSubcomponentFactory.CheckoutPaymentCardsSubcomponentBuilder get() {
        return new CheckoutPaymentCardsActivitySubcomponentBuilder();
      }
    };;
    this.splashBuilderProvider = new Provider<SplashActivityModule.SplashSubcomponentFactory.SplashSubcomponentBuilder>() {
      @Override
      public SplashActivityModule.SplashSubcomponentFactory.SplashSubcomponentBuilder get() {
        return new SplashBuilder();
      }
    };;
    this.basketBuilderProvider = new Provider<FeedbackActivityModule.FeedbackSubcomponentFactory.FeedbackSubcomponentBuilder>() {
      @Override
      public FeedbackActivityModule.FeedbackSubcomponentFactory.FeedbackSubcomponentBuilder get() {
        return new FeedbackActivityBuilder();
      }
    };;
    this.webActivityBuilderProvider = new Provider<WebActivityModule.WebSubcomponentFactory.WebSubcomponentBuilder>() {
      @Override
      public WebActivityModule.WebSubcomponentFactory.WebSubcomponentBuilder get() {
        return new WebActivityBuilder();
      }
    };;
    this.checkoutActivityBuilderProvider = new Provider<CheckoutActivityModule.CheckoutSubcomponentFactory.CheckoutSubcomponentBuilder>() {
      @Override
      public CheckoutActivityModule.CheckoutSubcomponentFactory.CheckoutSubcomponentBuilder get() {
        return new CheckoutActivityBuilder();
      }
    };;
    this.checkoutPaymentProvider = new Provider<CheckoutPaymentActivityModule.CheckoutPaymentSubcomponentFactory.CheckoutPaymentSubcomponentBuilder>() {
      @Override
      public CheckoutPaymentActivityModule.CheckoutPaymentSubcomponentFactory.CheckoutPaymentSubcomponentBuilder get() {
        return new CheckoutPaymentActivityBuilder();
      }
    };;
    this.checkoutPaymentMoneyBuilderProvider = new Provider<CheckoutPaymentMoneyActivityModule.CheckoutPaymentMoneySubcomponentFactory.CheckoutPaymentMoneySubcomponentBuilder>() {
      @Override
      public CheckoutPaymentMoneyActivityModule.CheckoutPaymentMoneySubcomponentFactory.CheckoutPaymentMoneySubcomponentBuilder get() {
        return new CheckoutPaymentMoneyActivityBuilder();
      }
    };;
    this.checkoutAddressBuilderProvider = new Provider<CheckoutAddressActivityModule.CheckoutAddressSubcomponentFactory.CheckoutAddressSubcomponentBuilder>() {
      @Override
      public CheckoutAddressActivityModule.CheckoutAddressSubcomponentFactory.CheckoutAddressSubcomponentBuilder get() {
        return new CheckoutAddressActivityBuilder();
      }
    };;
    this.checkoutAddAddressBuilderProvider = new Provider<CheckoutAddAddressActivityModule.CheckoutAddAddressSubcomponentFactory.CheckoutAddAddressSubcomponentBuilder>() {
      @Override
      public CheckoutAddAddressActivityModule.CheckoutAddAddressSubcomponentFactory.CheckoutAddAddressSubcomponentBuilder get() {
        return new CheckoutAddAddressActivityBuilder();
      }
    };;
    this.checkoutTimeBuilderProvider = new Provider<CheckoutTimeActivityModule.CheckoutTimeSubcomponentFactory.CheckoutTimeSubcomponentBuilder>() {
      @Override
      public CheckoutTimeActivityModule.CheckoutTimeSubcomponentFactory.CheckoutTimeSubcomponentBuilder get() {
        return new CheckoutTimeActivityBuilder();
      }
    };;
    this.selectCityBuilderProvider = new Provider<SelectCityActivityModule.SelectCitySubcomponentFactory.SelectCitySubcomponentBuilder>() {
      @Override
      public SelectCityActivityModule.SelectCitySubcomponentFactory.SelectCitySubcomponentBuilder get() {
        return new SelectCityActivityBuilder();
      }
    };;
    this.loginActivityBuilderProvider = new Provider<LoginActivityModule.LoginSubcomponentFactory.LoginSubcomponentBuilder>() {
      @Override
      public LoginActivityModule.LoginSubcomponentFactory.LoginSubcomponentBuilder get() {
        return new LoginActivityBuilder();
      }
    };;
    this.giftBuilderProvider = new Provider<GiftActivityModule.GiftSubcomponentFactory.GiftSubcomponentBuilder>() {
      @Override
      public GiftActivityModule.GiftSubcomponentFactory.GiftSubcomponentBuilder get() {
        return new GiftActivityBuilder();
      }
    };;
    this.specialsBuilderProvider = new Provider<BonusPaymentActivityModule.BonusPaymentSubcomponentFactory.BonusPaymentSubcomponentBuilder>() {
      @Override
      public BonusPaymentActivityModule.BonusPaymentSubcomponentFactory.BonusPaymentSubcomponentBuilder get() {
        return new BonusPaymentSubcomponentBuilder();
      }
    };;
    this.bonusBuilderProvider = new Provider<BonusSpecialsActivityModule.BonusSpecialsSubcomponentFactory.BonusSpecialsSubcomponentBuilder>() {
      @Override
      public BonusSpecialsActivityModule.BonusSpecialsSubcomponentFactory.BonusSpecialsSubcomponentBuilder get() {
        return new BonusSpecialsActivityBuilder();
      }
    };;
    this.positionDetailsBuilderProvider = new Provider<PositionDetailsActivityModule.PositionDetailsSubcomponentFactory.PositionDetailsSubcomponentBuilder>() {
      @Override
      public PositionDetailsActivityModule.PositionDetailsSubcomponentFactory.PositionDetailsSubcomponentBuilder get() {
        return new PositionDetailsSubcomponentBuilder();
      }
    };;
    this.searchBuilderProvider = new Provider<TypeAddressActivityModule.TypeAddressSubcomponentFactory.TypeAddressSubcomponentBuilder>() {
      @Override
      public TypeAddressActivityModule.TypeAddressSubcomponentFactory.TypeAddressSubcomponentBuilder get() {
        return new TypeAddressBuilder();
      }
    };;
    this.addressSubcomponentProvider = new Provider<ModeSelectActivityModule.ModeSelectSubcomponentFactory.ModeSelectSubcomponentBuilder>() {
      @Override
      public ModeSelectActivityModule.ModeSelectSubcomponentFactory.ModeSelectSubcomponentBuilder get() {
        return new ModeSelectBuilder();
      }
    };;
    this.checkoutSummarySubcomponentProvider = new Provider<RestaurantAddressActivityModule.RestaurantAddressSubcomponentFactory.RestaurantAddressSubcomponentBuilder>() {
      @Override
      public RestaurantAddressActivityModule.RestaurantAddressSubcomponentFactory.RestaurantAddressSubcomponentBuilder get() {
        return new RestaurantAddressBuilder();
      }
    };;
    this.mainBuilderProvider = new Provider<DeliveryTypeActivityModule.DeliveryTypeSubcomponentFactory.DeliveryTypeSubcomponentBuilder>() {
      @Override
      public DeliveryTypeActivityModule.DeliveryTypeSubcomponentFactory.DeliveryTypeSubcomponentBuilder get() {
        return new DeliveryTypeBuilder();
      }
    };;
    this.activeOrdersActivityBuilder = new Provider<PickupOrderDetailsActivityModule.PickupOrderDetailsSubcomponentFactory.PickupOrderDetailsSubcomponentBuilder>() {
      @Override
      public PickupOrderDetailsActivityModule.PickupOrderDetailsSubcomponentFactory.PickupOrderDetailsSubcomponentBuilder get() {
        return new PickupDetailsSubcomponentBuilder();
      }
    };;
    this.bonusSpecialsActivityBuilder = new Provider<DeliveryOrderDetailsActivityModule.DeliveryOrderDetailsSubcomponentFactory.DeliveryOrderDetailsSubcomponentBuilder>() {
      @Override
      public DeliveryOrderDetailsActivityModule.DeliveryOrderDetailsSubcomponentFactory.DeliveryOrderDetailsSubcomponentBuilder get() {
        return new DeliveryDetailsSubcomponentBuilder();
      }
    };;
    this.orderScreenProvider = new Provider<ActiveOrdersActivityModule.ActiveOrdersSubcomponent.Builder>() {
      @Override
      public ActiveOrdersActivityModule.ActiveOrdersSubcomponent.Builder get() {
        return new ActiveOrdersActivityBuilder();
      }
    };;
    this.cashbackBuilderProvider = new Provider<CashbackActivityModule.CashbackSubcomponentFactory.CashbackSubcomponentBuilder>() {
      @Override
      public CashbackActivityModule.CashbackSubcomponentFactory.CashbackSubcomponentBuilder get() {
        return new CashbackActivityBuilder();
      }
    };;
    // These are the fragment subcomponent builder providers. As with the Activity ones, each get()
    // yields a fresh, unseeded builder. None of them is placed in the Fragment map above.
    this.webBuilderProvider = new Provider<WebFragmentModule.WebFragmentSubcomponent.Builder>() {
      @Override
      public WebFragmentModule.WebFragmentSubcomponent.Builder get() {
        return new WebFragmentBuilder();
      }
    };;
    this.checkoutFragmentProvider = new Provider<CheckoutFragmentModule.CheckoutFragmentSubcomponent.Builder>() {
      @Override
      public CheckoutFragmentModule.CheckoutFragmentSubcomponent.Builder get() {
        return new CheckoutFragmentBuilder2();
      }
    };;
    this.checkoutPaymentFragmentProvider = new Provider<CheckoutPaymentFragmentModule.CheckoutPaymentSubcomponent.Builder>() {
      @Override
      public CheckoutPaymentFragmentModule.CheckoutPaymentSubcomponent.Builder get() {
        return new CheckoutFragmentBuilder();
      }
    };;
    this.addressBuilderProvider = new Provider<AddressSelectionFragmentModule.CartSubcomponent.Builder>() {
      @Override
      public AddressSelectionFragmentModule.CartSubcomponent.Builder get() {
        return new AddressActivityBuilder();
      }
    };;
    this.checkoutSummaryBuilderProvider = new Provider<CheckoutSummaryFragmentModule.CheckoutSummarySubcomponent.Builder>() {
      @Override
      public CheckoutSummaryFragmentModule.CheckoutSummarySubcomponent.Builder get() {
        return new CheckoutScreenBuilder();
      }
    };;
    this.catalogBuilderProvider = new Provider<CatalogFragmentModule.CatalogSubcomponent.Builder>() {
      @Override
      public CatalogFragmentModule.CatalogSubcomponent.Builder get() {
        return new CatalogListScreenBuilder();
      }
    };;
    this.catalogListBuilderProvider = new Provider<CatalogListFragmentModule.CatalogListSubcomponent.Builder>() {
      @Override
      public CatalogListFragmentModule.CatalogListSubcomponent.Builder get() {
        return new CatalogDetailScreenBuilder();
      }
    };;
    this.loginBuilderProvider = new Provider<LoginFragmentModule.LoginSubcomponent.Builder>() {
      @Override
      public LoginFragmentModule.LoginSubcomponent.Builder get() {
        return new LoginScreenBuilder();
      }
    };;
    this.loginPhoneBuilderProvider = new Provider<LoginPhoneFragmentModule.LoginPhoneSubcomponent.Builder>() {
      @Override
      public LoginPhoneFragmentModule.LoginPhoneSubcomponent.Builder get() {
        return new LoginFragmentBuilder();
      }
    };;
    this.addressPickerBuilderProvider = new Provider<AddressPickerFragmentModule.AddressPickerSubcomponent.Builder>() {
      @Override
      public AddressPickerFragmentModule.AddressPickerSubcomponent.Builder get() {
        return new SettingsFragmentBuilder();
      }
    };;
    this.mainFragmentBuilderProvider = new Provider<MainFragmentModule.MainSubcomponent.Builder>() {
      @Override
      public MainFragmentModule.MainSubcomponent.Builder get() {
        return new ProfileFragmentBuilder2();
      }
    };;
    this.actionsBuilderProvider = new Provider<ActionsFragmentModule.ComponentSubcomponentFactory.ComponentSubcomponentBuilder>() {
      @Override
      public ActionsFragmentModule.ComponentSubcomponentFactory.ComponentSubcomponentBuilder get() {
        return new ProfileFragmentBuilder();
      }
    };;
    this.cartSheetBuilderProvider = new Provider<CartSheetFragmentModule.CartSheetSubcomponent.Builder>() {
      @Override
      public CartSheetFragmentModule.CartSheetSubcomponent.Builder get() {
        return new CartSheetBuilder();
      }
    };;
    this.addressListBuilderProvider = new Provider<AddressListFragmentModule.AddressSubcomponent.Builder>() {
      @Override
      public AddressListFragmentModule.AddressSubcomponent.Builder get() {
        return new AddressListBuilder();
      }
    };;
    this.addressDetailBuilderProvider = new Provider<AddressDetailFragmentModule.AddressDetailSubcomponent.Builder>() {
      @Override
      public AddressDetailFragmentModule.AddressDetailSubcomponent.Builder get() {
        return new AddressScreenBuilder();
      }
    };;
    this.splashFragmentBuilderProvider = new Provider<SplashFragmentModule.SplashSubcomponent.Builder>() {
      @Override
      public SplashFragmentModule.SplashSubcomponent.Builder get() {
        return new DetailsScreenBuilder();
      }
    };;
    // DoubleCheck memoizes, so every consumer shares one RxBus for the life of this component.
    // That includes ErrorPresenter instances built through repositoryProvider.
    this.appSettingsProvider = DoubleCheck.provider(RxBusFactory.getInstance());;
    this.app = appBuilders.app;
    // Gson is built once and shared. PreferenceStore and the API factory both read it, so those
    // lines must stay below this one.
    this.gsonProvider = DoubleCheck.provider(GsonFactory.create(appBuilders.moduleInstance));
    // This is not wrapped in DoubleCheck. Whether the cache object is shared depends only on
    // CacheFactory, not on this component.
    this.cacheModuleProvider = CacheFactory.create(appBuilders.moduleInstance);
    // InstanceFactory hands back this exact App on every get(). AppBuilder has already rejected a
    // null App, so the wrap cannot fail here.
    this.appProvider = InstanceFactory.create(appBuilders.app);
    // This depends on appProvider and gsonProvider, so both must be assigned above. It is left
    // unmemoized, so each consumer's get() goes straight to PreferenceStoreFactory.
    this.networkModuleProvider = PreferenceStoreFactory.create((Provider) appProvider, gsonProvider);
    // The first client level is memoized over the App and the PreferenceStore provider. The line
    // below wraps it, so it has to be created first.
    this.okHttpClientProvider = DoubleCheck.provider(ClientFactory.create(appBuilders.moduleInstance, (Provider) appProvider, networkModuleProvider));
    // This combines the cache provider with the client from the line above. DoubleCheck makes
    // every API call path share this one instance.
    this.okHttpClientProvider2 = DoubleCheck.provider(OkHttpClientFactory.create(appBuilders.moduleInstance, cacheModuleProvider, okHttpClientProvider));
    // ErrorPresenter instances pair the shared RxBus with a PreferenceStore. The API factory on
    // the next line takes this provider, so it must exist first.
    this.repositoryProvider = ErrorPresenterFactory.create(appSettingsProvider, networkModuleProvider);
    // This is the last step of the network chain. It needs Gson, the combined client and the error
    // presenter provider, and the result is memoized.
    this.apiServiceProvider = DoubleCheck.provider(ApiServiceFactory.create(appBuilders.moduleInstance, gsonProvider, okHttpClientProvider2, repositoryProvider));
    // ApiService is memoized over the single API object above, so all screens see one ApiService.
    this.dataSourceProvider = DoubleCheck.provider(DataSourceFactory.create(appBuilders.moduleInstance, apiServiceProvider));
    // This needs only the App, so its place in the chain is free. It is still memoized, giving one
    // AnalyticsTracker.
    this.repositoryProvider2 = DoubleCheck.provider(AnalyticsTrackerFactory.create((Provider) appProvider));
  }

  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * All five dispatchers are set before the injected flag. If injectSetInjected ran earlier, the
   * App would report itself injected while some injector fields were still unset.
   */
  private App injectApp(App instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(instance, activityInjector());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, broadcastReceiverInjector());
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
    DaggerApplication_MembersInjector.injectServiceInjector(instance, serviceInjector());
    DaggerApplication_MembersInjector.injectContentProviderInjector(instance, contentProviderInjector());
    // This must stay last. It flips the App's injected flag only once every injector field is in
    // place.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    return instance;
  }

  /**
   * This builder is seeded with one ActionsFragment and yields its subcomponent. It serves
   * actionsBuilderProvider despite its name.
   */
  private final class ProfileFragmentBuilder extends ActionsFragmentModule.ComponentSubcomponentFactory.ComponentSubcomponentBuilder {
    private ActionsFragment fragmentHolder;

    @Override
    public ActionsFragmentModule.ComponentSubcomponentFactory build() {
      // Calling build() without seedInstance() fails fast with IllegalStateException. This stops a
      // subcomponent from being created with no fragment to inject.
      if (fragmentHolder == null) {
        throw new IllegalStateException(ActionsFragment.class.getCanonicalName() + " must be set");
      }
      return new ProductDetailSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ActionsFragment instance) {
      // A null fragment is rejected here with NullPointerException, so build() never sees a null
      // after a seed. A second seed replaces the first.
      this.fragmentHolder = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * This builder is seeded with one AddressSelectionFragment and returns the CartSubcomponent type
   * declared by AddressSelectionFragmentModule.
   */
  private final class AddressActivityBuilder extends AddressSelectionFragmentModule.CartSubcomponent.Builder {
    private AddressSelectionFragment fragmentHolder;

    @Override
    public AddressSelectionFragmentModule.CartSubcomponent build() {
      // This guards against build() before seedInstance(). The message names the fragment class
      // that was expected.
      if (fragmentHolder == null) {
        throw new IllegalStateException(AddressSelectionFragment.class.getCanonicalName() + " must be set");
      }
      return new AddressFragmentSubcomponent(this);
    }

    @Override
    public void seedInstance(AddressSelectionFragment instance) {
      // Null is rejected at seed time, not at build time.
      this.fragmentHolder = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * This builder is seeded with one CheckoutAddAddressActivity. Each launch gets its own builder
   * from checkoutAddAddressBuilderProvider.
   */
  private final class CheckoutAddAddressActivityBuilder extends CheckoutAddAddressActivityModule.CheckoutAddAddressSubcomponentFactory.CheckoutAddAddressSubcomponentBuilder {
    private CheckoutAddAddressActivity activity;

    @Override
    public CheckoutAddAddressActivityModule.CheckoutAddAddressSubcomponentFactory build() {
      // An unseeded build() throws IllegalStateException rather than creating a subcomponent with
      // no Activity.
      if (activity == null) {
        throw new IllegalStateException(CheckoutAddAddressActivity.class.getCanonicalName() + " must be set");
      }
      return new CheckoutAddAddressSubcomponent(this);
    }

    @Override
    public void seedInstance(CheckoutAddAddressActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * This builder is seeded with one CheckoutAddressActivity, and build() refuses to run until it
   * is seeded.
   */
  private final class CheckoutAddressActivityBuilder extends CheckoutAddressActivityModule.CheckoutAddressSubcomponentFactory.CheckoutAddressSubcomponentBuilder {
    private CheckoutAddressActivity activity;

    @Override
    public CheckoutAddressActivityModule.CheckoutAddressSubcomponentFactory build() {
      if (activity == null) {
        throw new IllegalStateException(CheckoutAddressActivity.class.getCanonicalName() + " must be set");
      }
      return new CheckoutAddressSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CheckoutAddressActivity instance) {
      // A null Activity is rejected here with NullPointerException.
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * This builder is seeded with one CheckoutPaymentMoneyActivity and follows the same
   * seed-then-build rule.
   */
  private final class CheckoutPaymentMoneyActivityBuilder extends CheckoutPaymentMoneyActivityModule.CheckoutPaymentMoneySubcomponentFactory.CheckoutPaymentMoneySubcomponentBuilder {
    private CheckoutPaymentMoneyActivity activity;

    @Override
    public CheckoutPaymentMoneyActivityModule.CheckoutPaymentMoneySubcomponentFactory build() {
      if (activity == null) {
        throw new IllegalStateException(CheckoutPaymentMoneyActivity.class.getCanonicalName() + " must be set");
      }
      return new CheckoutPaymentMoneySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CheckoutPaymentMoneyActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * This builder is seeded with one CheckoutPaymentActivity. It is reached through
   * checkoutPaymentProvider.
   */
  private final class CheckoutPaymentActivityBuilder extends CheckoutPaymentActivityModule.CheckoutPaymentSubcomponentFactory.CheckoutPaymentSubcomponentBuilder {
    private CheckoutPaymentActivity activity;

    @Override
    public CheckoutPaymentActivityModule.CheckoutPaymentSubcomponentFactory build() {
      if (activity == null) {
        throw new IllegalStateException(CheckoutPaymentActivity.class.getCanonicalName() + " must be set");
      }
      return new CheckoutPaymentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CheckoutPaymentActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * This builder is seeded with one CheckoutPaymentCardsActivity. It is registered under the field
   * activeOrdersBuilder.
   */
  private final class CheckoutPaymentCardsActivitySubcomponentBuilder extends CheckoutPaymentCardsActivityModule.CheckoutPaymentCardsSubcomponentFactory.CheckoutPaymentCardsSubcomponentBuilder {
    private CheckoutPaymentCardsActivity activity;

    @Override
    public CheckoutPaymentCardsActivityModule.CheckoutPaymentCardsSubcomponentFactory build() {
      if (activity == null) {
        throw new IllegalStateException(CheckoutPaymentCardsActivity.class.getCanonicalName() + " must be set");
      }
      // The subcomponent receives this builder, so it can read the seeded Activity.
      return new CheckoutPaymentCardsInjector(this);
    }

    @Override
    public void seedInstance(CheckoutPaymentCardsActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * This builds the root component. The App is mandatory, and the NetworkModule falls back to a
   * default instance.
   */
  private static final class AppBuilder extends AppComponent.Builder {
    private NetworkModule moduleInstance;

    private App app;

    @Override
    public AppComponent build() {
      // If no NetworkModule was supplied, a default one is created. Every factory in initialize()
      // can then rely on moduleInstance being non-null.
      if(moduleInstance == null) {
        this.moduleInstance = new NetworkModule();
      }
      // The App has no default. Building without seeding it throws IllegalStateException before
      // any provider is wired.
      if (app == null) {
        throw new IllegalStateException(App.class.getCanonicalName() + " must be set");
      }
      return new AppComponentImpl(this);
    }

    @Override
    public void seedInstance(App app) {
      // Null is rejected at seed time with NullPointerException, so the null check in build() only
      // fires when seedInstance was never called.
      this.app = Preconditions.checkNotNull(app);
    }
  }
}
