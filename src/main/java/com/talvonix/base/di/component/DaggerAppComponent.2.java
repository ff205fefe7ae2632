/*
 * Wires up the app's screens with Dagger's Android injection. AppBuilder takes the App, and
 * optionally a NetworkModule, to produce the root component, whose providers supply the RxBus,
 * Gson, OkHttpClient, ApiService, CommonRepository and the per-screen subcomponent builders. Each
 * activity or fragment builder must be seeded with its screen before build(). An activity
 * subcomponent's inject() then fills the base-activity fields, and after them the screen's
 * presenter and adapter. PreferenceStore and the repositories are constructed anew wherever they
 * are requested, so one injection produces several distinct instances of each. Activities also
 * receive a dispatching injector keyed by fragment class, which routes fragments to the shared
 * fragment subcomponent builders.
 */
package com.talvonix.base.di.component;

import com.talvonix.base.App;
import com.talvonix.base.data.api.ApiService;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.repository.CommonRepository;
import com.talvonix.base.data.repository.LocalRepository;
import com.talvonix.base.data.repository.NetworkRepository;
import com.talvonix.base.di.module.BindActiveOrdersActivity;
import com.talvonix.base.di.module.BindAddressEditFragment;
import com.talvonix.base.di.module.BindAddressListFragment;
import com.talvonix.base.di.module.BindBonusSpecialsActivity;
import com.talvonix.base.di.module.BindCartFragment;
import com.talvonix.base.di.module.BindCategoriesFragment;
import com.talvonix.base.di.module.BindCheckoutActivity;
import com.talvonix.base.di.module.BindCheckoutAddressFragment;
import com.talvonix.base.di.module.BindCheckoutConfirmFragment;
import com.talvonix.base.di.module.BindCheckoutDeliveryFragment;
import com.talvonix.base.di.module.BindCheckoutPaymentCardsActivity;
import com.talvonix.base.di.module.BindCheckoutTimeFragment;
import com.talvonix.base.di.module.BindInfoFragment;
import com.talvonix.base.di.module.BindLoginActivity;
import com.talvonix.base.di.module.BindLoginCodeFragment;
import com.talvonix.base.di.module.BindLoginPhoneFragment;
import com.talvonix.base.di.module.BindMainActivity;
import com.talvonix.base.di.module.BindOrdersFragment;
import com.talvonix.base.di.module.BindProductsFragment;
import com.talvonix.base.di.module.BindProfileAddressesFragment;
import com.talvonix.base.di.module.BindProfileFragment;
import com.talvonix.base.di.module.BindSplashActivity;
import com.talvonix.base.di.module.BindWebFragment;
import com.talvonix.base.injection.NetworkModule;
import com.talvonix.base.util.RxBus;
import com.talvonix.base.ui.base.activity.BaseActivity_MembersInjector;
import com.talvonix.base.ui.base.presenter.BasePresenter_MembersInjector;
import com.talvonix.base.ui.cart.CartFragment;
import com.talvonix.base.ui.catalog.categories.CategoriesFragment;
import com.talvonix.base.ui.catalog.products.ProductsFragment;
import com.talvonix.base.ui.checkout.address.CheckoutAddressFragment;
import com.talvonix.base.ui.checkout.address.edit.AddressEditFragment;
import com.talvonix.base.ui.checkout.address.list.AddressListFragment;
import com.talvonix.base.ui.checkout.confirm.CheckoutConfirmFragment;
import com.talvonix.base.ui.checkout.delivery.CheckoutDeliveryFragment;
import com.talvonix.base.ui.checkout.payment.cards.CheckoutPaymentCardsActivity;
import com.talvonix.base.ui.checkout.payment.cards.CheckoutPaymentCardsActivity_MembersInjector;
import com.talvonix.base.ui.checkout.payment.cards.CheckoutPaymentCardsAdapter;
import com.talvonix.base.ui.checkout.payment.cards.CheckoutPaymentCardsPresenter;
import com.talvonix.base.ui.checkout.payment.cards.CheckoutPaymentCardsPresenter_Factory;
import com.talvonix.base.ui.checkout.specials.BonusSpecialsActivity;
import com.talvonix.base.ui.checkout.time.CheckoutTimeFragment;
import com.talvonix.base.ui.info.InfoFragment;
import com.talvonix.base.ui.login.code.LoginCodeFragment;
import com.talvonix.base.ui.login.phone.LoginPhoneFragment;
import com.talvonix.base.ui.main.MainActivity;
import com.talvonix.base.ui.main.MainActivity_MembersInjector;
import com.talvonix.base.ui.main.MainAdapter;
import com.talvonix.base.ui.main.MainPresenter;
import com.talvonix.base.ui.main.MainPresenter_Factory;
import com.talvonix.base.ui.main.MainPresenter_MembersInjector;
import com.talvonix.base.ui.order.list.ActiveOrdersActivity;
import com.talvonix.base.ui.profile.ProfileFragment;
import com.talvonix.base.ui.profile.addresses.ProfileAddressesFragment;
import com.talvonix.base.ui.profile.orders.OrdersFragment;
import com.talvonix.base.ui.splash.SplashActivity;
import com.talvonix.base.ui.web.WebFragment;
import com.google.gson.Gson;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * The subcomponent builders and implementations are non-static inner classes so they can reach
 * this instance's providers through DaggerAppComponent.this. AppBuilder is static because it has
 * to exist before any component instance does.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * One builder provider per support fragment type. Both activity subcomponents put these same
   * providers into their fragment maps, so each fragment is injected by the same kind of builder
   * whichever activity hosts it.
   */
  private Provider<BindWebFragment.WebFragmentSubcomponent.Builder> webFragmentSubcomponentBuilderProvider;

  private Provider<BindCheckoutDeliveryFragment.CheckoutDeliveryFragmentSubcomponent.Builder> checkoutDeliveryFragmentSubcomponentBuilderProvider;

  private Provider<BindCheckoutConfirmFragment.CheckoutConfirmFragmentSubcomponent.Builder> checkoutConfirmFragmentSubcomponentBuilderProvider;

  private Provider<BindCheckoutAddressFragment.CheckoutAddressFragmentSubcomponent.Builder> checkoutAddressFragmentSubcomponentBuilderProvider;

  private Provider<BindCheckoutTimeFragment.CheckoutTimeFragmentSubcomponent.Builder> checkoutTimeFragmentSubcomponentBuilderProvider;

  private Provider<BindCategoriesFragment.CategoriesFragmentSubcomponent.Builder> categoriesFragmentSubcomponentBuilderProvider;

  private Provider<BindProductsFragment.ProductsFragmentSubcomponent.Builder> productsFragmentSubcomponentBuilderProvider;

  private Provider<BindLoginPhoneFragment.LoginPhoneFragmentSubcomponent.Builder> loginPhoneFragmentSubcomponentBuilderProvider;

  private Provider<BindLoginCodeFragment.LoginCodeFragmentSubcomponent.Builder> loginCodeFragmentSubcomponentBuilderProvider;

  private Provider<BindCartFragment.CartFragmentSubcomponent.Builder> cartFragmentSubcomponentBuilderProvider;

  private Provider<BindProfileFragment.ProfileFragmentSubcomponent.Builder> profileFragmentSubcomponentBuilderProvider;

  private Provider<BindOrdersFragment.OrdersFragmentSubcomponent.Builder> ordersFragmentSubcomponentBuilderProvider;

  private Provider<BindProfileAddressesFragment.ProfileAddressesFragmentSubcomponent.Builder> profileAddressesFragmentSubcomponentBuilderProvider;

  private Provider<BindAddressListFragment.AddressListFragmentSubcomponent.Builder> addressListFragmentSubcomponentBuilderProvider;

  private Provider<BindAddressEditFragment.AddressEditFragmentSubcomponent.Builder> addressEditFragmentSubcomponentBuilderProvider;

  private Provider<BindInfoFragment.InfoFragmentSubcomponent.Builder> infoFragmentSubcomponentBuilderProvider;

  /**
   * Read through get() at every injection point rather than stored, so each consumer receives
   * whatever this provider returns at that moment.
   */
  private Provider<RxBus> rxBusProvider;

  /**
   * Supplies the Gson passed as the second argument of every PreferenceStore constructed in this
   * class.
   */
  private Provider<Gson> provideGsonProvider;

  /**
   * Supplies the OkHttpClient that NetworkRepository receives as its fourth constructor argument.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider2;

  /**
   * Supplies the ApiService that is the first argument of both ApiRepository and
   * NetworkRepository.
   */
  private Provider<ApiService> provideApiServiceProvider;

  /**
   * Application instance passed as the first argument of every PreferenceStore built by the outer
   * and Main subcomponent factories.
   */
  private App app;

  /**
   * Obtained from a provider, unlike LocalRepository, ApiRepository and NetworkRepository, which
   * the methods below construct inline on each request.
   */
  private Provider<CommonRepository> commonRepositoryProvider;

  /**
   * Activity subcomponent builder providers, the activity-level counterpart of the fragment
   * builder providers above.
   */
  private Provider<BindMainActivity.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  private Provider<BindCheckoutPaymentCardsActivity.CheckoutPaymentCardsSubcomponent.Builder> checkoutPaymentCardsSubcomponentBuilderProvider;

  private Provider<BindSplashActivity.SplashActivitySubcomponent.Builder> splashActivitySubcomponentBuilderProvider;

  private Provider<BindCheckoutActivity.CheckoutActivitySubcomponent.Builder> checkoutActivitySubcomponentBuilderProvider;

  private Provider<BindBonusSpecialsActivity.BonusSpecialsActivitySubcomponent.Builder> bonusSpecialsActivitySubcomponentBuilderProvider;

  private Provider<BindLoginActivity.LoginActivitySubcomponent.Builder> loginActivitySubcomponentBuilderProvider;

  private Provider<BindActiveOrdersActivity.ActiveOrdersActivitySubcomponent.Builder> activeOrdersActivitySubcomponentBuilderProvider;

  /**
   * Creates a new PreferenceStore on every call and caches nothing. Two callers in the same
   * injection therefore hold separate objects built over the same App and whatever Gson the
   * provider returns.
   */
  private PreferenceStore preferenceStore() {
    return new PreferenceStore(app, provideGsonProvider.get());
  }

  /**
   * Each call builds a fresh LocalRepository, which costs one more PreferenceStore construction
   * through the call above.
   */
  private LocalRepository localRepository() {
    return new LocalRepository(rxBusProvider.get(), preferenceStore());
  }

  /**
   * Holds the fragment to be injected. build() refuses to run until seedInstance has stored a
   * non-null fragment.
   */
  private final class OrdersFragmentSubcomponentBuilder extends BindOrdersFragment.OrdersFragmentSubcomponent.Builder {
    private OrdersFragment seedInstance;

    @Override
    public BindOrdersFragment.OrdersFragmentSubcomponent build() {
      // Enforces the call order: calling build() before seedInstance throws IllegalStateException
      // with a message such as "com.talvonix.base.ui.profile.orders.OrdersFragment must be set".
      if (seedInstance == null) {
        throw new IllegalStateException(OrdersFragment.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent.OrdersFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OrdersFragment fragment) {
      // checkNotNull rejects a null fragment immediately with a NullPointerException, so a null
      // can never reach the check in build().
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Same seeding contract as the other builders: seedInstance with a non-null
   * CheckoutDeliveryFragment, then build().
   */
  private final class CheckoutDeliveryFragmentSubcomponentBuilder extends BindCheckoutDeliveryFragment.CheckoutDeliveryFragmentSubcomponent.Builder {
    private CheckoutDeliveryFragment seedInstance;

    @Override
    public BindCheckoutDeliveryFragment.CheckoutDeliveryFragmentSubcomponent build() {
      // Without a seeded fragment, build() fails with IllegalStateException instead of creating
      // the subcomponent.
      if (seedInstance == null) {
        throw new IllegalStateException(CheckoutDeliveryFragment.class.getCanonicalName()
            + " must be set");
      }
      return new CheckoutDeliveryFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CheckoutDeliveryFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Builder for the active-orders activity subcomponent. It must be seeded with the activity
   * before build().
   */
  private final class ActiveOrdersActivitySubcomponentBuilder extends BindActiveOrdersActivity.ActiveOrdersActivitySubcomponent.Builder {
    private ActiveOrdersActivity seedInstance;

    @Override
    public BindActiveOrdersActivity.ActiveOrdersActivitySubcomponent build() {
      // Guards against build() being called with no activity stored.
      if (seedInstance == null) {
        throw new IllegalStateException(ActiveOrdersActivity.class.getCanonicalName() + " must be set");
      }
      return new ActiveOrdersActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ActiveOrdersActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Builder for the bonus-specials activity subcomponent, following the same seed-then-build rule.
   */
  private final class BonusSpecialsActivitySubcomponentBuilder extends BindBonusSpecialsActivity.BonusSpecialsActivitySubcomponent.Builder {
    private BonusSpecialsActivity seedInstance;

    @Override
    public BindBonusSpecialsActivity.BonusSpecialsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(BonusSpecialsActivity.class.getCanonicalName() + " must be set");
      }
      return new BonusSpecialsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BonusSpecialsActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Builder for the splash activity subcomponent. A missing activity makes build() throw.
   */
  private final class SplashActivitySubcomponentBuilder extends BindSplashActivity.SplashActivitySubcomponent.Builder {
    private SplashActivity seedInstance;

    @Override
    public BindSplashActivity.SplashActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SplashActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Injects CheckoutPaymentCardsActivity. It keeps no fields, so every object it hands out is
   * created on demand from the outer component's providers and factory methods, fresh on each
   * inject() call.
   */
  private final class CheckoutPaymentCardsSubcomponentImpl implements BindCheckoutPaymentCardsActivity.CheckoutPaymentCardsSubcomponent {
    /**
     * Takes the builder but reads nothing from it. The seeded activity only has to be present for
     * build() to succeed.
     */
    private CheckoutPaymentCardsSubcomponentImpl(CheckoutPaymentCardsSubcomponentBuilder builder) {}

    // Subcomponent builders of every support fragment that can be injected here
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> fragmentInjectorFactories() {
      // Sized for exactly the sixteen entries put below. The raw Provider casts are needed because
      // a provider of a specific subcomponent builder type is not assignable to a provider of
      // AndroidInjector.Factory under Java's invariant generics. Keys are exact fragment classes,
      // so a fragment type absent from this map cannot be injected through the resulting injector.
      return MapBuilder.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>newMapBuilder(16)
          .put(WebFragment.class, (Provider) DaggerAppComponent.this.webFragmentSubcomponentBuilderProvider)
          .put(CheckoutDeliveryFragment.class, (Provider) DaggerAppComponent.this.checkoutDeliveryFragmentSubcomponentBuilderProvider)
          .put(CheckoutConfirmFragment.class, (Provider) DaggerAppComponent.this.checkoutConfirmFragmentSubcomponentBuilderProvider)
          .put(CheckoutAddressFragment.class, (Provider) DaggerAppComponent.this.checkoutAddressFragmentSubcomponentBuilderProvider)
          .put(CheckoutTimeFragment.class, (Provider) DaggerAppComponent.this.checkoutTimeFragmentSubcomponentBuilderProvider)
          .put(CategoriesFragment.class, (Provider) DaggerAppComponent.this.categoriesFragmentSubcomponentBuilderProvider)
          .put(ProductsFragment.class, (Provider) DaggerAppComponent.this.productsFragmentSubcomponentBuilderProvider)
          .put(LoginPhoneFragment.class, (Provider) DaggerAppComponent.this.loginPhoneFragmentSubcomponentBuilderProvider)
          .put(LoginCodeFragment.class, (Provider) DaggerAppComponent.this.loginCodeFragmentSubcomponentBuilderProvider)
          .put(CartFragment.class, (Provider) DaggerAppComponent.this.cartFragmentSubcomponentBuilderProvider)
          .put(ProfileFragment.class, (Provider) DaggerAppComponent.this.profileFragmentSubcomponentBuilderProvider)
          .put(OrdersFragment.class, (Provider) DaggerAppComponent.this.ordersFragmentSubcomponentBuilderProvider)
          .put(ProfileAddressesFragment.class, (Provider) DaggerAppComponent.this.profileAddressesFragmentSubcomponentBuilderProvider)
          .put(AddressListFragment.class, (Provider) DaggerAppComponent.this.addressListFragmentSubcomponentBuilderProvider)
          .put(AddressEditFragment.class, (Provider) DaggerAppComponent.this.addressEditFragmentSubcomponentBuilderProvider)
          .put(InfoFragment.class, (Provider) DaggerAppComponent.this.infoFragmentSubcomponentBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> supportFragmentInjector() {
      // Builds a new map and a new dispatching injector on every call, so each injected activity
      // receives its own injector instance.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorFactories());
    }

    /**
     * Fresh ApiRepository per call, with its own PreferenceStore from the outer component's
     * factory.
     */
    private ApiRepository apiRepository() {
      return new ApiRepository(DaggerAppComponent.this.provideApiServiceProvider.get(), DaggerAppComponent.this.preferenceStore(),
          DaggerAppComponent.this.rxBusProvider.get());
    }

    /**
     * Fresh NetworkRepository per call. It combines the same ApiService and RxBus providers with a
     * new PreferenceStore and the provided OkHttpClient.
     */
    private NetworkRepository networkRepository() {
      return new NetworkRepository(DaggerAppComponent.this.provideApiServiceProvider.get(), DaggerAppComponent.this.preferenceStore(),
          DaggerAppComponent.this.rxBusProvider.get(), DaggerAppComponent.this.provideOkHttpClientProvider2.get());
    }

    /**
     * Creates the presenter through its factory, then fills its base-presenter fields before
     * returning it, so the activity never receives a presenter with unset members.
     */
    private CheckoutPaymentCardsPresenter checkoutPaymentCardsPresenter() {
      return injectCheckoutPaymentCardsPresenter(CheckoutPaymentCardsPresenter_Factory.newCheckoutPaymentCardsPresenter());
    }

    @Override
    public void inject(CheckoutPaymentCardsActivity activity) {
      // Delegates to the member-injection method; the returned activity reference is not needed
      // here.
      injectCheckoutPaymentCardsActivity(activity);
    }

    private CheckoutPaymentCardsPresenter injectCheckoutPaymentCardsPresenter(CheckoutPaymentCardsPresenter instance) {
      // Each construction call here yields new objects. This presenter's PreferenceStore is
      // therefore a different instance from those inside its ApiRepository and its
      // NetworkRepository.
      BasePresenter_MembersInjector.injectPreferenceStore(instance, DaggerAppComponent.this.preferenceStore());
      BasePresenter_MembersInjector.injectApiRepository(instance, apiRepository());
      BasePresenter_MembersInjector.injectRxBus(instance, DaggerAppComponent.this.rxBusProvider.get());
      BasePresenter_MembersInjector.injectNetworkRepository(instance, networkRepository());
      return instance;
    }

    private CheckoutPaymentCardsActivity injectCheckoutPaymentCardsActivity(CheckoutPaymentCardsActivity activity) {
      // The base-activity fields are set first and the screen's presenter and adapter last.
      // Tracing one call gives six PreferenceStore constructions: one each for localRepository,
      // apiRepository and preferenceStore on the activity, and three more inside the presenter for
      // its own store, its ApiRepository and its NetworkRepository.
      BaseActivity_MembersInjector.injectSupportFragmentInjector(activity, supportFragmentInjector());
      // The framework fragment injector comes from the outer component, unlike the support
      // fragment injector, which this subcomponent builds from its own map.
      BaseActivity_MembersInjector.injectFrameworkFragmentInjector(activity, DaggerAppComponent.this.fragmentInjector());
      BaseActivity_MembersInjector.injectRxBus(activity, DaggerAppComponent.this.rxBusProvider.get());
      BaseActivity_MembersInjector.injectLocalRepository(activity, DaggerAppComponent.this.localRepository());
      BaseActivity_MembersInjector.injectApiRepository(activity, apiRepository());
      BaseActivity_MembersInjector.injectPreferenceStore(activity, DaggerAppComponent.this.preferenceStore());
      // CommonRepository comes straight from the outer provider rather than from a construction
      // method.
      BaseActivity_MembersInjector.injectCommonRepository(activity, DaggerAppComponent.this.commonRepositoryProvider.get());
      CheckoutPaymentCardsActivity_MembersInjector.injectPresenter(activity, checkoutPaymentCardsPresenter());
      // Each injection gets a new adapter built with the no-argument constructor.
      CheckoutPaymentCardsActivity_MembersInjector.injectAdapter(activity,
          new CheckoutPaymentCardsAdapter());
      return activity;
    }
  }

  /**
   * Builder for the payment-cards subcomponent. Its build() returns the implementation defined
   * above.
   */
  private final class CheckoutPaymentCardsSubcomponentBuilder extends BindCheckoutPaymentCardsActivity.CheckoutPaymentCardsSubcomponent.Builder {
    private CheckoutPaymentCardsActivity seedInstance;

    @Override
    public BindCheckoutPaymentCardsActivity.CheckoutPaymentCardsSubcomponent build() {
      // build() cannot proceed until seedInstance has stored a non-null activity.
      if (seedInstance == null) {
        throw new IllegalStateException(CheckoutPaymentCardsActivity.class.getCanonicalName() + " must be set");
      }
      return new CheckoutPaymentCardsSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CheckoutPaymentCardsActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Injects MainActivity with the same structure as the payment-cards subcomponent. It keeps
   * private copies of the PreferenceStore and repository factories, and it also gives its
   * presenter a CommonRepository.
   */
  private final class MainActivitySubcomponentImpl implements BindMainActivity.MainActivitySubcomponent {
    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {}

    // Subcomponent builders of every support fragment that can be injected here
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> fragmentInjectorFactories() {
      // Holds the same sixteen entries as the payment-cards map. A new fragment type must be added
      // to both maps to be injectable under either activity.
      return MapBuilder.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>newMapBuilder(16)
          .put(WebFragment.class, (Provider) DaggerAppComponent.this.webFragmentSubcomponentBuilderProvider)
          .put(CheckoutDeliveryFragment.class, (Provider) DaggerAppComponent.this.checkoutDeliveryFragmentSubcomponentBuilderProvider)
          .put(CheckoutConfirmFragment.class, (Provider) DaggerAppComponent.this.checkoutConfirmFragmentSubcomponentBuilderProvider)
          .put(CheckoutAddressFragment.class, (Provider) DaggerAppComponent.this.checkoutAddressFragmentSubcomponentBuilderProvider)
          .put(CheckoutTimeFragment.class, (Provider) DaggerAppComponent.this.checkoutTimeFragmentSubcomponentBuilderProvider)
          .put(CategoriesFragment.class, (Provider) DaggerAppComponent.this.categoriesFragmentSubcomponentBuilderProvider)
          .put(ProductsFragment.class, (Provider) DaggerAppComponent.this.productsFragmentSubcomponentBuilderProvider)
          .put(LoginPhoneFragment.class, (Provider) DaggerAppComponent.this.loginPhoneFragmentSubcomponentBuilderProvider)
          .put(LoginCodeFragment.class, (Provider) DaggerAppComponent.this.loginCodeFragmentSubcomponentBuilderProvider)
          .put(CartFragment.class, (Provider) DaggerAppComponent.this.cartFragmentSubcomponentBuilderProvider)
          .put(ProfileFragment.class, (Provider) DaggerAppComponent.this.profileFragmentSubcomponentBuilderProvider)
          .put(OrdersFragment.class, (Provider) DaggerAppComponent.this.ordersFragmentSubcomponentBuilderProvider)
          .put(ProfileAddressesFragment.class, (Provider) DaggerAppComponent.this.profileAddressesFragmentSubcomponentBuilderProvider)
          .put(AddressListFragment.class, (Provider) DaggerAppComponent.this.addressListFragmentSubcomponentBuilderProvider)
          .put(AddressEditFragment.class, (Provider) DaggerAppComponent.this.addressEditFragmentSubcomponentBuilderProvider)
          .put(InfoFragment.class, (Provider) DaggerAppComponent.this.infoFragmentSubcomponentBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> supportFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorFactories());
    }

    /**
     * Works like the outer preferenceStore(): a new instance on every call, built over the outer
     * App and the Gson provider.
     */
    private PreferenceStore preferenceStore() {
      return new PreferenceStore(DaggerAppComponent.this.app, DaggerAppComponent.this.provideGsonProvider.get());
    }

    /**
     * Fresh LocalRepository per call, backed by a store from this class's own preferenceStore().
     */
    private LocalRepository localRepository() {
      return new LocalRepository(DaggerAppComponent.this.rxBusProvider.get(), preferenceStore());
    }

    /**
     * Each call creates a new ApiRepository and, through preferenceStore(), a new PreferenceStore.
     */
    private ApiRepository apiRepository() {
      return new ApiRepository(DaggerAppComponent.this.provideApiServiceProvider.get(), preferenceStore(),
          DaggerAppComponent.this.rxBusProvider.get());
    }

    /**
     * Each call creates a NetworkRepository with a new store and the provided OkHttpClient.
     */
    private NetworkRepository networkRepository() {
      return new NetworkRepository(DaggerAppComponent.this.provideApiServiceProvider.get(), preferenceStore(),
          DaggerAppComponent.this.rxBusProvider.get(), DaggerAppComponent.this.provideOkHttpClientProvider2.get());
    }

    /**
     * Factory creation followed by member injection, so the presenter is complete before
     * MainActivity receives it.
     */
    private MainPresenter mainPresenter() {
      return injectMainPresenter(MainPresenter_Factory.newMainPresenter());
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Besides the four base-presenter fields, MainPresenter also receives the provided
     * CommonRepository, which the payment-cards presenter does not.
     */
    private MainPresenter injectMainPresenter(MainPresenter instance) {
      BasePresenter_MembersInjector.injectPreferenceStore(instance, preferenceStore());
      BasePresenter_MembersInjector.injectApiRepository(instance, apiRepository());
      BasePresenter_MembersInjector.injectRxBus(instance, DaggerAppComponent.this.rxBusProvider.get());
      BasePresenter_MembersInjector.injectNetworkRepository(instance, networkRepository());
      MainPresenter_MembersInjector.injectCommonRepository(instance, DaggerAppComponent.this.commonRepositoryProvider.get());
      return instance;
    }

    /**
     * Same order and the same count of six PreferenceStore constructions as the payment-cards
     * activity: three from the activity's own fields and three inside mainPresenter().
     */
    private MainActivity injectMainActivity(MainActivity activity) {
      BaseActivity_MembersInjector.injectSupportFragmentInjector(activity, supportFragmentInjector());
      BaseActivity_MembersInjector.injectFrameworkFragmentInjector(activity, DaggerAppComponent.this.fragmentInjector());
      BaseActivity_MembersInjector.injectRxBus(activity, DaggerAppComponent.this.rxBusProvider.get());
      BaseActivity_MembersInjector.injectLocalRepository(activity, localRepository());
      BaseActivity_MembersInjector.injectApiRepository(activity, apiRepository());
      BaseActivity_MembersInjector.injectPreferenceStore(activity, preferenceStore());
      BaseActivity_MembersInjector.injectCommonRepository(activity, DaggerAppComponent.this.commonRepositoryProvider.get());
      MainActivity_MembersInjector.injectPresenter(activity, mainPresenter());
      // A new MainAdapter is created for each injection.
      MainActivity_MembersInjector.injectAdapter(activity, new MainAdapter());
      return activity;
    }
  }

  /**
   * Builder for the main activity subcomponent. It must be seeded before build() is called.
   */
  private final class MainActivitySubcomponentBuilder extends BindMainActivity.MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    @Override
    public BindMainActivity.MainActivitySubcomponent build() {
      // With no MainActivity stored, build() throws IllegalStateException naming the class.
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * The only builder with an optional part: the network module is defaulted, while the App is
   * mandatory.
   */
  private static final class AppBuilder extends AppComponent.Builder {
    private NetworkModule moduleInstance;

    private App app;

    @Override
    public AppComponent build() {
      // When no NetworkModule was supplied, a default one is created here, so leaving it unset
      // never makes build() fail.
      if (moduleInstance == null) {
        this.moduleInstance = new NetworkModule();
      }
      // A missing App fails the build, because every PreferenceStore constructed in this class
      // needs it.
      if (app == null) {
        throw new IllegalStateException(App.class.getCanonicalName() + " must be set");
      }
      // Reached only once a module is present and an App is set, since the two checks above either
      // fill or reject each of them.
      return new DaggerAppComponent(this);
    }

    @Override
    public void seedInstance(App app) {
      // Rejects a null App immediately with NullPointerException rather than waiting for build().
      this.app = Preconditions.checkNotNull(app);
    }
  }
}
