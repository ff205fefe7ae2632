/*
 * Builds the application's object graph by hand, in Dagger's style, and hands it to the App and to
 * every screen that asks to be injected. AppBuilder takes the App, supplies a default
 * NetworkModule and constructs the component. Its initialize() creates one memoized RxBus, Gson,
 * interceptor, OkHttpClient, Retrofit, ApiService and AnalyticsTracker, plus a provider of a fresh
 * builder for each of 24 activities and 16 support fragments. inject(App) gives the App
 * dispatching injectors keyed by class. When a screen is injected, its builder is seeded and
 * built, and the resulting component sets the base fields followed by a new presenter and any
 * adapter. Those singletons are the only shared state: repositories, preference stores, error
 * presenters, dispatchers, presenters and adapters are created anew on each injection.
 */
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
/* DROPPED(CheckoutTimeActivity): the screen is not in the first commit (no ui.checkout.time package) and nothing starts it.
import com.talvonix.base.injection.CheckoutTimeActivityModule;
*/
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
/* DROPPED(CheckoutTimeActivity): the screen is not in the first commit (no ui.checkout.time package) and nothing starts it.
import com.talvonix.base.ui.checkout.time.CheckoutTimeActivity;
*/
import com.talvonix.base.ui.city.SelectCityActivity;
import com.talvonix.base.ui.feedback.FeedbackActivity;
import com.talvonix.base.ui.gift.GiftActivity;
import com.talvonix.base.ui.login.LoginActivity;
import com.talvonix.base.ui.main.MainActivity;
import com.talvonix.base.ui.main.DrawerItemAdapter;
import com.talvonix.base.ui.main.MainActivityFieldSetter;
import com.talvonix.base.ui.main.OrderPresenter;
import com.talvonix.base.ui.main.OrderPresenterInjector;
import com.talvonix.base.ui.mode.ModeSelectActivity;
import com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsActivity;
import com.talvonix.base.ui.order.details.pickup.PickupOrderDetailsActivity;
import com.talvonix.base.ui.order.list.ActiveOrdersActivity;
import com.talvonix.base.ui.splash.SplashActivity;
import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.ui.common.ActivityInjector;
import com.talvonix.base.ui.presenter.PresenterInjector;
import com.talvonix.base.ui.splash.PaymentMoneyPresenter;
import com.talvonix.base.ui.splash.SplashPresenterInjector;
import com.talvonix.base.ui.order.list.ActiveOrdersActivityMembersInjector;
import com.talvonix.base.ui.order.list.ActiveOrdersAdapter;
import com.talvonix.base.ui.order.list.ActiveOrdersPresenter;
import com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsActivityInjector;
import com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsPresenter;
import com.talvonix.base.ui.order.details.pickup.PickupOrderDetailsInjector;
import com.talvonix.base.ui.order.details.pickup.PickupOrderDetailsPresenter;
import com.talvonix.base.ui.order.details.pickup.PickupPositionAdapter;
import com.talvonix.base.ui.common.FragmentInjector;
import com.talvonix.base.ui.login.code.CodePresenter;
import com.talvonix.base.ui.login.code.CodePresenterInjector;
import com.talvonix.base.ui.login.code.CodeVerificationFragment;
import com.talvonix.base.ui.login.phone.PhoneNumberFragment;
import com.talvonix.base.ui.login.phone.PhonePresenter;
import com.talvonix.base.ui.login.phone.PhonePresenterInjector;
import com.talvonix.base.ui.actions.ActionsAdapter;
import com.talvonix.base.ui.actions.ActionsAdapterFactory;
import com.talvonix.base.ui.actions.ActionsAdapterMembersInjector;
import com.talvonix.base.ui.actions.ActionsFragmentInjector;
import com.talvonix.base.ui.actions.ActionsPresenter_Factory;
import com.talvonix.base.ui.promocode.PromoPositionAdapter;
import com.talvonix.base.ui.promocode.PromocodeFactory;
import com.talvonix.base.ui.promocode.PromocodeFragment;
import com.talvonix.base.ui.promocode.PromocodeInjector;
import com.talvonix.base.ui.promocode.PromocodeSetters;
import com.talvonix.base.ui.promocode.PromocodeViewFactory;
import com.talvonix.base.ui.promocode.SocialNetworkAdapter;
import com.talvonix.base.ui.promocode.SocialNetworkAdapterFactory;
import com.talvonix.base.ui.promocode.SocialNetworkInjector;
import com.talvonix.base.ui.promocodes.PromocodesFragment;
import com.talvonix.base.ui.promocodes.PromocodesInjector;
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
   * Supplies WebFragmentBuilder instances and is registered under PageFragment.class in
   * supportFragmentInjectorFactories().
   */
  private Provider<WebFragmentModule.WebFragmentSubcomponent.Builder> webBuilderProvider;

  /**
   * Supplies CheckoutFragmentBuilder2 instances for BucketFragment. The name says checkout, but
   * the key is the bucket fragment.
   */
  private Provider<CheckoutFragmentModule.CheckoutFragmentSubcomponent.Builder> checkoutFragmentProvider;

  /**
   * Supplies CheckoutFragmentBuilder instances for ui.checkout.navigation.CheckoutFragment, not
   * for a payment fragment.
   */
  private Provider<CheckoutPaymentFragmentModule.CheckoutPaymentSubcomponent.Builder> checkoutPaymentFragmentProvider;

  /**
   * Supplies AddressActivityBuilder instances, which are keyed to AddressSelectionFragment even
   * though the builder name says activity.
   */
  private Provider<AddressSelectionFragmentModule.CartSubcomponent.Builder> addressBuilderProvider;

  /**
   * Supplies CheckoutScreenBuilder instances for OrderSuccessFragment.
   */
  private Provider<CheckoutSummaryFragmentModule.CheckoutSummarySubcomponent.Builder> checkoutSummaryBuilderProvider;

  /**
   * Supplies CatalogListScreenBuilder instances for VerticalCatalogFragment.
   */
  private Provider<CatalogFragmentModule.CatalogSubcomponent.Builder> catalogBuilderProvider;

  /**
   * Supplies CatalogDetailScreenBuilder instances for HorizontalCatalogFragment.
   */
  private Provider<CatalogListFragmentModule.CatalogListSubcomponent.Builder> catalogListBuilderProvider;

  /**
   * Supplies LoginScreenBuilder instances for PhoneNumberFragment.
   */
  private Provider<LoginFragmentModule.LoginSubcomponent.Builder> loginBuilderProvider;

  /**
   * Supplies LoginFragmentBuilder instances for CodeVerificationFragment, although the field name
   * mentions the phone.
   */
  private Provider<LoginPhoneFragmentModule.LoginPhoneSubcomponent.Builder> loginPhoneBuilderProvider;

  /**
   * Supplies SettingsFragmentBuilder instances for catalog2.FavoriteFragment, not for an address
   * picker.
   */
  private Provider<AddressPickerFragmentModule.AddressPickerSubcomponent.Builder> addressPickerBuilderProvider;

  /**
   * Supplies ProfileFragmentBuilder2 instances for PromocodesFragment.
   */
  private Provider<MainFragmentModule.MainSubcomponent.Builder> mainFragmentBuilderProvider;

  /**
   * Supplies ProfileFragmentBuilder instances for ActionsFragment.
   */
  private Provider<ActionsFragmentModule.ComponentSubcomponentFactory.ComponentSubcomponentBuilder> actionsBuilderProvider;

  /**
   * Supplies CartSheetBuilder instances for PromocodeFragment.
   */
  private Provider<CartSheetFragmentModule.CartSheetSubcomponent.Builder> cartSheetBuilderProvider;

  /**
   * Supplies AddressListBuilder instances for PickupAddressFragment.
   */
  private Provider<AddressListFragmentModule.AddressSubcomponent.Builder> addressListBuilderProvider;

  /**
   * Supplies AddressScreenBuilder instances for AddressListFragment, so the name and the key do
   * not line up.
   */
  private Provider<AddressDetailFragmentModule.AddressDetailSubcomponent.Builder> addressDetailBuilderProvider;

  /**
   * Supplies DetailsScreenBuilder instances for catalog3.SectionFragment, not for a splash
   * fragment.
   */
  private Provider<SplashFragmentModule.SplashSubcomponent.Builder> splashFragmentBuilderProvider;

  /**
   * Holds the one RxBus of this component; DoubleCheck memoizes it. Every activity, fragment,
   * presenter, repository and ErrorPresenter receives this same instance, so an event posted by
   * one screen reaches subscribers in every other.
   */
  private Provider<RxBus> appSettingsProvider;

  /**
   * Holds the seeded App as a plain reference. analyticsTracker() uses it to build each
   * PreferenceStore, while the factories receive the App through appProvider instead.
   */
  private App app;

  /**
   * Holds the single Gson, shared by every PreferenceStore and by the Retrofit provider.
   */
  private Provider<com.google.gson.Gson> gsonProvider;

  /**
   * Holds the cache factory, which is not wrapped in DoubleCheck; its only consumer here is the
   * memoized OkHttpClient provider.
   */
  private CacheFactory cacheModuleProvider;

  /**
   * Wraps the App so that factories expecting a Provider can receive it; every get() returns the
   * same App instance.
   */
  private Provider<App> appProvider;

  /**
   * Holds the PreferenceStore factory, which is not memoized. It feeds the interceptor and the
   * ErrorPresenter factory, independently of the stores that analyticsTracker() builds directly.
   */
  private PreferenceStoreFactory networkModuleProvider;

  /**
   * Holds the single okhttp3 Interceptor, not a client, despite the name.
   */
  private Provider<okhttp3.Interceptor> okHttpClientProvider;

  /**
   * Holds the single OkHttpClient. Retrofit uses it, every ApiRepository receives it, and
   * WebActivity's PageLoader gets it directly.
   */
  private Provider<okhttp3.OkHttpClient> okHttpClientProvider2;

  /**
   * Holds the unmemoized ErrorPresenter factory, whose only consumer is the Retrofit provider.
   */
  private ErrorPresenterFactory repositoryProvider;

  /**
   * Holds the single Retrofit instance, despite being named after the API service.
   */
  private Provider<retrofit2.Retrofit> apiServiceProvider;

  /**
   * Holds the single ApiService. This is the first argument of every AppRepository and
   * ApiRepository built here.
   */
  private Provider<ApiService> dataSourceProvider;

  /**
   * Holds the single AnalyticsTracker; every activity, fragment and the OrderPresenter receive
   * this same instance.
   */
  private Provider<AnalyticsTracker> repositoryProvider2;

  /**
   * Supplies MainBuilder instances for MainActivity.
   */
  private Provider<MainActivityModule.MainSubcomponentFactory.MainSubcomponentBuilder> activityInjectorsProvider;

  /**
   * Supplies CheckoutPaymentCardsActivitySubcomponentBuilder instances.
   */
  private Provider<CheckoutPaymentCardsActivityModule.CheckoutPaymentCardsSubcomponentFactory.CheckoutPaymentCardsSubcomponentBuilder> activeOrdersBuilder;

  /**
   * Supplies SplashBuilder instances for SplashActivity.
   */
  private Provider<SplashActivityModule.SplashSubcomponentFactory.SplashSubcomponentBuilder> splashBuilderProvider;

  /**
   * Supplies FeedbackActivityBuilder instances for FeedbackActivity.
   */
  private Provider<FeedbackActivityModule.FeedbackSubcomponentFactory.FeedbackSubcomponentBuilder> basketBuilderProvider;

  /**
   * Supplies WebActivityBuilder instances for WebActivity.
   */
  private Provider<WebActivityModule.WebSubcomponentFactory.WebSubcomponentBuilder> webActivityBuilderProvider;

  /**
   * Supplies CheckoutActivityBuilder instances for CheckoutActivity.
   */
  private Provider<CheckoutActivityModule.CheckoutSubcomponentFactory.CheckoutSubcomponentBuilder> checkoutActivityBuilderProvider;

  /**
   * Supplies CheckoutPaymentActivityBuilder instances for CheckoutPaymentActivity.
   */
  private Provider<CheckoutPaymentActivityModule.CheckoutPaymentSubcomponentFactory.CheckoutPaymentSubcomponentBuilder> checkoutPaymentProvider;

  /**
   * Supplies CheckoutPaymentMoneyActivityBuilder instances for CheckoutPaymentMoneyActivity.
   */
  private Provider<CheckoutPaymentMoneyActivityModule.CheckoutPaymentMoneySubcomponentFactory.CheckoutPaymentMoneySubcomponentBuilder> checkoutPaymentMoneyBuilderProvider;

  /**
   * Supplies CheckoutAddressActivityBuilder instances for CheckoutAddressActivity.
   */
  private Provider<CheckoutAddressActivityModule.CheckoutAddressSubcomponentFactory.CheckoutAddressSubcomponentBuilder> checkoutAddressBuilderProvider;

  /**
   * Supplies CheckoutAddAddressActivityBuilder instances for CheckoutAddAddressActivity.
   */
  private Provider<CheckoutAddAddressActivityModule.CheckoutAddAddressSubcomponentFactory.CheckoutAddAddressSubcomponentBuilder> checkoutAddAddressBuilderProvider;

/* DROPPED(CheckoutTimeActivity): the screen is not in the first commit (no ui.checkout.time package) and nothing starts it.
  private Provider<CheckoutTimeActivityModule.CheckoutTimeSubcomponentFactory.CheckoutTimeSubcomponentBuilder> checkoutTimeBuilderProvider;
*/

  private Provider<SelectCityActivityModule.SelectCitySubcomponentFactory.SelectCitySubcomponentBuilder> selectCityBuilderProvider;

  /**
   * Supplies LoginActivityBuilder instances for LoginActivity.
   */
  private Provider<LoginActivityModule.LoginSubcomponentFactory.LoginSubcomponentBuilder> loginActivityBuilderProvider;

  /**
   * Supplies GiftActivityBuilder instances for GiftActivity.
   */
  private Provider<GiftActivityModule.GiftSubcomponentFactory.GiftSubcomponentBuilder> giftBuilderProvider;

  /**
   * Supplies BonusPaymentSubcomponentBuilder instances and is keyed to BonusPaymentActivity, even
   * though the field is named after specials.
   */
  private Provider<BonusPaymentActivityModule.BonusPaymentSubcomponentFactory.BonusPaymentSubcomponentBuilder> specialsBuilderProvider;

  /**
   * Supplies BonusSpecialsActivityBuilder instances and is keyed to BonusSpecialsActivity, even
   * though the field is named bonus.
   */
  private Provider<BonusSpecialsActivityModule.BonusSpecialsSubcomponentFactory.BonusSpecialsSubcomponentBuilder> bonusBuilderProvider;

  /**
   * Supplies PositionDetailsSubcomponentBuilder instances for PositionDetailsActivity.
   */
  private Provider<PositionDetailsActivityModule.PositionDetailsSubcomponentFactory.PositionDetailsSubcomponentBuilder> positionDetailsBuilderProvider;

  /**
   * Supplies TypeAddressBuilder instances for TypeAddressActivity, not for a search screen.
   */
  private Provider<TypeAddressActivityModule.TypeAddressSubcomponentFactory.TypeAddressSubcomponentBuilder> searchBuilderProvider;

  /**
   * Supplies ModeSelectBuilder instances for ModeSelectActivity.
   */
  private Provider<ModeSelectActivityModule.ModeSelectSubcomponentFactory.ModeSelectSubcomponentBuilder> addressSubcomponentProvider;

  /**
   * Supplies RestaurantAddressBuilder instances for RestaurantAddressActivity, not for a checkout
   * summary.
   */
  private Provider<RestaurantAddressActivityModule.RestaurantAddressSubcomponentFactory.RestaurantAddressSubcomponentBuilder> checkoutSummarySubcomponentProvider;

  /**
   * Supplies DeliveryTypeBuilder instances for DeliveryTypeActivity, not for the main screen.
   */
  private Provider<DeliveryTypeActivityModule.DeliveryTypeSubcomponentFactory.DeliveryTypeSubcomponentBuilder> mainBuilderProvider;

  /**
   * Supplies PickupDetailsSubcomponentBuilder instances for PickupOrderDetailsActivity.
   */
  private Provider<PickupOrderDetailsActivityModule.PickupOrderDetailsSubcomponentFactory.PickupOrderDetailsSubcomponentBuilder> activeOrdersActivityBuilder;

  /**
   * Supplies DeliveryDetailsSubcomponentBuilder instances for DeliveryOrderDetailsActivity.
   */
  private Provider<DeliveryOrderDetailsActivityModule.DeliveryOrderDetailsSubcomponentFactory.DeliveryOrderDetailsSubcomponentBuilder> bonusSpecialsActivityBuilder;

  /**
   * Supplies ActiveOrdersActivityBuilder instances.
   */
  private Provider<ActiveOrdersActivityModule.ActiveOrdersSubcomponent.Builder> orderScreenProvider;

  /**
   * Supplies CashbackActivityBuilder instances for CashbackActivity.
   */
  private Provider<CashbackActivityModule.CashbackSubcomponentFactory.CashbackSubcomponentBuilder> cashbackBuilderProvider;

  /**
   * The constructor is private, so a component can only come from AppBuilder.build(), which has
   * already insisted on a seeded App. initialize() finishes before the constructor returns, so no
   * provider field is still null once a caller holds the component.
   */
  private AppComponentImpl(AppBuilder appBuilders) {
    this.initialize(appBuilders);
  }

  /**
   * Each call returns a new AppBuilder. Every component built from one gets its own DoubleCheck
   * singletons, so two components never share a bus, Gson, client, Retrofit or ApiService.
   */
  public static AppComponent.Builder builder() {
    return new AppBuilder();
  }

  /**
   * The map is keyed by Activity class, with one entry per injectable Activity: 24 entries,
   * matching the size hint passed to newMapBuilder. Field names do not match their keys, so go by
   * the class on each put(); for example, activeOrdersBuilder serves CheckoutPaymentCardsActivity
   * and orderScreenProvider serves ActiveOrdersActivity. An Activity that is missing here makes
   * DispatchingAndroidInjector throw when that Activity asks to be injected. If you add an entry,
   * raise the size hint with it.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> mapOfClassOfAndProviderOfFactoryOf() {
    // The raw (Provider) casts let each builder provider, typed by its own module's builder class,
    // go into a map of AndroidInjector.Factory providers. Because of the casts the compiler does
    // not check that a builder matches the class it is filed under, so a wrong pairing only shows
    // up when that Activity is injected.
    return MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(24)
        .put(MainActivity.class, (Provider)activityInjectorsProvider)
        .put(CheckoutPaymentCardsActivity.class, (Provider)activeOrdersBuilder)
        .put(SplashActivity.class, (Provider)splashBuilderProvider)
        .put(FeedbackActivity.class, (Provider)basketBuilderProvider)
        .put(WebActivity.class, (Provider)webActivityBuilderProvider)
        .put(CheckoutActivity.class, (Provider)checkoutActivityBuilderProvider)
        .put(CheckoutPaymentActivity.class, (Provider)checkoutPaymentProvider)
        .put(CheckoutPaymentMoneyActivity.class, (Provider)checkoutPaymentMoneyBuilderProvider)
        .put(CheckoutAddressActivity.class, (Provider)checkoutAddressBuilderProvider)
        .put(CheckoutAddAddressActivity.class, (Provider)checkoutAddAddressBuilderProvider)
        .put(SelectCityActivity.class, (Provider)selectCityBuilderProvider)
        .put(LoginActivity.class, (Provider)loginActivityBuilderProvider)
        .put(GiftActivity.class, (Provider)giftBuilderProvider)
        .put(BonusPaymentActivity.class, (Provider)specialsBuilderProvider)
        .put(BonusSpecialsActivity.class, (Provider)bonusBuilderProvider)
        .put(PositionDetailsActivity.class, (Provider)positionDetailsBuilderProvider)
        .put(TypeAddressActivity.class, (Provider)searchBuilderProvider)
        .put(ModeSelectActivity.class, (Provider)addressSubcomponentProvider)
        .put(RestaurantAddressActivity.class, (Provider)checkoutSummarySubcomponentProvider)
        .put(DeliveryTypeActivity.class, (Provider)mainBuilderProvider)
        .put(PickupOrderDetailsActivity.class, (Provider)activeOrdersActivityBuilder)
        .put(DeliveryOrderDetailsActivity.class, (Provider)bonusSpecialsActivityBuilder)
        .put(ActiveOrdersActivity.class, (Provider)orderScreenProvider)
        .put(CashbackActivity.class, (Provider)cashbackBuilderProvider)
        .build();
  }

  /**
   * Builds a new dispatcher over a freshly built Activity map on every call. injectApp() calls it
   * once, so the App holds a single dispatcher backed by the providers that initialize() has
   * already assigned.
   */
  private DispatchingAndroidInjector<Activity> activityInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(mapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * No BroadcastReceiver class is registered, so the dispatcher the App receives has no factory to
   * hand out, and any receiver injected through it fails.
   */
  private DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections
        .<Class<? extends BroadcastReceiver>, Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>emptyMap());
  }

  /**
   * Covers framework android.app.Fragment classes, not support fragments. The map is empty, yet
   * every activity component passes a new one of these dispatchers to setFragmentInjector, so a
   * framework fragment that asks its activity for injection finds no factory.
   */
  private DispatchingAndroidInjector<Fragment> fragmentInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections
        .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>emptyMap());
  }

  /**
   * Empty like the receiver map, so no Service can be injected through the App.
   */
  private DispatchingAndroidInjector<Service> serviceInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections
        .<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>emptyMap());
  }

  /**
   * Empty as well, so no ContentProvider can be injected through this component.
   */
  private DispatchingAndroidInjector<ContentProvider> contentProviderInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections
        .<Class<? extends ContentProvider>, Provider<AndroidInjector.Factory<? extends ContentProvider>>>emptyMap());
  }

  /**
   * The support-fragment injector map shared by every activity subcomponent (each slice repeated
   * it per activity): fragment class -> its subcomponent builder provider.
   */
  private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> supportFragmentInjectorFactories() {
    // Builds a new map on every call. Each activity and fragment component calls this while making
    // its own support dispatcher, so any of these 16 fragments can be injected from any screen,
    // including inside another fragment. The size hint of 16 equals the number of put() calls;
    // raise both together.
    return MapBuilder.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>newMapBuilder(16)
        .put(com.talvonix.base.ui.web.PageFragment.class, (Provider) webBuilderProvider)
        .put(com.talvonix.base.ui.checkout.bucket.BucketFragment.class, (Provider) checkoutFragmentProvider)
        .put(com.talvonix.base.ui.checkout.navigation.CheckoutFragment.class, (Provider) checkoutPaymentFragmentProvider)
        .put(com.talvonix.base.ui.checkout.address.AddressSelectionFragment.class, (Provider) addressBuilderProvider)
        .put(com.talvonix.base.ui.checkout.success.OrderSuccessFragment.class, (Provider) checkoutSummaryBuilderProvider)
        .put(com.talvonix.base.ui.catalog.items.VerticalCatalogFragment.class, (Provider) catalogBuilderProvider)
        .put(com.talvonix.base.ui.catalog.bucket.HorizontalCatalogFragment.class, (Provider) catalogListBuilderProvider)
        .put(com.talvonix.base.ui.login.phone.PhoneNumberFragment.class, (Provider) loginBuilderProvider)
        .put(com.talvonix.base.ui.login.code.CodeVerificationFragment.class, (Provider) loginPhoneBuilderProvider)
        .put(com.talvonix.base.ui.catalog2.FavoriteFragment.class, (Provider) addressPickerBuilderProvider)
        .put(com.talvonix.base.ui.promocodes.PromocodesFragment.class, (Provider) mainFragmentBuilderProvider)
        .put(com.talvonix.base.ui.actions.ActionsFragment.class, (Provider) actionsBuilderProvider)
        .put(com.talvonix.base.ui.promocode.PromocodeFragment.class, (Provider) cartSheetBuilderProvider)
        .put(com.talvonix.base.ui.checkout.address.pickup.PickupAddressFragment.class, (Provider) addressListBuilderProvider)
        .put(com.talvonix.base.ui.checkout.address.list.AddressListFragment.class, (Provider) addressDetailBuilderProvider)
        .put(com.talvonix.base.ui.catalog3.SectionFragment.class, (Provider) splashFragmentBuilderProvider)
        .build();
  }

  /**
   * Despite its name, this returns a PreferenceStore, and a new one on each call, built from the
   * seeded App and the shared Gson. Nothing memoizes it. injectPresenter() alone calls it three
   * times (directly, through appRepository() and for the ApiRepository), so each presenter ends up
   * holding three distinct stores.
   */
  private PreferenceStore analyticsTracker() {
    return new PreferenceStore(app, gsonProvider.get());
  }

  /**
   * Builds the ErrorPresenter that each activity receives as its error manager, from the shared
   * RxBus and a new PreferenceStore. It is rebuilt on every call and is separate from the
   * instances that repositoryProvider feeds into Retrofit.
   */
  private ErrorPresenter provideRepository() {
    return new ErrorPresenter(appSettingsProvider.get(), analyticsTracker());
  }

  /**
   * Runs once from the constructor and fills the fields in two phases: first the screen builder
   * providers, which depend on nothing, then the network chain. In the chain, each create()
   * receives the provider objects as they stand at that moment. Moving a line above the one that
   * assigns its input would pass null in, and the first get() on the result would fail.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final AppBuilder appBuilders) {
    // Every get() here returns a new builder, so two activities being injected at the same time
    // never seed or build through the same builder object.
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
/* DROPPED(CheckoutTimeActivity): the screen is not in the first commit (no ui.checkout.time package) and nothing starts it.
    this.checkoutTimeBuilderProvider = new Provider<CheckoutTimeActivityModule.CheckoutTimeSubcomponentFactory.CheckoutTimeSubcomponentBuilder>() {
      @Override
      public CheckoutTimeActivityModule.CheckoutTimeSubcomponentFactory.CheckoutTimeSubcomponentBuilder get() {
        return new CheckoutTimeActivityBuilder();
      }
    };;
*/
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
    // yields a fresh, unseeded builder; each one is registered in supportFragmentInjectorFactories().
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
    // The bus has to exist before the ErrorPresenter factory on the repositoryProvider line, which
    // captures this provider.
    this.appSettingsProvider = DoubleCheck.provider(RxBusFactory.getInstance());;
    // This assignment must come before any call to analyticsTracker(), which reads app directly;
    // the constructor guarantees that, because no screen can be injected until initialize()
    // returns.
    this.app = appBuilders.app;
    // Gson is assigned before the PreferenceStore factory and the Retrofit provider, both of which
    // receive gsonProvider.
    this.gsonProvider = DoubleCheck.provider(GsonFactory.create(appBuilders.moduleInstance));
    // The cache factory takes only the module and must be assigned before the client provider two
    // lines down uses it.
    this.cacheModuleProvider = CacheFactory.create(appBuilders.moduleInstance);
    // InstanceFactory returns the already-checked App on every get(); the raw casts below adapt it
    // to the parameter types the factories declare.
    this.appProvider = InstanceFactory.create(appBuilders.app);
    // The PreferenceStore factory needs both the App provider and the Gson provider, so it comes
    // after both; it is not memoized.
    this.networkModuleProvider = PreferenceStoreFactory.create((Provider) appProvider, gsonProvider);
    // The interceptor is memoized and built from the module, the App and the PreferenceStore
    // factory, which is why it follows the factory.
    this.okHttpClientProvider = DoubleCheck.provider(ClientFactory.create(appBuilders.moduleInstance, (Provider) appProvider, networkModuleProvider));
    // The client is memoized and combines the cache and the interceptor. Every holder of the
    // client shares one instance, and with it OkHttp's connection pool.
    this.okHttpClientProvider2 = DoubleCheck.provider(OkHttpClientFactory.create(appBuilders.moduleInstance, cacheModuleProvider, okHttpClientProvider));
    // The ErrorPresenter factory is built from the bus and the store factory. It has to precede
    // the Retrofit provider, which takes it as its last argument.
    this.repositoryProvider = ErrorPresenterFactory.create(appSettingsProvider, networkModuleProvider);
    // Retrofit is memoized and needs the Gson, the client and the ErrorPresenter factory, so it is
    // the last of the network chain to be assembled.
    this.apiServiceProvider = DoubleCheck.provider(ApiServiceFactory.create(appBuilders.moduleInstance, gsonProvider, okHttpClientProvider2, repositoryProvider));
    // The ApiService is memoized and built from Retrofit; its first get() triggers creation of
    // Retrofit, the client and the interceptor in turn.
    this.dataSourceProvider = DoubleCheck.provider(DataSourceFactory.create(appBuilders.moduleInstance, apiServiceProvider));
    // The AnalyticsTracker depends only on the App, so its position only needs to follow
    // appProvider.
    this.repositoryProvider2 = DoubleCheck.provider(AnalyticsTrackerFactory.create((Provider) appProvider));
  }

  /**
   * The App must be injected through this method before any activity asks for injection, because
   * the App's dispatchers are set only here.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  private App injectApp(App instance) {
    // Builds the Activity dispatcher now, over the provider fields that initialize() has filled;
    // later changes to those fields would not reach this map.
    DaggerApplication_MembersInjector.injectActivityInjector(instance, activityInjector());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, broadcastReceiverInjector());
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
    DaggerApplication_MembersInjector.injectServiceInjector(instance, serviceInjector());
    DaggerApplication_MembersInjector.injectContentProviderInjector(instance, contentProviderInjector());
    // Runs last, after all five dispatcher fields are set, to mark the application as injected for
    // the DaggerApplication base.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    return instance;
  }

  /**
   * Builder for ActionsFragment, reached through actionsBuilderProvider. seedInstance rejects null
   * through Preconditions.checkNotNull, which throws a NullPointerException. build() throws an
   * IllegalStateException if no fragment was seeded and otherwise returns a new
   * ProductDetailSubcomponentImpl.
   */
  private final class ProfileFragmentBuilder extends ActionsFragmentModule.ComponentSubcomponentFactory.ComponentSubcomponentBuilder {
    private ActionsFragment fragmentHolder;

    @Override
    public ActionsFragmentModule.ComponentSubcomponentFactory build() {
      if (fragmentHolder == null) {
        throw new IllegalStateException(ActionsFragment.class.getCanonicalName() + " must be set");
      }
      return new ProductDetailSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ActionsFragment instance) {
      this.fragmentHolder = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Despite its name, builds the component for AddressSelectionFragment. An unseeded build()
   * throws; a seeded one returns an AddressFragmentSubcomponent.
   */
  private final class AddressActivityBuilder extends AddressSelectionFragmentModule.CartSubcomponent.Builder {
    private AddressSelectionFragment fragmentHolder;

    @Override
    public AddressSelectionFragmentModule.CartSubcomponent build() {
      if (fragmentHolder == null) {
        throw new IllegalStateException(AddressSelectionFragment.class.getCanonicalName() + " must be set");
      }
      return new AddressFragmentSubcomponent(this);
    }

    @Override
    public void seedInstance(AddressSelectionFragment instance) {
      this.fragmentHolder = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for CheckoutAddAddressActivity. build() demands a non-null seeded activity and then
   * returns a CheckoutAddAddressSubcomponent.
   */
  private final class CheckoutAddAddressActivityBuilder extends CheckoutAddAddressActivityModule.CheckoutAddAddressSubcomponentFactory.CheckoutAddAddressSubcomponentBuilder {
    private CheckoutAddAddressActivity activity;

    @Override
    public CheckoutAddAddressActivityModule.CheckoutAddAddressSubcomponentFactory build() {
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
   * Builder for CheckoutAddressActivity. It follows the same seed-then-build rule and yields a
   * CheckoutAddressSubcomponentImpl.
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
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for CheckoutPaymentMoneyActivity. A null seed throws a NullPointerException, and a
   * missing one makes build() throw an IllegalStateException naming the class.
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
   * Builder for CheckoutPaymentActivity, producing a CheckoutPaymentSubcomponentImpl once seeded.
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
   * Builder behind activeOrdersBuilder, for CheckoutPaymentCardsActivity. Its build() yields the
   * class named CheckoutPaymentCardsInjector.
   */
  private final class CheckoutPaymentCardsActivitySubcomponentBuilder extends CheckoutPaymentCardsActivityModule.CheckoutPaymentCardsSubcomponentFactory.CheckoutPaymentCardsSubcomponentBuilder {
    private CheckoutPaymentCardsActivity activity;

    @Override
    public CheckoutPaymentCardsActivityModule.CheckoutPaymentCardsSubcomponentFactory build() {
      if (activity == null) {
        throw new IllegalStateException(CheckoutPaymentCardsActivity.class.getCanonicalName() + " must be set");
      }
      return new CheckoutPaymentCardsInjector(this);
    }

    @Override
    public void seedInstance(CheckoutPaymentCardsActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Seeded with one SplashActivity; yields its subcomponent.
   */
  private final class SplashBuilder extends SplashActivityModule.SplashSubcomponentFactory.SplashSubcomponentBuilder {
    private SplashActivity seedInstance;

    @Override
    public SplashActivityModule.SplashSubcomponentFactory build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      // The component is constructed from this builder but takes nothing from it; everything it
      // injects comes from the enclosing component when inject() runs.
      return new SplashActivityComponentImpl(this);
    }

    @Override
    public void seedInstance(SplashActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Per-activity component for SplashActivity: the base fields, then the splash presenter
   * (PaymentMoneyPresenter) with its four fields set.
   */
  private final class SplashActivityComponentImpl implements SplashActivityModule.SplashSubcomponentFactory {

    private SplashActivityComponentImpl(SplashBuilder builder) {
    }

    /**
     * Each call builds a new dispatcher over a new 16-entry fragment map, so an activity injected
     * twice receives two different dispatcher objects.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjectorProvider() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(AppComponentImpl.this.supportFragmentInjectorFactories());
    }

    /**
     * Despite its name, returns the AppRepository used as the data manager: the shared ApiService,
     * a new PreferenceStore and the shared bus. A new one is made per call, so the activity and
     * its presenter hold different repositories.
     */
    private AppRepository createOrderRepository() {
      return new AppRepository(AppComponentImpl.this.dataSourceProvider.get(), AppComponentImpl.this.analyticsTracker(), AppComponentImpl.this.appSettingsProvider.get());
    }

    /**
     * Returns the ApiRepository used as the presenter's OkHttp manager. It takes the same three
     * arguments as AppRepository plus the shared OkHttpClient.
     */
    private ApiRepository createCartRepository() {
      return new ApiRepository(AppComponentImpl.this.dataSourceProvider.get(), AppComponentImpl.this.analyticsTracker(), AppComponentImpl.this.appSettingsProvider.get(), AppComponentImpl.this.okHttpClientProvider2.get());
    }

    /**
     * Creates a new PaymentMoneyPresenter on each call; this class serves as the splash presenter
     * here, and its four base fields are set before it is returned.
     */
    private PaymentMoneyPresenter createSplashPresenter() {
      return injectSplashPresenter(new com.talvonix.base.ui.splash.PaymentMoneyPresenter());
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    /**
     * Sets the same four fields, in the same order, as the enclosing injectPresenter().
     */
    private PaymentMoneyPresenter injectSplashPresenter(PaymentMoneyPresenter instance) {
      PresenterInjector.setPreferenceHelper(instance, AppComponentImpl.this.analyticsTracker());
      PresenterInjector.setDataManager(instance, createOrderRepository());
      PresenterInjector.setRxEventBus(instance, AppComponentImpl.this.appSettingsProvider.get());
      PresenterInjector.setOkHttpManager(instance, createCartRepository());
      return instance;
    }

    /**
     * Sets the base activity fields first and the presenter last. One injection creates six
     * PreferenceStore objects: one for the error manager, one inside the activity's repository,
     * one as its preferences helper, and three inside the presenter.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      ActivityInjector.setSupportFragmentInjector(instance, fragmentInjectorProvider());
      ActivityInjector.setFragmentInjector(instance, AppComponentImpl.this.fragmentInjector());
      ActivityInjector.setRxEventBus(instance, AppComponentImpl.this.appSettingsProvider.get());
      ActivityInjector.setErrorManager(instance, AppComponentImpl.this.provideRepository());
      ActivityInjector.setDataManager(instance, createOrderRepository());
      ActivityInjector.setPreferencesHelper(instance, AppComponentImpl.this.analyticsTracker());
      ActivityInjector.setAnalyticsManager(instance, AppComponentImpl.this.repositoryProvider2.get());
      SplashPresenterInjector.setPresenter(instance, createSplashPresenter());
      return instance;
    }
  }

  /**
   * Seeded with one LoginActivity; yields its subcomponent (DaggerAppComponent.java's slice).
   */
  private final class LoginActivityBuilder extends LoginActivityModule.LoginSubcomponentFactory.LoginSubcomponentBuilder {
    private LoginActivity seedInstance;

    @Override
    public LoginActivityModule.LoginSubcomponentFactory build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoginActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Per-activity component for LoginActivity: the base fields only (the screen has no presenter).
   */
  private final class LoginActivitySubcomponentImpl implements LoginActivityModule.LoginSubcomponentFactory {

    private LoginActivitySubcomponentImpl(LoginActivityBuilder builder) {
    }

    /**
     * Sets the seven base fields inline, in the same order as injectExtrasActivity(), with no
     * screen-specific field after them.
     */
    @Override
    public void inject(LoginActivity activity) {
      ActivityInjector.setSupportFragmentInjector(activity, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(AppComponentImpl.this.supportFragmentInjectorFactories()));
      ActivityInjector.setFragmentInjector(activity, AppComponentImpl.this.fragmentInjector());
      ActivityInjector.setRxEventBus(activity, AppComponentImpl.this.appSettingsProvider.get());
      ActivityInjector.setErrorManager(activity, AppComponentImpl.this.provideRepository());
      // Uses the enclosing appRepository(), so each LoginActivity injection gets its own
      // AppRepository on the shared ApiService.
      ActivityInjector.setDataManager(activity, AppComponentImpl.this.appRepository());
      ActivityInjector.setPreferencesHelper(activity, AppComponentImpl.this.analyticsTracker());
      ActivityInjector.setAnalyticsManager(activity, AppComponentImpl.this.repositoryProvider2.get());
    }
  }

  /**
   * Seeded with one HorizontalCatalogFragment (AppComponentImpl.3.java's CatalogDetailFragment).
   */
  private final class CatalogDetailScreenBuilder extends CatalogListFragmentModule.CatalogListSubcomponent.Builder {
    private com.talvonix.base.ui.catalog.bucket.HorizontalCatalogFragment screen;

    @Override
    public CatalogListFragmentModule.CatalogListSubcomponent build() {
      if (screen == null) {
        throw new IllegalStateException(com.talvonix.base.ui.catalog.bucket.HorizontalCatalogFragment.class.getCanonicalName() + " must be set");
      }
      return new CatalogDetailScreenComponent(this);
    }

    @Override
    public void seedInstance(com.talvonix.base.ui.catalog.bucket.HorizontalCatalogFragment fragment) {
      this.screen = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Injects HorizontalCatalogFragment (AppComponentImpl.3.java): the base fragment fields, then a
   * fully injected catalog presenter, a new row adapter holding the store, and the fragment's own
   * bus field.
   */
  private final class CatalogDetailScreenComponent implements CatalogListFragmentModule.CatalogListSubcomponent {

    private CatalogDetailScreenComponent(CatalogDetailScreenBuilder builder) {
    }

    @Override
    public void inject(com.talvonix.base.ui.catalog.bucket.HorizontalCatalogFragment fragment) {
      // Sets the three base fragment fields first, as every fragment component here does, before
      // the TabsInjector fields.
      AppComponentImpl.this.injectBaseFragment(fragment);
      // CatalogPresenterFactory supplies the presenter, and the generic injectPresenter() fills
      // its four base fields and returns the same object, ready for the typed setter.
      com.talvonix.base.ui.catalog.bucket.TabsInjector.setPresenter(fragment, AppComponentImpl.this.injectPresenter(com.talvonix.base.ui.catalog.bucket.CatalogPresenterFactory.newCatalogPresenter()));
      // setRouter receives a PositionDelegate built on a new PreferenceStore, separate from the
      // stores inside the presenter.
      com.talvonix.base.ui.catalog.bucket.TabsInjector.setRouter(fragment, new com.talvonix.base.ui.catalog.bucket.PositionDelegate(AppComponentImpl.this.analyticsTracker()));
      // The fragment's own bus field gets the RxBus that injectBaseFragment already set; because
      // the provider is memoized, both fields point to one instance.
      com.talvonix.base.ui.catalog.bucket.TabsInjector.setRxEventBus(fragment, AppComponentImpl.this.appSettingsProvider.get());
    }
  }

  /**
   * Seeded with one PhoneNumberFragment (AppComponentImpl.3.java's LoginPhoneFragment).
   */
  private final class LoginScreenBuilder extends LoginFragmentModule.LoginSubcomponent.Builder {
    private PhoneNumberFragment screen;

    @Override
    public LoginFragmentModule.LoginSubcomponent build() {
      if (screen == null) {
        throw new IllegalStateException(PhoneNumberFragment.class.getCanonicalName() + " must be set");
      }
      return new LoginScreenComponent(this);
    }

    @Override
    public void seedInstance(PhoneNumberFragment fragment) {
      this.screen = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Injects PhoneNumberFragment: the base fragment fields, then a fully injected PhonePresenter.
   */
  private final class LoginScreenComponent implements LoginFragmentModule.LoginSubcomponent {

    private LoginScreenComponent(LoginScreenBuilder builder) {
    }

    @Override
    public void inject(PhoneNumberFragment fragment) {
      AppComponentImpl.this.injectBaseFragment(fragment);
      // Creates a new PhonePresenter for each injection, so a recreated fragment gets fresh
      // repositories and stores but the same bus, client and ApiService.
      PhonePresenterInjector.injectPresenter(fragment, AppComponentImpl.this.injectPresenter(new PhonePresenter()));
    }
  }

  /**
   * Seeded with one CodeVerificationFragment (its slice is lost: written after the phone one).
   */
  private final class LoginFragmentBuilder extends LoginPhoneFragmentModule.LoginPhoneSubcomponent.Builder {
    private CodeVerificationFragment screen;

    @Override
    public LoginPhoneFragmentModule.LoginPhoneSubcomponent build() {
      if (screen == null) {
        throw new IllegalStateException(CodeVerificationFragment.class.getCanonicalName() + " must be set");
      }
      return new LoginFragmentComponent(this);
    }

    @Override
    public void seedInstance(CodeVerificationFragment fragment) {
      this.screen = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Injects CodeVerificationFragment: the base fragment fields, then a fully injected CodePresenter.
   */
  private final class LoginFragmentComponent implements LoginPhoneFragmentModule.LoginPhoneSubcomponent {

    private LoginFragmentComponent(LoginFragmentBuilder builder) {
    }

    @Override
    public void inject(CodeVerificationFragment fragment) {
      AppComponentImpl.this.injectBaseFragment(fragment);
      // Creates a new CodePresenter per injection, wired exactly like the phone presenter through
      // injectPresenter().
      CodePresenterInjector.injectPresenter(fragment, AppComponentImpl.this.injectPresenter(new CodePresenter()));
    }
  }

  /**
   * Injects ActionsFragment (the builder ProfileFragmentBuilder above; its slice is lost): the base
   * fragment fields, a fully injected ActionsPresenter and an ActionsAdapter holding the store.
   */
  private final class ProductDetailSubcomponentImpl implements ActionsFragmentModule.ComponentSubcomponentFactory {

    private ProductDetailSubcomponentImpl(ProfileFragmentBuilder builder) {
    }

    @Override
    public void inject(ActionsFragment fragment) {
      AppComponentImpl.this.injectBaseFragment(fragment);
      // ActionsPresenter_Factory.create() supplies the presenter instance, and injectPresenter
      // then fills its four base fields.
      ActionsFragmentInjector.injectPresenter(fragment, AppComponentImpl.this.injectPresenter(ActionsPresenter_Factory.create()));
      // The adapter comes from its factory without dependencies; its data source is set to a new
      // PreferenceStore before the fragment receives it.
      ActionsAdapter adapter = ActionsAdapterFactory.create();
      ActionsAdapterMembersInjector.injectDataSource(adapter, AppComponentImpl.this.analyticsTracker());
      ActionsFragmentInjector.injectAdapter(fragment, adapter);
    }
  }

  /**
   * Seeded with one PromocodesFragment (its slice is lost: written after the others).
   */
  private final class ProfileFragmentBuilder2 extends MainFragmentModule.MainSubcomponent.Builder {
    private PromocodesFragment screen;

    @Override
    public MainFragmentModule.MainSubcomponent build() {
      if (screen == null) {
        throw new IllegalStateException(PromocodesFragment.class.getCanonicalName() + " must be set");
      }
      return new ProfileFragmentComponent(this);
    }

    @Override
    public void seedInstance(PromocodesFragment fragment) {
      this.screen = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Injects PromocodesFragment: the base fragment fields, a fully injected PromocodesPresenter and
   * the store.
   */
  private final class ProfileFragmentComponent implements MainFragmentModule.MainSubcomponent {

    private ProfileFragmentComponent(ProfileFragmentBuilder2 builder) {
    }

    @Override
    public void inject(PromocodesFragment fragment) {
      AppComponentImpl.this.injectBaseFragment(fragment);
      // Creates a new PromocodesPresenter per injection and fills its four base fields through
      // injectPresenter().
      PromocodesInjector.injectPresenter(fragment, AppComponentImpl.this.injectPresenter(new com.talvonix.base.ui.promocodes.PromocodesPresenter()));
      // The fragment also gets its own PreferenceStore, separate from the three created inside its
      // presenter.
      PromocodesInjector.injectPreferenceHelper(fragment, AppComponentImpl.this.analyticsTracker());
    }
  }

  /**
   * Seeded with one PromocodeFragment (AppComponentImpl.2.java's PromocodeFragmentSubcomponentBuilder).
   */
  private final class CartSheetBuilder extends CartSheetFragmentModule.CartSheetSubcomponent.Builder {
    private PromocodeFragment screen;

    @Override
    public CartSheetFragmentModule.CartSheetSubcomponent build() {
      if (screen == null) {
        throw new IllegalStateException(PromocodeFragment.class.getCanonicalName() + " must be set");
      }
      return new CartSheetComponent(this);
    }

    @Override
    public void seedInstance(PromocodeFragment fragment) {
      this.screen = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Injects PromocodeFragment (AppComponentImpl.2.java): the base fragment fields, the presenter,
   * both adapters holding the store, and the bus again through PromocodeSetters.
   */
  private final class CartSheetComponent implements CartSheetFragmentModule.CartSheetSubcomponent {

    private CartSheetComponent(CartSheetBuilder builder) {
    }

    @Override
    public void inject(PromocodeFragment fragment) {
      AppComponentImpl.this.injectBaseFragment(fragment);
      // PromocodeViewFactory.newPresenter() yields the presenter, which is wired through
      // injectPresenter like the others.
      PromocodeSetters.setPresenter(fragment, AppComponentImpl.this.injectPresenter(PromocodeViewFactory.newPresenter()));
      // PromocodeFactory.newPresenter() returns a PromoPositionAdapter. It receives its own
      // PreferenceStore and is then set on the fragment through setView.
      PromoPositionAdapter adapter = PromocodeFactory.newPresenter();
      PromocodeInjector.setDataManager(adapter, AppComponentImpl.this.analyticsTracker());
      PromocodeSetters.setView(fragment, adapter);
      // The social-network adapter is set up the same way and stored through setAdapter. Each
      // adapter holds a separate store.
      SocialNetworkAdapter socialNetworkAdapter = SocialNetworkAdapterFactory.newAdapter();
      SocialNetworkInjector.setDataManager(socialNetworkAdapter, AppComponentImpl.this.analyticsTracker());
      PromocodeSetters.setAdapter(fragment, socialNetworkAdapter);
      // setRepository receives the shared RxBus, the same instance injectBaseFragment set a few
      // lines earlier.
      PromocodeSetters.setRepository(fragment, AppComponentImpl.this.appSettingsProvider.get());
    }
  }

  /**
   * Seeded with one VerticalCatalogFragment (AppComponentImpl.3.java's CatalogListFragment).
   */
  private final class CatalogListScreenBuilder extends CatalogFragmentModule.CatalogSubcomponent.Builder {
    private com.talvonix.base.ui.catalog.items.VerticalCatalogFragment screen;

    @Override
    public CatalogFragmentModule.CatalogSubcomponent build() {
      if (screen == null) {
        throw new IllegalStateException(com.talvonix.base.ui.catalog.items.VerticalCatalogFragment.class.getCanonicalName() + " must be set");
      }
      return new CatalogListScreenComponent(this);
    }

    @Override
    public void seedInstance(com.talvonix.base.ui.catalog.items.VerticalCatalogFragment fragment) {
      this.screen = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Injects VerticalCatalogFragment (AppComponentImpl.3.java): the base fragment fields, a fully
   * injected ItemsPresenter, a new sections adapter and the fragment's own bus field (ItemsInjector).
   */
  private final class CatalogListScreenComponent implements CatalogFragmentModule.CatalogSubcomponent {

    private CatalogListScreenComponent(CatalogListScreenBuilder builder) {
    }

    @Override
    public void inject(com.talvonix.base.ui.catalog.items.VerticalCatalogFragment fragment) {
      AppComponentImpl.this.injectBaseFragment(fragment);
      // The presenter is catalog.items.ItemsPresenter, a new instance per injection with its four
      // base fields set.
      com.talvonix.base.ui.catalog.items.ItemsInjector.setPresenter(fragment, AppComponentImpl.this.injectPresenter(new com.talvonix.base.ui.catalog.items.ItemsPresenter()));
      // setRouter receives a CatalogSectionAdapter built with no arguments and no store.
      com.talvonix.base.ui.catalog.items.ItemsInjector.setRouter(fragment, new com.talvonix.base.ui.catalog.items.CatalogSectionAdapter());
      // setSchedulers is given the shared RxBus rather than any scheduler object.
      com.talvonix.base.ui.catalog.items.ItemsInjector.setSchedulers(fragment, AppComponentImpl.this.appSettingsProvider.get());
    }
  }

  /**
   * Seeded with one FavoriteFragment (its slice is lost: written after the others).
   */
  private final class SettingsFragmentBuilder extends AddressPickerFragmentModule.AddressPickerSubcomponent.Builder {
    private com.talvonix.base.ui.catalog2.FavoriteFragment screen;

    @Override
    public AddressPickerFragmentModule.AddressPickerSubcomponent build() {
      if (screen == null) {
        throw new IllegalStateException(com.talvonix.base.ui.catalog2.FavoriteFragment.class.getCanonicalName() + " must be set");
      }
      return new SettingsFragmentComponent(this);
    }

    @Override
    public void seedInstance(com.talvonix.base.ui.catalog2.FavoriteFragment fragment) {
      this.screen = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Injects FavoriteFragment: the base fragment fields, a fully injected favourites presenter, a
   * new row adapter holding the store, and the fragment's own bus field (PositionsFragmentBinder).
   */
  private final class SettingsFragmentComponent implements AddressPickerFragmentModule.AddressPickerSubcomponent {

    private SettingsFragmentComponent(SettingsFragmentBuilder builder) {
    }

    @Override
    public void inject(com.talvonix.base.ui.catalog2.FavoriteFragment fragment) {
      AppComponentImpl.this.injectBaseFragment(fragment);
      // The presenter is catalog2.CatalogPresenter, a different class from the one
      // HorizontalCatalogFragment receives.
      com.talvonix.base.ui.catalog2.PositionsFragmentBinder.setPresenter(fragment, AppComponentImpl.this.injectPresenter(new com.talvonix.base.ui.catalog2.CatalogPresenter()));
      // setFilter receives a catalog3.PositionAdapter on a new PreferenceStore; SectionFragment
      // gets the same adapter class as its router.
      com.talvonix.base.ui.catalog2.PositionsFragmentBinder.setFilter(fragment, new com.talvonix.base.ui.catalog3.PositionAdapter(AppComponentImpl.this.analyticsTracker()));
      // setPreferences receives the RxBus, not a PreferenceStore.
      com.talvonix.base.ui.catalog2.PositionsFragmentBinder.setPreferences(fragment, AppComponentImpl.this.appSettingsProvider.get());
    }
  }

  /**
   * Seeded with one SectionFragment (AppComponentImpl.2.java's SectionFragmentSubcomponentBuilder).
   */
  private final class DetailsScreenBuilder extends SplashFragmentModule.SplashSubcomponent.Builder {
    private com.talvonix.base.ui.catalog3.SectionFragment screen;

    @Override
    public SplashFragmentModule.SplashSubcomponent build() {
      if (screen == null) {
        throw new IllegalStateException(com.talvonix.base.ui.catalog3.SectionFragment.class.getCanonicalName() + " must be set");
      }
      return new DetailsScreenComponent(this);
    }

    @Override
    public void seedInstance(com.talvonix.base.ui.catalog3.SectionFragment fragment) {
      this.screen = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Injects SectionFragment (AppComponentImpl.2.java): the base fragment fields, a fully injected
   * PositionsPresenter and a new row adapter holding the store.
   */
  private final class DetailsScreenComponent implements SplashFragmentModule.SplashSubcomponent {

    private DetailsScreenComponent(DetailsScreenBuilder builder) {
    }

    @Override
    public void inject(com.talvonix.base.ui.catalog3.SectionFragment fragment) {
      AppComponentImpl.this.injectBaseFragment(fragment);
      // PositionsPresenterFactory supplies the presenter, which goes through injectPresenter for
      // its four base fields.
      com.talvonix.base.ui.catalog3.PositionsFieldSetters.setPresenter(fragment, AppComponentImpl.this.injectPresenter(com.talvonix.base.ui.catalog3.PositionsPresenterFactory.newPresenter()));
      // setRouter receives a new catalog3.PositionAdapter holding its own PreferenceStore.
      com.talvonix.base.ui.catalog3.PositionsFieldSetters.setRouter(fragment, new com.talvonix.base.ui.catalog3.PositionAdapter(AppComponentImpl.this.analyticsTracker()));
    }
  }

  /**
   * Seeded with one PositionDetailsActivity (AppComponentImpl.7.java's PositionDetailsActivityBuilder).
   */
  private final class PositionDetailsSubcomponentBuilder extends PositionDetailsActivityModule.PositionDetailsSubcomponentFactory.PositionDetailsSubcomponentBuilder {
    private PositionDetailsActivity seedInstance;

    @Override
    public PositionDetailsActivityModule.PositionDetailsSubcomponentFactory build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PositionDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new PositionDetailsSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PositionDetailsActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Injects PositionDetailsActivity (AppComponentImpl.7.java): the base activity fields, then a new,
   * fully injected PositionDetailsPresenter.
   */
  private final class PositionDetailsSubcomponentImpl implements PositionDetailsActivityModule.PositionDetailsSubcomponentFactory {
    private PositionDetailsSubcomponentImpl(PositionDetailsSubcomponentBuilder builder) {}

    @Override
    public void inject(PositionDetailsActivity instance) {
      // Builds the support dispatcher inline instead of through a helper; the remaining six base
      // fields follow in the order injectExtrasActivity() uses.
      ActivityInjector.setSupportFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(AppComponentImpl.this.supportFragmentInjectorFactories()));
      // The unqualified calls from here on resolve to the enclosing component, because this inner
      // class declares no methods of its own besides inject().
      ActivityInjector.setFragmentInjector(instance, fragmentInjector());
      ActivityInjector.setRxEventBus(instance, appSettingsProvider.get());
      ActivityInjector.setErrorManager(instance, provideRepository());
      ActivityInjector.setDataManager(instance, appRepository());
      ActivityInjector.setPreferencesHelper(instance, analyticsTracker());
      ActivityInjector.setAnalyticsManager(instance, repositoryProvider2.get());
      // Creates a new PositionDetailsPresenter for each injection and sets it after all the base
      // fields.
      com.talvonix.base.ui.catalog.details.PositionDetailsInjector.injectPresenter(instance, injectPresenter(new com.talvonix.base.ui.catalog.details.PositionDetailsPresenter()));
    }
  }

  /** A new AppRepository per call, as every slice builds it. */
  private AppRepository appRepository() {
    // Components that declare their own appRepository() shadow this one inside their bodies but
    // build the same thing: the shared ApiService and bus, and a new store.
    return new AppRepository(dataSourceProvider.get(), analyticsTracker(), appSettingsProvider.get());
  }

  /** The four BasePresenter fields every screen presenter gets (PresenterInjector). */
  private <V extends com.arellomobile.mvp.MvpView, P extends com.talvonix.base.ui.presenter.BasePresenter<V>> P injectPresenter(P instance) {
    // The type bounds tie P to a BasePresenter of some MvpView, so any screen presenter goes in
    // and comes back with its own type, and the caller can pass the result straight to a typed
    // setter.
    PresenterInjector.setPreferenceHelper(instance, analyticsTracker());
    PresenterInjector.setDataManager(instance, appRepository());
    PresenterInjector.setRxEventBus(instance, appSettingsProvider.get());
    // Builds the OkHttp manager inline as an ApiRepository. Unlike AppRepository, it also holds
    // the shared OkHttpClient, and it gets a third new PreferenceStore.
    PresenterInjector.setOkHttpManager(instance, new ApiRepository(dataSourceProvider.get(), analyticsTracker(), appSettingsProvider.get(), okHttpClientProvider2.get()));
    return instance;
  }

  /** The three BaseFragment fields every fragment subcomponent sets first (FragmentInjector). */
  private void injectBaseFragment(com.talvonix.base.ui.common.BaseFragment fragment) {
    // Gives each fragment a new support dispatcher over the full 16-entry map, so it can inject
    // child fragments of any registered class.
    FragmentInjector.setSupportFragmentInjector(fragment, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(supportFragmentInjectorFactories()));
    FragmentInjector.setRxEventBus(fragment, appSettingsProvider.get());
    FragmentInjector.setAnalyticsManager(fragment, repositoryProvider2.get());
  }

  /**
   * Seeded with one SelectCityActivity; yields its subcomponent.
   */
  private final class SelectCityActivityBuilder extends SelectCityActivityModule.SelectCitySubcomponentFactory.SelectCitySubcomponentBuilder {
    private SelectCityActivity seedInstance;

    @Override
    public SelectCityActivityModule.SelectCitySubcomponentFactory build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SelectCityActivity.class.getCanonicalName() + " must be set");
      }
      return new SelectCityActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SelectCityActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Per-activity component for SelectCityActivity: the base fields, then a fresh city presenter
   * with its four fields set and a new, empty CityListAdapter.
   */
  private final class SelectCityActivitySubcomponentImpl implements SelectCityActivityModule.SelectCitySubcomponentFactory {

    private SelectCityActivitySubcomponentImpl(SelectCityActivityBuilder builder) {
    }

    /**
     * Builds a new dispatcher on each call, over the map the enclosing component builds.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> supportFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(AppComponentImpl.this.supportFragmentInjectorFactories());
    }

    /**
     * Shadows the enclosing appRepository() with identical wiring; each unqualified
     * appRepository() call in this class uses this one.
     */
    private AppRepository appRepository() {
      return new AppRepository(AppComponentImpl.this.dataSourceProvider.get(), AppComponentImpl.this.analyticsTracker(), AppComponentImpl.this.appSettingsProvider.get());
    }

    /**
     * Returns the ApiRepository for the city presenter, including the shared OkHttpClient.
     */
    private ApiRepository apiRepository() {
      return new ApiRepository(AppComponentImpl.this.dataSourceProvider.get(), AppComponentImpl.this.analyticsTracker(), AppComponentImpl.this.appSettingsProvider.get(), AppComponentImpl.this.okHttpClientProvider2.get());
    }

    /**
     * Despite the package, this is ui.city.SelectCityPresenter, created new on every call and
     * wired before being returned.
     */
    private com.talvonix.base.ui.city.SelectCityPresenter selectCityPresenter() {
      return injectSelectCityPresenter(new com.talvonix.base.ui.city.SelectCityPresenter());
    }

    @Override
    public void inject(SelectCityActivity activity) {
      injectSelectCityActivity(activity);
    }

    /**
     * Sets the four base presenter fields in the same order as the enclosing injectPresenter().
     */
    private com.talvonix.base.ui.city.SelectCityPresenter injectSelectCityPresenter(com.talvonix.base.ui.city.SelectCityPresenter presenter) {
      PresenterInjector.setPreferenceHelper(presenter, AppComponentImpl.this.analyticsTracker());
      PresenterInjector.setDataManager(presenter, appRepository());
      PresenterInjector.setRxEventBus(presenter, AppComponentImpl.this.appSettingsProvider.get());
      PresenterInjector.setOkHttpManager(presenter, apiRepository());
      return presenter;
    }

    /**
     * Sets the seven base fields, then the presenter and the adapter, in that order.
     */
    private SelectCityActivity injectSelectCityActivity(SelectCityActivity activity) {
      ActivityInjector.setSupportFragmentInjector(activity, supportFragmentInjector());
      ActivityInjector.setFragmentInjector(activity, AppComponentImpl.this.fragmentInjector());
      ActivityInjector.setRxEventBus(activity, AppComponentImpl.this.appSettingsProvider.get());
      ActivityInjector.setErrorManager(activity, AppComponentImpl.this.provideRepository());
      ActivityInjector.setDataManager(activity, appRepository());
      ActivityInjector.setPreferencesHelper(activity, AppComponentImpl.this.analyticsTracker());
      ActivityInjector.setAnalyticsManager(activity, AppComponentImpl.this.repositoryProvider2.get());
      com.talvonix.base.ui.city.SelectCityActivityInjector.setPresenter(activity, selectCityPresenter());
      // The CityListAdapter is built with no arguments and receives no store.
      com.talvonix.base.ui.city.SelectCityActivityInjector.setCityAdapter(activity, new com.talvonix.base.ui.city.CityListAdapter());
      return activity;
    }
  }

  /**
   * Builder for RestaurantAddressActivity, reached through checkoutSummarySubcomponentProvider. It
   * rejects a null seed and refuses to build without one.
   */
  private final class RestaurantAddressBuilder extends RestaurantAddressActivityModule.RestaurantAddressSubcomponentFactory.RestaurantAddressSubcomponentBuilder {
    private RestaurantAddressActivity activity;

    @Override
    public RestaurantAddressActivityModule.RestaurantAddressSubcomponentFactory build() {
      if (activity == null) {
        throw new IllegalStateException(RestaurantAddressActivity.class.getCanonicalName()
            + " must be set");
      }
      return new RestaurantAddressComponent(this);
    }

    @Override
    public void seedInstance(RestaurantAddressActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Per-activity component for RestaurantAddressActivity: the base fields, then the address
   * presenter (ui.address.SelectCityPresenter) and a new AddressAdapter for this activity only.
   */
  private final class RestaurantAddressComponent implements RestaurantAddressActivityModule.RestaurantAddressSubcomponentFactory {
    private RestaurantAddressComponent(RestaurantAddressBuilder builder) {}

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> supportFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(AppComponentImpl.this.supportFragmentInjectorFactories());
    }

    /**
     * Same wiring as the enclosing appRepository(), which this method shadows within the class.
     */
    private AppRepository appRepository() {
      return new AppRepository(dataSourceProvider.get(), analyticsTracker(), appSettingsProvider.get());
    }

    private ApiRepository apiRepository() {
      return new ApiRepository(dataSourceProvider.get(), analyticsTracker(), appSettingsProvider.get(), okHttpClientProvider2.get());
    }

    /**
     * The presenter class here is ui.address.SelectCityPresenter, which is not the ui.city class
     * of the same simple name used by SelectCityActivity.
     */
    private com.talvonix.base.ui.address.SelectCityPresenter createAddressPresenter() {
      return injectAddressPresenter(new com.talvonix.base.ui.address.SelectCityPresenter());
    }

    @Override
    public void inject(RestaurantAddressActivity activity) {
      injectRestaurantAddressActivity(activity);
    }

    /**
     * Fills the four base presenter fields; the repositories come from this class's own helpers.
     */
    private com.talvonix.base.ui.address.SelectCityPresenter injectAddressPresenter(com.talvonix.base.ui.address.SelectCityPresenter instance) {
      PresenterInjector.setPreferenceHelper(instance, analyticsTracker());
      PresenterInjector.setDataManager(instance, appRepository());
      PresenterInjector.setRxEventBus(instance, appSettingsProvider.get());
      PresenterInjector.setOkHttpManager(instance, apiRepository());
      return instance;
    }

    /**
     * Sets the base fields first, then the presenter, then a new AddressAdapter built with no
     * arguments.
     */
    private RestaurantAddressActivity injectRestaurantAddressActivity(
        RestaurantAddressActivity instance) {
      ActivityInjector.setSupportFragmentInjector(instance, supportFragmentInjector());
      ActivityInjector.setFragmentInjector(instance, fragmentInjector());
      ActivityInjector.setRxEventBus(instance, appSettingsProvider.get());
      ActivityInjector.setErrorManager(instance, provideRepository());
      ActivityInjector.setDataManager(instance, appRepository());
      ActivityInjector.setPreferencesHelper(instance, analyticsTracker());
      ActivityInjector.setAnalyticsManager(instance, repositoryProvider2.get());
      com.talvonix.base.ui.address.RestaurantAddressInjector.setSelectCityPresenter(instance, createAddressPresenter());
      com.talvonix.base.ui.address.RestaurantAddressInjector.setAdapter(instance, new com.talvonix.base.ui.address.AddressAdapter());
      return instance;
    }
  }

  /**
   * Builder for ModeSelectActivity, reached through addressSubcomponentProvider. It requires a
   * non-null seed before build().
   */
  private final class ModeSelectBuilder extends ModeSelectActivityModule.ModeSelectSubcomponentFactory.ModeSelectSubcomponentBuilder {
    private ModeSelectActivity activity;

    @Override
    public ModeSelectActivityModule.ModeSelectSubcomponentFactory build() {
      if (activity == null) {
        throw new IllegalStateException(ModeSelectActivity.class.getCanonicalName() + " must be set");
      }
      return new ModeSelectComponent(this);
    }

    @Override
    public void seedInstance(ModeSelectActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Per-activity component for ModeSelectActivity: the seven base fields, then a new
   * ModeSelectPresenter with its four fields, and no adapter.
   */
  private final class ModeSelectComponent implements ModeSelectActivityModule.ModeSelectSubcomponentFactory {
    private ModeSelectComponent(ModeSelectBuilder builder) {}

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> supportFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(AppComponentImpl.this.supportFragmentInjectorFactories());
    }

    private AppRepository appRepository() {
      return new AppRepository(dataSourceProvider.get(), analyticsTracker(), appSettingsProvider.get());
    }

    private ApiRepository apiRepository() {
      return new ApiRepository(dataSourceProvider.get(), analyticsTracker(), appSettingsProvider.get(), okHttpClientProvider2.get());
    }

    private com.talvonix.base.ui.mode.ModeSelectPresenter createModePresenter() {
      return injectModePresenter(new com.talvonix.base.ui.mode.ModeSelectPresenter());
    }

    @Override
    public void inject(ModeSelectActivity activity) {
      injectModeSelectActivity(activity);
    }

    /**
     * Sets the four fields in the same order as the enclosing injectPresenter(), using this
     * class's shadowing repository helpers.
     */
    private com.talvonix.base.ui.mode.ModeSelectPresenter injectModePresenter(com.talvonix.base.ui.mode.ModeSelectPresenter instance) {
      PresenterInjector.setPreferenceHelper(instance, analyticsTracker());
      PresenterInjector.setDataManager(instance, appRepository());
      PresenterInjector.setRxEventBus(instance, appSettingsProvider.get());
      PresenterInjector.setOkHttpManager(instance, apiRepository());
      return instance;
    }

    /**
     * The order matches injectExtrasActivity() followed by the presenter setter.
     */
    private ModeSelectActivity injectModeSelectActivity(ModeSelectActivity instance) {
      ActivityInjector.setSupportFragmentInjector(instance, supportFragmentInjector());
      ActivityInjector.setFragmentInjector(instance, fragmentInjector());
      ActivityInjector.setRxEventBus(instance, appSettingsProvider.get());
      ActivityInjector.setErrorManager(instance, provideRepository());
      ActivityInjector.setDataManager(instance, appRepository());
      ActivityInjector.setPreferencesHelper(instance, analyticsTracker());
      ActivityInjector.setAnalyticsManager(instance, repositoryProvider2.get());
      com.talvonix.base.ui.mode.ModeSelectActivityInjector.setPresenter(instance, createModePresenter());
      return instance;
    }
  }

  /** The base-activity fields every activity component of the extras screens sets first (ActivityInjector). */
  private void injectExtrasActivity(com.talvonix.base.ui.common.BaseActivity activity) {
    // Every call creates new dispatchers, a new ErrorPresenter, a new AppRepository and a new
    // store. The bus and the tracker are the shared singletons. The BaseActivity parameter means
    // every screen passed in must extend it.
    ActivityInjector.setSupportFragmentInjector(activity, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(supportFragmentInjectorFactories()));
    ActivityInjector.setFragmentInjector(activity, fragmentInjector());
    ActivityInjector.setRxEventBus(activity, appSettingsProvider.get());
    ActivityInjector.setErrorManager(activity, provideRepository());
    ActivityInjector.setDataManager(activity, appRepository());
    ActivityInjector.setPreferencesHelper(activity, analyticsTracker());
    ActivityInjector.setAnalyticsManager(activity, repositoryProvider2.get());
  }

  /** Seeded with one WebActivity (.9:470). */
  private final class WebActivityBuilder extends WebActivityModule.WebSubcomponentFactory.WebSubcomponentBuilder {
    private WebActivity seedInstance;

    @Override
    public WebActivityModule.WebSubcomponentFactory build() {
      if (seedInstance == null) {
        throw new IllegalStateException(WebActivity.class.getCanonicalName() + " must be set");
      }
      // The component takes no builder and no arguments; all it injects is fetched from the
      // enclosing component at inject time.
      return new WebActivityComponentImpl();
    }

    @Override
    public void seedInstance(WebActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /** WebActivity (.9:369): the base fields, then a PageLoader with its four fields and the OkHttpClient. */
  private final class WebActivityComponentImpl implements WebActivityModule.WebSubcomponentFactory {
    @Override
    public void inject(WebActivity activity) {
      injectExtrasActivity(activity);
      // PageLoaderFactory.create() supplies the loader, and injectPresenter fills its four base
      // fields like a presenter.
      com.talvonix.base.ui.web.PageLoader presenter = injectPresenter(com.talvonix.base.ui.web.PageLoaderFactory.create());
      // The loader also receives the shared OkHttpClient directly, the same instance every
      // ApiRepository holds.
      com.talvonix.base.ui.web.PageLoaderInjector.injectClient(presenter, okHttpClientProvider2.get());
      // Hands the fully wired loader to the activity through WebPresenterInjector.setPresenter.
      com.talvonix.base.ui.web.WebPresenterInjector.setPresenter(activity, presenter);
    }
  }

  /** Seeded with one FeedbackActivity (.9:591). */
  private final class FeedbackActivityBuilder extends FeedbackActivityModule.FeedbackSubcomponentFactory.FeedbackSubcomponentBuilder {
    private FeedbackActivity seedInstance;

    @Override
    public FeedbackActivityModule.FeedbackSubcomponentFactory build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FeedbackActivity.class.getCanonicalName() + " must be set");
      }
      // Returns a stateless component; the seed check above is what makes build() require a
      // FeedbackActivity.
      return new FeedbackActivityComponentImpl();
    }

    @Override
    public void seedInstance(FeedbackActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /** FeedbackActivity (.9:492): the base fields, then a FeedbackPresenter with its four fields. */
  private final class FeedbackActivityComponentImpl implements FeedbackActivityModule.FeedbackSubcomponentFactory {
    @Override
    public void inject(FeedbackActivity activity) {
      injectExtrasActivity(activity);
      // Creates a new FeedbackPresenter for each injection and wires it with the four base fields.
      com.talvonix.base.ui.feedback.FeedbackInjector.injectPresenter(activity, injectPresenter(new com.talvonix.base.ui.feedback.FeedbackPresenter()));
    }
  }

  /** Seeded with one CashbackActivity (.5:290). */
  private final class CashbackActivityBuilder extends CashbackActivityModule.CashbackSubcomponentFactory.CashbackSubcomponentBuilder {
    private CashbackActivity seedInstance;

    @Override
    public CashbackActivityModule.CashbackSubcomponentFactory build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CashbackActivity.class.getCanonicalName() + " must be set");
      }
      // Returns a stateless component once a CashbackActivity has been seeded.
      return new CashbackActivityComponentImpl();
    }

    @Override
    public void seedInstance(CashbackActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /** CashbackActivity (.5:175): the base fields, a CashbackPresenter with its four fields and a new transaction adapter. */
  private final class CashbackActivityComponentImpl implements CashbackActivityModule.CashbackSubcomponentFactory {
    @Override
    public void inject(CashbackActivity activity) {
      injectExtrasActivity(activity);
      // Creates a new CashbackPresenter per injection, wired through injectPresenter().
      com.talvonix.base.ui.cashback.CashbackActivityInjector.injectPresenter(activity, injectPresenter(new com.talvonix.base.ui.cashback.CashbackPresenter()));
      // The transaction adapter is built with no arguments and receives no store.
      com.talvonix.base.ui.cashback.CashbackActivityInjector.injectTransactionAdapter(activity, new com.talvonix.base.ui.cashback.CashbackTransactionAdapter());
    }
  }

  /** Seeded with one BonusPaymentActivity (.7:602). */
  private final class BonusPaymentSubcomponentBuilder extends BonusPaymentActivityModule.BonusPaymentSubcomponentFactory.BonusPaymentSubcomponentBuilder {
    private BonusPaymentActivity seedInstance;

    @Override
    public BonusPaymentActivityModule.BonusPaymentSubcomponentFactory build() {
      if (seedInstance == null) {
        throw new IllegalStateException(BonusPaymentActivity.class.getCanonicalName() + " must be set");
      }
      // Returns a stateless component once a BonusPaymentActivity has been seeded.
      return new BonusPaymentComponentImpl();
    }

    @Override
    public void seedInstance(BonusPaymentActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /** BonusPaymentActivity (.7:520): the base fields, then a BonusPaymentPresenter with its four fields. */
  private final class BonusPaymentComponentImpl implements BonusPaymentActivityModule.BonusPaymentSubcomponentFactory {
    @Override
    public void inject(BonusPaymentActivity activity) {
      injectExtrasActivity(activity);
      // Creates a new BonusPaymentPresenter for each injection, wired through injectPresenter().
      com.talvonix.base.ui.checkout.bonus.BonusPaymentInjector.setPresenter(activity, injectPresenter(new com.talvonix.base.ui.checkout.bonus.BonusPaymentPresenter()));
    }
  }

  /** Seeded with one BonusSpecialsActivity (.7:496). */
  private final class BonusSpecialsActivityBuilder extends BonusSpecialsActivityModule.BonusSpecialsSubcomponentFactory.BonusSpecialsSubcomponentBuilder {
    private BonusSpecialsActivity seedInstance;

    @Override
    public BonusSpecialsActivityModule.BonusSpecialsSubcomponentFactory build() {
      if (seedInstance == null) {
        throw new IllegalStateException(BonusSpecialsActivity.class.getCanonicalName() + " must be set");
      }
      // Returns a stateless component once a BonusSpecialsActivity has been seeded.
      return new BonusSpecialsComponentImpl();
    }

    @Override
    public void seedInstance(BonusSpecialsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /** BonusSpecialsActivity (.7:414): the base fields, then its (empty) presenter with the four base fields. */
  private final class BonusSpecialsComponentImpl implements BonusSpecialsActivityModule.BonusSpecialsSubcomponentFactory {
    @Override
    public void inject(BonusSpecialsActivity activity) {
      injectExtrasActivity(activity);
      // Creates a new BonusSpecialsPresenter per injection, wired through injectPresenter().
      com.talvonix.base.ui.checkout.specials.BonusSpecialsInjector.setPresenter(activity, injectPresenter(new com.talvonix.base.ui.checkout.specials.BonusSpecialsPresenter()));
    }
  }

  /** Seeded with one GiftActivity (the builder of di/component/DaggerAppComponent.java). */
  private final class GiftActivityBuilder extends GiftActivityModule.GiftSubcomponentFactory.GiftSubcomponentBuilder {
    private GiftActivity seedInstance;

    @Override
    public GiftActivityModule.GiftSubcomponentFactory build() {
      if (seedInstance == null) {
        throw new IllegalStateException(GiftActivity.class.getCanonicalName() + " must be set");
      }
      // Returns a stateless component once a GiftActivity has been seeded.
      return new GiftComponentImpl();
    }

    @Override
    public void seedInstance(GiftActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /** GiftActivity (.7:626): the base fields, a GiftPresenter with its four fields and a new GiftAdapter on the preference store. */
  private final class GiftComponentImpl implements GiftActivityModule.GiftSubcomponentFactory {
    @Override
    public void inject(GiftActivity activity) {
      injectExtrasActivity(activity);
      // Creates a new GiftPresenter per injection, wired through injectPresenter().
      com.talvonix.base.ui.gift.GiftInjector.injectPresenter(activity, injectPresenter(new com.talvonix.base.ui.gift.GiftPresenter()));
      // The GiftAdapter receives its own new PreferenceStore, separate from the stores inside the
      // presenter.
      com.talvonix.base.ui.gift.GiftInjector.injectAdapter(activity, new com.talvonix.base.ui.gift.GiftAdapter(analyticsTracker()));
    }
  }

  /** Seeded with one DeliveryTypeActivity (.6:340). */
  private final class DeliveryTypeBuilder extends DeliveryTypeActivityModule.DeliveryTypeSubcomponentFactory.DeliveryTypeSubcomponentBuilder {
    private DeliveryTypeActivity seedInstance;

    @Override
    public DeliveryTypeActivityModule.DeliveryTypeSubcomponentFactory build() {
      if (seedInstance == null) {
        throw new IllegalStateException(DeliveryTypeActivity.class.getCanonicalName() + " must be set");
      }
      // Returns a stateless component once a DeliveryTypeActivity has been seeded.
      return new DeliveryTypeComponentImpl();
    }

    @Override
    public void seedInstance(DeliveryTypeActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /** DeliveryTypeActivity (.6:227): the base fields, then a DeliveryTypePresenter with its four fields and a new AddressTypeAdapter. */
  private final class DeliveryTypeComponentImpl implements DeliveryTypeActivityModule.DeliveryTypeSubcomponentFactory {
    @Override
    public void inject(DeliveryTypeActivity activity) {
      injectExtrasActivity(activity);
      // Creates a new DeliveryTypePresenter per injection, wired through injectPresenter().
      com.talvonix.base.ui.checkout.delivery.DeliveryTypeInjector.setPresenter(activity, injectPresenter(new com.talvonix.base.ui.checkout.delivery.DeliveryTypePresenter()));
      // The setter named setAddressPresenter receives a new AddressTypeAdapter, not a presenter.
      com.talvonix.base.ui.checkout.delivery.DeliveryTypeInjector.setAddressPresenter(activity, new com.talvonix.base.ui.checkout.address.AddressTypeAdapter());
    }
  }

  /** CheckoutAddressActivity (.8:218): the base fields, a CheckoutAddressPresenter and a new AddressTypeAdapter. */
  private final class CheckoutAddressSubcomponentImpl implements CheckoutAddressActivityModule.CheckoutAddressSubcomponentFactory {
    private CheckoutAddressSubcomponentImpl(CheckoutAddressActivityBuilder builder) {}

    @Override
    public void inject(CheckoutAddressActivity activity) {
      // Sets the base activity fields before the presenter and the adapter.
      injectExtrasActivity(activity);
      // CheckoutAddressActivity gets its own CheckoutAddressPresenter, separate from the one
      // AddressSelectionFragment receives.
      com.talvonix.base.ui.checkout.address.CheckoutAddressInjector.setPresenter(activity, injectPresenter(new com.talvonix.base.ui.checkout.address.CheckoutAddressPresenter()));
      // A new AddressTypeAdapter built with no arguments; DeliveryTypeActivity gets a separate
      // instance of the same class.
      com.talvonix.base.ui.checkout.address.CheckoutAddressInjector.setAddressTypeAdapter(activity, new com.talvonix.base.ui.checkout.address.AddressTypeAdapter());
    }
  }

  /** CheckoutAddAddressActivity (DaggerAppComponent:590): the base fields and an AddAddressPresenter. */
  private final class CheckoutAddAddressSubcomponent implements CheckoutAddAddressActivityModule.CheckoutAddAddressSubcomponentFactory {
    private CheckoutAddAddressSubcomponent(CheckoutAddAddressActivityBuilder builder) {}

    @Override
    public void inject(CheckoutAddAddressActivity activity) {
      injectExtrasActivity(activity);
      // Creates a new AddAddressPresenter per injection, with the four base fields set.
      com.talvonix.base.ui.checkout.address.add.AddAddressPresenterInjector.setPresenter(activity, injectPresenter(new com.talvonix.base.ui.checkout.address.add.AddAddressPresenter()));
    }
  }

  /** Seeded with one TypeAddressActivity (.6:643). */
  private final class TypeAddressBuilder extends TypeAddressActivityModule.TypeAddressSubcomponentFactory.TypeAddressSubcomponentBuilder {
    private TypeAddressActivity seedInstance;

    @Override
    public TypeAddressActivityModule.TypeAddressSubcomponentFactory build() {
      if (seedInstance == null) {
        throw new IllegalStateException(TypeAddressActivity.class.getCanonicalName() + " must be set");
      }
      // Returns a stateless component once a TypeAddressActivity has been seeded.
      return new TypeAddressComponentImpl();
    }

    @Override
    public void seedInstance(TypeAddressActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /** TypeAddressActivity (.6:565): the base fields and a TypeAddressPresenter. */
  private final class TypeAddressComponentImpl implements TypeAddressActivityModule.TypeAddressSubcomponentFactory {
    @Override
    public void inject(TypeAddressActivity activity) {
      injectExtrasActivity(activity);
      // Creates a new TypeAddressPresenter per injection, wired through injectPresenter().
      com.talvonix.base.ui.checkout.address.type.TypeAddressActivityInjector.injectPresenter(activity, injectPresenter(new com.talvonix.base.ui.checkout.address.type.TypeAddressPresenter()));
    }
  }

  /** AddressSelectionFragment (.4:223): the base fragment fields, a CheckoutAddressPresenter and a new AddressRecycleAdapter. */
  private final class AddressFragmentSubcomponent implements AddressSelectionFragmentModule.CartSubcomponent {
    private AddressFragmentSubcomponent(AddressActivityBuilder builder) {}

    @Override
    public void inject(AddressSelectionFragment fragment) {
      injectBaseFragment(fragment);
      // Uses the same presenter class as CheckoutAddressActivity but a separate instance, so the
      // fragment and the activity share no presenter object, only the singletons behind it.
      com.talvonix.base.ui.checkout.address.AddressInjector.setPresenter(fragment, injectPresenter(new com.talvonix.base.ui.checkout.address.CheckoutAddressPresenter()));
      // AddressRecycleAdapter is built with no arguments.
      com.talvonix.base.ui.checkout.address.AddressInjector.setRecycleAdapter(fragment, new com.talvonix.base.ui.checkout.address.AddressRecycleAdapter());
    }
  }

  /** Seeded with one PickupAddressFragment (.2:435, whose PickupAddressPresenter is AddressSelectionPresenter). */
  private final class AddressListBuilder extends AddressListFragmentModule.AddressSubcomponent.Builder {
    private com.talvonix.base.ui.checkout.address.pickup.PickupAddressFragment seedInstance;

    @Override
    public AddressListFragmentModule.AddressSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(com.talvonix.base.ui.checkout.address.pickup.PickupAddressFragment.class.getCanonicalName() + " must be set");
      }
      // Returns a stateless component once a PickupAddressFragment has been seeded.
      return new AddressListComponent();
    }

    @Override
    public void seedInstance(com.talvonix.base.ui.checkout.address.pickup.PickupAddressFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /** PickupAddressFragment: the base fragment fields, an AddressSelectionPresenter and a new pickup AddressItemAdapter. */
  private final class AddressListComponent implements AddressListFragmentModule.AddressSubcomponent {
    @Override
    public void inject(com.talvonix.base.ui.checkout.address.pickup.PickupAddressFragment fragment) {
      injectBaseFragment(fragment);
      // Creates a new pickup AddressSelectionPresenter per injection.
      com.talvonix.base.ui.checkout.address.pickup.AddressSelectionInjector.setPresenter(fragment, injectPresenter(new com.talvonix.base.ui.checkout.address.pickup.AddressSelectionPresenter()));
      // The pickup AddressItemAdapter is a different class from the list package's
      // AddressItemAdapter used by AddressListFragment.
      com.talvonix.base.ui.checkout.address.pickup.AddressSelectionInjector.setAdapter(fragment, new com.talvonix.base.ui.checkout.address.pickup.AddressItemAdapter());
    }
  }

  /** Seeded with one AddressListFragment (.2:329). */
  private final class AddressScreenBuilder extends AddressDetailFragmentModule.AddressDetailSubcomponent.Builder {
    private com.talvonix.base.ui.checkout.address.list.AddressListFragment seedInstance;

    @Override
    public AddressDetailFragmentModule.AddressDetailSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(com.talvonix.base.ui.checkout.address.list.AddressListFragment.class.getCanonicalName() + " must be set");
      }
      // Returns a stateless component once an AddressListFragment has been seeded.
      return new AddressScreenComponent();
    }

    @Override
    public void seedInstance(com.talvonix.base.ui.checkout.address.list.AddressListFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /** AddressListFragment: the base fragment fields, an AddressListPresenter and a new list AddressItemAdapter. */
  private final class AddressScreenComponent implements AddressDetailFragmentModule.AddressDetailSubcomponent {
    @Override
    public void inject(com.talvonix.base.ui.checkout.address.list.AddressListFragment fragment) {
      injectBaseFragment(fragment);
      // Creates a new AddressListPresenter per injection, wired through injectPresenter().
      com.talvonix.base.ui.checkout.address.list.AddressViewInjector.injectPresenter(fragment, injectPresenter(new com.talvonix.base.ui.checkout.address.list.AddressListPresenter()));
      // This is the list package's AddressItemAdapter, built with no arguments.
      com.talvonix.base.ui.checkout.address.list.AddressViewInjector.injectAdapter(fragment, new com.talvonix.base.ui.checkout.address.list.AddressItemAdapter());
    }
  }

  /** CheckoutPaymentActivity (.8:481, whose CheckoutPaymentPresenter is PaymentPresenter): the base fields, the presenter and a PaymentTypeAdapter. */
  private final class CheckoutPaymentSubcomponentImpl implements CheckoutPaymentActivityModule.CheckoutPaymentSubcomponentFactory {
    private CheckoutPaymentSubcomponentImpl(CheckoutPaymentActivityBuilder builder) {}

    @Override
    public void inject(CheckoutPaymentActivity activity) {
      injectExtrasActivity(activity);
      // The presenter class is PaymentPresenter, set through injectPresenter on
      // CheckoutPaymentInjector.
      com.talvonix.base.ui.checkout.payment.CheckoutPaymentInjector.injectPresenter(activity, injectPresenter(new com.talvonix.base.ui.checkout.payment.PaymentPresenter()));
      // The payment-type adapter receives its own new PreferenceStore.
      com.talvonix.base.ui.checkout.payment.CheckoutPaymentInjector.injectPaymentTypesAdapter(activity, new com.talvonix.base.ui.checkout.payment.adapter.PaymentTypeAdapter(analyticsTracker()));
    }
  }

  /** CheckoutPaymentMoneyActivity (.8:356): the base fields and its presenter. */
  private final class CheckoutPaymentMoneySubcomponentImpl implements CheckoutPaymentMoneyActivityModule.CheckoutPaymentMoneySubcomponentFactory {
    private CheckoutPaymentMoneySubcomponentImpl(CheckoutPaymentMoneyActivityBuilder builder) {}

    @Override
    public void inject(CheckoutPaymentMoneyActivity activity) {
      injectExtrasActivity(activity);
      // Creates a new CheckoutPaymentMoneyPresenter per injection and sets it after the base
      // fields.
      com.talvonix.base.ui.checkout.payment.money.CheckoutPaymentMoneyInjector.setPresenter(activity, injectPresenter(new com.talvonix.base.ui.checkout.payment.money.CheckoutPaymentMoneyPresenter()));
    }
  }

  /** CheckoutPaymentCardsActivity (DaggerAppComponent.2:265): the base fields, its presenter and a CardAdapter. */
  private final class CheckoutPaymentCardsInjector implements CheckoutPaymentCardsActivityModule.CheckoutPaymentCardsSubcomponentFactory {
    /**
     * The constructor takes the builder only as a parameter; nothing is read from it.
     */
    private CheckoutPaymentCardsInjector(CheckoutPaymentCardsActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(CheckoutPaymentCardsActivity activity) {
      injectExtrasActivity(activity);
      // Creates a new CheckoutPaymentCardsPresenter per injection, wired through
      // injectPresenter().
      com.talvonix.base.ui.checkout.payment.cards.CheckoutPaymentCardsActivityInjector.setPresenter(activity, injectPresenter(new com.talvonix.base.ui.checkout.payment.cards.CheckoutPaymentCardsPresenter()));
      // The CardAdapter is built with no arguments.
      com.talvonix.base.ui.checkout.payment.cards.CheckoutPaymentCardsActivityInjector.setAdapter(activity, new com.talvonix.base.ui.checkout.payment.cards.CardAdapter());
    }
  }

  /** Seeded with one web-page fragment, PageFragment (.4:590). */
  private final class WebFragmentBuilder extends WebFragmentModule.WebFragmentSubcomponent.Builder {
    private com.talvonix.base.ui.web.PageFragment seedInstance;

    @Override
    public WebFragmentModule.WebFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(com.talvonix.base.ui.web.PageFragment.class.getCanonicalName() + " must be set");
      }
      // Returns a stateless component once a PageFragment has been seeded.
      return new WebFragmentComponentImpl();
    }

    @Override
    public void seedInstance(com.talvonix.base.ui.web.PageFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /** The web-page fragment (.4:544): the base fragment fields only, no presenter. */
  private final class WebFragmentComponentImpl implements WebFragmentModule.WebFragmentSubcomponent {
    @Override
    public void inject(com.talvonix.base.ui.web.PageFragment fragment) {
      // PageFragment receives only the support dispatcher, the bus and the tracker.
      injectBaseFragment(fragment);
    }
  }

  /**
   * Per-activity component for CheckoutActivity (from AppComponentImpl.9.java): the base fields,
   * the activity's presenter (ui.checkout.CheckoutPresenter, the order draft) and the bus that
   * onActivityResult posts to.
   */
  private final class CheckoutActivityComponentImpl implements CheckoutActivityModule.CheckoutSubcomponentFactory {

    private CheckoutActivityComponentImpl(CheckoutActivityBuilder builder) {
    }

    /**
     * Builds a new dispatcher on each call, over a new 16-entry map.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjectorProvider() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(AppComponentImpl.this.supportFragmentInjectorFactories());
    }

    /**
     * Same wiring as the enclosing appRepository(); this activity's data manager and its
     * presenter's each get a separate instance.
     */
    private AppRepository createOrderRepository() {
      return new AppRepository(AppComponentImpl.this.dataSourceProvider.get(), AppComponentImpl.this.analyticsTracker(), AppComponentImpl.this.appSettingsProvider.get());
    }

    private ApiRepository createCartRepository() {
      return new ApiRepository(AppComponentImpl.this.dataSourceProvider.get(), AppComponentImpl.this.analyticsTracker(), AppComponentImpl.this.appSettingsProvider.get(), AppComponentImpl.this.okHttpClientProvider2.get());
    }

    /**
     * Despite its name, returns a new ui.checkout.CheckoutPresenter, not a fragment.
     */
    private com.talvonix.base.ui.checkout.CheckoutPresenter createCheckoutFragment() {
      return injectCheckoutFragment(new com.talvonix.base.ui.checkout.CheckoutPresenter());
    }

    @Override
    public void inject(CheckoutActivity activity) {
      injectCheckoutActivity(activity);
    }

    /**
     * Fills the four base presenter fields; despite its name, it injects no fragment.
     */
    private com.talvonix.base.ui.checkout.CheckoutPresenter injectCheckoutFragment(com.talvonix.base.ui.checkout.CheckoutPresenter instance) {
      PresenterInjector.setPreferenceHelper(instance, AppComponentImpl.this.analyticsTracker());
      PresenterInjector.setDataManager(instance, createOrderRepository());
      PresenterInjector.setRxEventBus(instance, AppComponentImpl.this.appSettingsProvider.get());
      PresenterInjector.setOkHttpManager(instance, createCartRepository());
      return instance;
    }

    /**
     * Sets the seven base fields first, then the presenter, then the extra bus field.
     */
    private CheckoutActivity injectCheckoutActivity(CheckoutActivity instance) {
      ActivityInjector.setSupportFragmentInjector(instance, fragmentInjectorProvider());
      ActivityInjector.setFragmentInjector(instance, AppComponentImpl.this.fragmentInjector());
      ActivityInjector.setRxEventBus(instance, AppComponentImpl.this.appSettingsProvider.get());
      ActivityInjector.setErrorManager(instance, AppComponentImpl.this.provideRepository());
      ActivityInjector.setDataManager(instance, createOrderRepository());
      ActivityInjector.setPreferencesHelper(instance, AppComponentImpl.this.analyticsTracker());
      ActivityInjector.setAnalyticsManager(instance, AppComponentImpl.this.repositoryProvider2.get());
      com.talvonix.base.ui.checkout.CheckoutActivityInjector.injectPresenter(instance, createCheckoutFragment());
      // The second bus field receives the same memoized RxBus already set by
      // ActivityInjector.setRxEventBus above.
      com.talvonix.base.ui.checkout.CheckoutActivityInjector.injectEventBus(instance, AppComponentImpl.this.appSettingsProvider.get());
      return instance;
    }
  }

  /**
   * Builder for CheckoutActivity. It requires a non-null seed and yields a
   * CheckoutActivityComponentImpl.
   */
  private final class CheckoutActivityBuilder extends CheckoutActivityModule.CheckoutSubcomponentFactory.CheckoutSubcomponentBuilder {
    private CheckoutActivity seedInstance;

    @Override
    public CheckoutActivityModule.CheckoutSubcomponentFactory build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CheckoutActivity.class.getCanonicalName() + " must be set");
      }
      return new CheckoutActivityComponentImpl(this);
    }

    @Override
    public void seedInstance(CheckoutActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects a BucketFragment (from AppComponentImpl.4.java, where the presenter is called
   * BucketPresenter): the base fragment fields, the cart presenter (ui.checkout.bucket) with its
   * second bus field, and the row adapter.
   */
  private final class BucketFragmentSubcomponentImpl implements CheckoutFragmentModule.CheckoutFragmentSubcomponent {
    private BucketFragmentSubcomponentImpl(CheckoutFragmentBuilder2 builder) {}

    /**
     * Builds a new support dispatcher for each BucketFragment injection.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjectorProvider() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(AppComponentImpl.this.supportFragmentInjectorFactories());
    }

    private AppRepository createRepository() {
      return new AppRepository(AppComponentImpl.this.dataSourceProvider.get(), AppComponentImpl.this.analyticsTracker(), AppComponentImpl.this.appSettingsProvider.get());
    }

    private ApiRepository createRemoteRepository() {
      return new ApiRepository(AppComponentImpl.this.dataSourceProvider.get(), AppComponentImpl.this.analyticsTracker(), AppComponentImpl.this.appSettingsProvider.get(),
          AppComponentImpl.this.okHttpClientProvider2.get());
    }

    /**
     * Because this class declares its own injectPresenter, every unqualified injectPresenter call
     * inside it binds here and never to the enclosing generic method.
     */
    private com.talvonix.base.ui.checkout.bucket.CheckoutPresenter createPresenter() {
      return injectPresenter(new com.talvonix.base.ui.checkout.bucket.CheckoutPresenter());
    }

    /**
     * Despite its name, returns a BucketItemAdapter holding a new PreferenceStore; it is set on
     * the fragment through setSummary.
     */
    private com.talvonix.base.ui.checkout.bucket.BucketItemAdapter createCheckoutFieldSetters() {
      return new com.talvonix.base.ui.checkout.bucket.BucketItemAdapter(AppComponentImpl.this.analyticsTracker());
    }

    @Override
    public void inject(com.talvonix.base.ui.checkout.bucket.BucketFragment fragment) {
      injectBucketFragment(fragment);
    }

    /**
     * Sets the four base fields, then a fifth field through CheckoutPresenterSetters. The
     * enclosing generic injectPresenter would skip that fifth field, so this class's own version
     * is the one that must run.
     */
    private com.talvonix.base.ui.checkout.bucket.CheckoutPresenter injectPresenter(com.talvonix.base.ui.checkout.bucket.CheckoutPresenter bucketPresenter) {
      PresenterInjector.setPreferenceHelper(bucketPresenter, AppComponentImpl.this.analyticsTracker());
      PresenterInjector.setDataManager(bucketPresenter, createRepository());
      PresenterInjector.setRxEventBus(bucketPresenter, AppComponentImpl.this.appSettingsProvider.get());
      PresenterInjector.setOkHttpManager(bucketPresenter, createRemoteRepository());
      // The extra dependency is the shared RxBus, the same instance already set through
      // setRxEventBus two lines above.
      com.talvonix.base.ui.checkout.bucket.CheckoutPresenterSetters.setPresenterDependency(bucketPresenter, AppComponentImpl.this.appSettingsProvider.get());
      return bucketPresenter;
    }

    /**
     * Sets the three base fragment fields inline, then the presenter and the item adapter.
     */
    private com.talvonix.base.ui.checkout.bucket.BucketFragment injectBucketFragment(com.talvonix.base.ui.checkout.bucket.BucketFragment bucketFragment) {
      FragmentInjector.setSupportFragmentInjector(bucketFragment, fragmentInjectorProvider());
      FragmentInjector.setRxEventBus(bucketFragment, AppComponentImpl.this.appSettingsProvider.get());
      FragmentInjector.setAnalyticsManager(bucketFragment, AppComponentImpl.this.repositoryProvider2.get());
      com.talvonix.base.ui.checkout.bucket.CheckoutFieldSetters.setPresenter(bucketFragment, createPresenter());
      com.talvonix.base.ui.checkout.bucket.CheckoutFieldSetters.setSummary(bucketFragment, createCheckoutFieldSetters());
      return bucketFragment;
    }
  }

  /**
   * Builder for BucketFragment, reached through checkoutFragmentProvider. It requires a non-null
   * seed before build().
   */
  private final class CheckoutFragmentBuilder2 extends CheckoutFragmentModule.CheckoutFragmentSubcomponent.Builder {
    private com.talvonix.base.ui.checkout.bucket.BucketFragment seedInstance;

    @Override
    public CheckoutFragmentModule.CheckoutFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(com.talvonix.base.ui.checkout.bucket.BucketFragment.class.getCanonicalName()
            + " must be set");
      }
      return new BucketFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(com.talvonix.base.ui.checkout.bucket.BucketFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Injects the order form (ui.checkout.navigation.CheckoutFragment, from AppComponentImpl.4.java)
   * with the base fragment fields and its presenter, which carries the four base presenter fields.
   */
  private final class CheckoutFragmentSubcomponentImpl implements CheckoutPaymentFragmentModule.CheckoutPaymentSubcomponent {
    private CheckoutFragmentSubcomponentImpl(CheckoutFragmentBuilder builder) {}

    /**
     * Builds a new support dispatcher for each navigation CheckoutFragment injection.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjectorProvider() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(AppComponentImpl.this.supportFragmentInjectorFactories());
    }

    private AppRepository createRepository() {
      return new AppRepository(AppComponentImpl.this.dataSourceProvider.get(), AppComponentImpl.this.analyticsTracker(), AppComponentImpl.this.appSettingsProvider.get());
    }

    private ApiRepository createRemoteRepository() {
      return new ApiRepository(AppComponentImpl.this.dataSourceProvider.get(), AppComponentImpl.this.analyticsTracker(), AppComponentImpl.this.appSettingsProvider.get(),
          AppComponentImpl.this.okHttpClientProvider2.get());
    }

    /**
     * The unqualified call binds to this class's injectPresenter, which hides the enclosing
     * generic one inside this class.
     */
    private com.talvonix.base.ui.checkout.navigation.CheckoutPresenter createPresenter() {
      return injectPresenter(new com.talvonix.base.ui.checkout.navigation.CheckoutPresenter());
    }

    @Override
    public void inject(com.talvonix.base.ui.checkout.navigation.CheckoutFragment fragment) {
      injectCheckoutFragment(fragment);
    }

    /**
     * Sets only the four base fields; unlike the bucket presenter, there is no fifth setter.
     */
    private com.talvonix.base.ui.checkout.navigation.CheckoutPresenter injectPresenter(com.talvonix.base.ui.checkout.navigation.CheckoutPresenter checkoutPresenter) {
      PresenterInjector.setPreferenceHelper(checkoutPresenter, AppComponentImpl.this.analyticsTracker());
      PresenterInjector.setDataManager(checkoutPresenter, createRepository());
      PresenterInjector.setRxEventBus(checkoutPresenter, AppComponentImpl.this.appSettingsProvider.get());
      PresenterInjector.setOkHttpManager(checkoutPresenter, createRemoteRepository());
      return checkoutPresenter;
    }

    /**
     * Sets the three base fragment fields, then the presenter through PresenterFieldSetter.
     */
    private com.talvonix.base.ui.checkout.navigation.CheckoutFragment injectCheckoutFragment(com.talvonix.base.ui.checkout.navigation.CheckoutFragment checkoutFragment) {
      FragmentInjector.setSupportFragmentInjector(checkoutFragment, fragmentInjectorProvider());
      FragmentInjector.setRxEventBus(checkoutFragment, AppComponentImpl.this.appSettingsProvider.get());
      FragmentInjector.setAnalyticsManager(checkoutFragment, AppComponentImpl.this.repositoryProvider2.get());
      com.talvonix.base.ui.checkout.navigation.PresenterFieldSetter.setPresenter(checkoutFragment, createPresenter());
      return checkoutFragment;
    }
  }

  /**
   * The builder reached through checkoutPaymentFragmentProvider. Its seeded fragment must be
   * non-null before build().
   */
  private final class CheckoutFragmentBuilder extends CheckoutPaymentFragmentModule.CheckoutPaymentSubcomponent.Builder {
    private com.talvonix.base.ui.checkout.navigation.CheckoutFragment seedInstance;

    @Override
    public CheckoutPaymentFragmentModule.CheckoutPaymentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(com.talvonix.base.ui.checkout.navigation.CheckoutFragment.class.getCanonicalName()
            + " must be set");
      }
      // Once the seed check passes, returns a CheckoutFragmentSubcomponentImpl, which is built new
      // for each fragment.
      return new CheckoutFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(com.talvonix.base.ui.checkout.navigation.CheckoutFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Injects OrderSuccessFragment (AppComponentImpl.3.java's CheckoutSummaryFragment) with the base
   * fragment members only.
   */
  private final class CheckoutScreenComponent implements CheckoutSummaryFragmentModule.CheckoutSummarySubcomponent {
    private CheckoutScreenComponent(CheckoutScreenBuilder builder) {}

    /**
     * Builds a new dispatcher for each OrderSuccessFragment injection.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentFactory() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(AppComponentImpl.this.supportFragmentInjectorFactories());
    }

    @Override
    public void inject(com.talvonix.base.ui.checkout.success.OrderSuccessFragment fragment) {
      injectSummaryFragment(fragment);
    }

    /**
     * Sets the same three fields as injectBaseFragment(), written out inline, and nothing else.
     */
    private com.talvonix.base.ui.checkout.success.OrderSuccessFragment injectSummaryFragment(com.talvonix.base.ui.checkout.success.OrderSuccessFragment instance) {
      FragmentInjector.setSupportFragmentInjector(instance, fragmentFactory());
      FragmentInjector.setRxEventBus(instance, AppComponentImpl.this.appSettingsProvider.get());
      FragmentInjector.setAnalyticsManager(instance, AppComponentImpl.this.repositoryProvider2.get());
      return instance;
    }
  }

  /**
   * Builder for OrderSuccessFragment, reached through checkoutSummaryBuilderProvider. It requires
   * a non-null seed.
   */
  private final class CheckoutScreenBuilder extends CheckoutSummaryFragmentModule.CheckoutSummarySubcomponent.Builder {
    private com.talvonix.base.ui.checkout.success.OrderSuccessFragment screen;

    @Override
    public CheckoutSummaryFragmentModule.CheckoutSummarySubcomponent build() {
      if (screen == null) {
        throw new IllegalStateException(com.talvonix.base.ui.checkout.success.OrderSuccessFragment.class.getCanonicalName() + " must be set");
      }
      return new CheckoutScreenComponent(this);
    }

    @Override
    public void seedInstance(com.talvonix.base.ui.checkout.success.OrderSuccessFragment instance) {
      this.screen = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Seeded with one MainActivity; yields its subcomponent.
   */
  private final class MainBuilder extends MainActivityModule.MainSubcomponentFactory.MainSubcomponentBuilder {
    private MainActivity seedInstance;

    @Override
    public MainActivityModule.MainSubcomponentFactory build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      // Builds a new MainActivityComponentImpl for each MainActivity injection.
      return new MainActivityComponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Per-activity component for MainActivity (di/component/DaggerAppComponent.2.java's
   * MainActivitySubcomponentImpl in the root's names): the base fields, then its OrderPresenter and
   * a new DrawerItemAdapter.
   */
  private final class MainActivityComponentImpl implements MainActivityModule.MainSubcomponentFactory {

    private MainActivityComponentImpl(MainBuilder builder) {
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> supportFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(AppComponentImpl.this.supportFragmentInjectorFactories());
    }

    private AppRepository appRepository() {
      return new AppRepository(AppComponentImpl.this.dataSourceProvider.get(), AppComponentImpl.this.analyticsTracker(), AppComponentImpl.this.appSettingsProvider.get());
    }

    private ApiRepository apiRepository() {
      return new ApiRepository(AppComponentImpl.this.dataSourceProvider.get(), AppComponentImpl.this.analyticsTracker(), AppComponentImpl.this.appSettingsProvider.get(), AppComponentImpl.this.okHttpClientProvider2.get());
    }

    /**
     * Creates a new OrderPresenter on each call, used as the main screen's presenter.
     */
    private OrderPresenter mainPresenter() {
      return injectMainPresenter(new com.talvonix.base.ui.main.OrderPresenter());
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Sets the four base fields, then a fifth: the shared AnalyticsTracker, through
     * OrderPresenterInjector.
     */
    private OrderPresenter injectMainPresenter(OrderPresenter instance) {
      PresenterInjector.setPreferenceHelper(instance, AppComponentImpl.this.analyticsTracker());
      PresenterInjector.setDataManager(instance, appRepository());
      PresenterInjector.setRxEventBus(instance, AppComponentImpl.this.appSettingsProvider.get());
      PresenterInjector.setOkHttpManager(instance, apiRepository());
      // The OrderPresenter is the only presenter shown here that receives the AnalyticsTracker
      // itself.
      OrderPresenterInjector.setAnalyticsManager(instance, AppComponentImpl.this.repositoryProvider2.get());
      return instance;
    }

    /**
     * Sets the seven base fields in the shared order, then the presenter and the drawer adapter.
     */
    private MainActivity injectMainActivity(MainActivity activity) {
      ActivityInjector.setSupportFragmentInjector(activity, supportFragmentInjector());
      ActivityInjector.setFragmentInjector(activity, AppComponentImpl.this.fragmentInjector());
      ActivityInjector.setRxEventBus(activity, AppComponentImpl.this.appSettingsProvider.get());
      ActivityInjector.setErrorManager(activity, AppComponentImpl.this.provideRepository());
      ActivityInjector.setDataManager(activity, appRepository());
      ActivityInjector.setPreferencesHelper(activity, AppComponentImpl.this.analyticsTracker());
      ActivityInjector.setAnalyticsManager(activity, AppComponentImpl.this.repositoryProvider2.get());
      MainActivityFieldSetter.setPresenter(activity, mainPresenter());
      // The DrawerItemAdapter is built with no arguments.
      MainActivityFieldSetter.setDrawerAdapter(activity, new DrawerItemAdapter());
      return activity;
    }
  }

  /**
   * Builder for ActiveOrdersActivity, reached through orderScreenProvider. It requires a non-null
   * seed before build().
   */
  private final class ActiveOrdersActivityBuilder extends ActiveOrdersActivityModule.ActiveOrdersSubcomponent.Builder {
    private ActiveOrdersActivity activity;

    @Override
    public ActiveOrdersActivityModule.ActiveOrdersSubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(ActiveOrdersActivity.class.getCanonicalName() + " must be set");
      }
      return new ActiveOrdersActivityComponentImpl(this);
    }

    @Override
    public void seedInstance(ActiveOrdersActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Per-activity component for ActiveOrdersActivity: the base fields, then an ActiveOrdersPresenter
   * and an ActiveOrdersAdapter that reads the preference store.
   */
  private final class ActiveOrdersActivityComponentImpl implements ActiveOrdersActivityModule.ActiveOrdersSubcomponent {

    private ActiveOrdersActivityComponentImpl(ActiveOrdersActivityBuilder builder) {
    }

    private AppRepository appRepository() {
      return new AppRepository(AppComponentImpl.this.dataSourceProvider.get(), AppComponentImpl.this.analyticsTracker(), AppComponentImpl.this.appSettingsProvider.get());
    }

    private ApiRepository apiRepository() {
      return new ApiRepository(AppComponentImpl.this.dataSourceProvider.get(), AppComponentImpl.this.analyticsTracker(), AppComponentImpl.this.appSettingsProvider.get(), AppComponentImpl.this.okHttpClientProvider2.get());
    }

    /**
     * Builds the presenter inline, with the same four setters and order as injectPresenter().
     */
    private ActiveOrdersPresenter activeOrdersPresenter() {
      ActiveOrdersPresenter presenter = new ActiveOrdersPresenter();
      PresenterInjector.setPreferenceHelper(presenter, AppComponentImpl.this.analyticsTracker());
      PresenterInjector.setDataManager(presenter, appRepository());
      PresenterInjector.setRxEventBus(presenter, AppComponentImpl.this.appSettingsProvider.get());
      PresenterInjector.setOkHttpManager(presenter, apiRepository());
      return presenter;
    }

    @Override
    public void inject(ActiveOrdersActivity activity) {
      // Sets the same seven base fields as injectExtrasActivity(), but in a different order: the
      // analytics manager comes fourth and the error manager last.
      ActivityInjector.setSupportFragmentInjector(activity, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(AppComponentImpl.this.supportFragmentInjectorFactories()));
      ActivityInjector.setFragmentInjector(activity, AppComponentImpl.this.fragmentInjector());
      ActivityInjector.setRxEventBus(activity, AppComponentImpl.this.appSettingsProvider.get());
      ActivityInjector.setAnalyticsManager(activity, AppComponentImpl.this.repositoryProvider2.get());
      ActivityInjector.setDataManager(activity, appRepository());
      ActivityInjector.setPreferencesHelper(activity, AppComponentImpl.this.analyticsTracker());
      ActivityInjector.setErrorManager(activity, AppComponentImpl.this.provideRepository());
      // Sets the presenter after all the base fields.
      ActiveOrdersActivityMembersInjector.setPresenter(activity, activeOrdersPresenter());
      // The adapter receives its own new PreferenceStore, separate from the four stores created
      // earlier in this inject call.
      ActiveOrdersActivityMembersInjector.setAdapter(activity, new ActiveOrdersAdapter(AppComponentImpl.this.analyticsTracker()));
    }
  }

  /**
   * Seeded with one DeliveryOrderDetailsActivity; yields its subcomponent.
   */
  private final class DeliveryDetailsSubcomponentBuilder extends DeliveryOrderDetailsActivityModule.DeliveryOrderDetailsSubcomponentFactory.DeliveryOrderDetailsSubcomponentBuilder {
    private DeliveryOrderDetailsActivity seedInstance;

    @Override
    public DeliveryOrderDetailsActivityModule.DeliveryOrderDetailsSubcomponentFactory build() {
      if (seedInstance == null) {
        throw new IllegalStateException(DeliveryOrderDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new DeliveryDetailsSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DeliveryOrderDetailsActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Per-activity component for DeliveryOrderDetailsActivity: the base fields, then the presenter
   * (no adapter).
   */
  private final class DeliveryDetailsSubcomponentImpl implements DeliveryOrderDetailsActivityModule.DeliveryOrderDetailsSubcomponentFactory {

    private DeliveryDetailsSubcomponentImpl(DeliveryDetailsSubcomponentBuilder builder) {
    }

    private AppRepository appRepository() {
      return new AppRepository(AppComponentImpl.this.dataSourceProvider.get(), AppComponentImpl.this.analyticsTracker(), AppComponentImpl.this.appSettingsProvider.get());
    }

    private ApiRepository apiRepository() {
      return new ApiRepository(AppComponentImpl.this.dataSourceProvider.get(), AppComponentImpl.this.analyticsTracker(), AppComponentImpl.this.appSettingsProvider.get(), AppComponentImpl.this.okHttpClientProvider2.get());
    }

    /**
     * Builds the presenter inline, with the four base setters in the usual order.
     */
    private DeliveryOrderDetailsPresenter deliveryOrderDetailsPresenter() {
      DeliveryOrderDetailsPresenter presenter = new DeliveryOrderDetailsPresenter();
      PresenterInjector.setPreferenceHelper(presenter, AppComponentImpl.this.analyticsTracker());
      PresenterInjector.setDataManager(presenter, appRepository());
      PresenterInjector.setRxEventBus(presenter, AppComponentImpl.this.appSettingsProvider.get());
      PresenterInjector.setOkHttpManager(presenter, apiRepository());
      return presenter;
    }

    @Override
    public void inject(DeliveryOrderDetailsActivity activity) {
      // Uses the same base-field order as ActiveOrdersActivity: the analytics manager before the
      // data manager, and the error manager last.
      ActivityInjector.setSupportFragmentInjector(activity, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(AppComponentImpl.this.supportFragmentInjectorFactories()));
      ActivityInjector.setFragmentInjector(activity, AppComponentImpl.this.fragmentInjector());
      ActivityInjector.setRxEventBus(activity, AppComponentImpl.this.appSettingsProvider.get());
      ActivityInjector.setAnalyticsManager(activity, AppComponentImpl.this.repositoryProvider2.get());
      ActivityInjector.setDataManager(activity, appRepository());
      ActivityInjector.setPreferencesHelper(activity, AppComponentImpl.this.analyticsTracker());
      ActivityInjector.setErrorManager(activity, AppComponentImpl.this.provideRepository());
      // The presenter is the only field set after the base fields; this screen gets no adapter.
      DeliveryOrderDetailsActivityInjector.setPresenter(activity, deliveryOrderDetailsPresenter());
    }
  }

  /**
   * Seeded with one PickupOrderDetailsActivity; yields its subcomponent.
   */
  private final class PickupDetailsSubcomponentBuilder extends PickupOrderDetailsActivityModule.PickupOrderDetailsSubcomponentFactory.PickupOrderDetailsSubcomponentBuilder {
    private PickupOrderDetailsActivity seedInstance;

    @Override
    public PickupOrderDetailsActivityModule.PickupOrderDetailsSubcomponentFactory build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PickupOrderDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new PickupDetailsSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PickupOrderDetailsActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Per-activity component for PickupOrderDetailsActivity: the base fields, then the presenter and
   * a PickupPositionAdapter that reads the preference store.
   */
  private final class PickupDetailsSubcomponentImpl implements PickupOrderDetailsActivityModule.PickupOrderDetailsSubcomponentFactory {

    private PickupDetailsSubcomponentImpl(PickupDetailsSubcomponentBuilder builder) {
    }

    private AppRepository appRepository() {
      return new AppRepository(AppComponentImpl.this.dataSourceProvider.get(), AppComponentImpl.this.analyticsTracker(), AppComponentImpl.this.appSettingsProvider.get());
    }

    private ApiRepository apiRepository() {
      return new ApiRepository(AppComponentImpl.this.dataSourceProvider.get(), AppComponentImpl.this.analyticsTracker(), AppComponentImpl.this.appSettingsProvider.get(), AppComponentImpl.this.okHttpClientProvider2.get());
    }

    /**
     * Builds the presenter inline, wired like every other presenter here.
     */
    private PickupOrderDetailsPresenter pickupOrderDetailsPresenter() {
      PickupOrderDetailsPresenter presenter = new PickupOrderDetailsPresenter();
      PresenterInjector.setPreferenceHelper(presenter, AppComponentImpl.this.analyticsTracker());
      PresenterInjector.setDataManager(presenter, appRepository());
      PresenterInjector.setRxEventBus(presenter, AppComponentImpl.this.appSettingsProvider.get());
      PresenterInjector.setOkHttpManager(presenter, apiRepository());
      return presenter;
    }

    @Override
    public void inject(PickupOrderDetailsActivity activity) {
      // Uses the same base-field order as the other order-details screen.
      ActivityInjector.setSupportFragmentInjector(activity, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(AppComponentImpl.this.supportFragmentInjectorFactories()));
      ActivityInjector.setFragmentInjector(activity, AppComponentImpl.this.fragmentInjector());
      ActivityInjector.setRxEventBus(activity, AppComponentImpl.this.appSettingsProvider.get());
      ActivityInjector.setAnalyticsManager(activity, AppComponentImpl.this.repositoryProvider2.get());
      ActivityInjector.setDataManager(activity, appRepository());
      ActivityInjector.setPreferencesHelper(activity, AppComponentImpl.this.analyticsTracker());
      ActivityInjector.setErrorManager(activity, AppComponentImpl.this.provideRepository());
      PickupOrderDetailsInjector.setPresenter(activity, pickupOrderDetailsPresenter());
      // PickupPositionAdapter receives its own new PreferenceStore.
      PickupOrderDetailsInjector.setAdapter(activity, new PickupPositionAdapter(AppComponentImpl.this.analyticsTracker()));
    }
  }

  /**
   * Static because it exists before any component does; it collects the NetworkModule and the App
   * that initialize() reads.
   */
  private static final class AppBuilder extends AppComponent.Builder {
    /**
     * Never set in the code shown, so build() fills it with a new NetworkModule.
     */
    private NetworkModule moduleInstance;

    private App app;

    @Override
    public AppComponent build() {
      // The module default comes first, and the missing-App check comes second, so an unseeded
      // builder still fails before any component is constructed.
      if(moduleInstance == null) {
        this.moduleInstance = new NetworkModule();
      }
      // Without the App, the component could not build stores or the App provider, so build()
      // stops here with an IllegalStateException.
      if (app == null) {
        throw new IllegalStateException(App.class.getCanonicalName() + " must be set");
      }
      // Passes this builder to the private constructor, which reads the module and the App once
      // and keeps no reference to the builder.
      return new AppComponentImpl(this);
    }

    @Override
    public void seedInstance(App app) {
      // Preconditions.checkNotNull throws a NullPointerException on a null App, so a null can
      // never reach the App field or the App provider.
      this.app = Preconditions.checkNotNull(app);
    }
  }
}
