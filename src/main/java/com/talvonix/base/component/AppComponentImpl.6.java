/*
 * Gives activities, their fragments and their presenters their services through dagger.android
 * builder and subcomponent pairs. Each builder keeps the screen instance passed to seedInstance
 * and refuses build() until one was given. build() returns a subcomponent whose inject() fills
 * that instance's fields through static injector helpers. Each of the four activity subcomponents
 * defined here maps fragment classes to the builder providers in the outer fields, wraps that map
 * in a DispatchingAndroidInjector and hands it to the activity so the activity's fragments can be
 * injected later. Repositories, presenters and adapters are constructed anew on each call, while
 * the bus, HTTP value, API service and tracker come from the outer providers.
 */
package com.talvonix.base.component;

import android.support.v4.app.Fragment;
import com.talvonix.base.util.RxBus;
import com.talvonix.base.data.api.ApiService;
import com.talvonix.base.data.common.AnalyticsTracker;
import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.di.module.ActionsFragmentInjectorModule.ActionsFragmentSubcomponent;
import com.talvonix.base.di.module.ActiveOrdersActivityInjectorModule.ActiveOrdersActivitySubcomponent;
import com.talvonix.base.di.module.AddressListFragmentInjectorModule.AddressListFragmentSubcomponent;
import com.talvonix.base.di.module.AddressSelectionFragmentInjectorModule.AddressSelectionFragmentSubcomponent;
import com.talvonix.base.di.module.BucketFragmentInjectorModule.BucketFragmentSubcomponent;
import com.talvonix.base.di.module.CheckoutFragmentInjectorModule.CheckoutFragmentSubcomponent;
import com.talvonix.base.di.module.CheckoutPaymentCardsInjectorModule.CheckoutPaymentCardsSubcomponent;
import com.talvonix.base.di.module.CodeVerificationFragmentInjectorModule.CodeVerificationFragmentSubcomponent;
import com.talvonix.base.di.module.DeliveryOrderDetailsInjectorModule.DeliveryOrderDetailsSubcomponent;
import com.talvonix.base.di.module.DeliveryTypeActivityInjectorModule.DeliveryTypeActivitySubcomponent;
import com.talvonix.base.di.module.FavoriteFragmentInjectorModule.FavoriteFragmentSubcomponent;
import com.talvonix.base.di.module.FeedbackInjectorModule.FeedbackSubcomponent;
import com.talvonix.base.di.module.HorizontalCatalogFragmentInjectorModule.HorizontalCatalogFragmentSubcomponent;
import com.talvonix.base.di.module.MainInjectorModule.MainSubcomponent;
import com.talvonix.base.di.module.ModeSelectActivityInjectorModule.ModeSelectActivitySubcomponent;
import com.talvonix.base.di.module.OrderSuccessFragmentInjectorModule.OrderSuccessFragmentSubcomponent;
import com.talvonix.base.di.module.PhoneNumberFragmentInjectorModule.PhoneNumberFragmentSubcomponent;
import com.talvonix.base.di.module.PickupAddressFragmentInjectorModule.PickupAddressFragmentSubcomponent;
import com.talvonix.base.di.module.PositionDetailsInjectorModule.PositionDetailsSubcomponent;
import com.talvonix.base.di.module.PromocodeFragmentInjectorModule.PromocodeFragmentSubcomponent;
import com.talvonix.base.di.module.PromocodesFragmentInjectorModule.PromocodesFragmentSubcomponent;
import com.talvonix.base.di.module.RestaurantAddressActivityInjectorModule.RestaurantAddressActivitySubcomponent;
import com.talvonix.base.di.module.SectionFragmentInjectorModule.SectionFragmentSubcomponent;
import com.talvonix.base.di.module.SplashInjectorModule.SplashSubcomponent;
import com.talvonix.base.di.module.TypeAddressActivityInjectorModule.TypeAddressActivitySubcomponent;
import com.talvonix.base.di.module.VerticalCatalogFragmentInjectorModule.VerticalCatalogFragmentSubcomponent;
import com.talvonix.base.di.module.WebFragmentInjectorModule.WebFragmentSubcomponent;
import com.talvonix.base.ui.address.AddressAdapter;
import com.talvonix.base.ui.address.RestaurantAddressActivity;
import com.talvonix.base.ui.address.RestaurantAddressInjector;
import com.talvonix.base.ui.address.SelectCityPresenter;
import com.talvonix.base.ui.address.SelectCityPresenterFactory;
import com.talvonix.base.ui.common.ActivityInjector;
import com.talvonix.base.ui.presenter.PresenterInjector;
import com.talvonix.base.ui.catalog.bucket.HorizontalCatalogFragment;
import com.talvonix.base.ui.catalog.items.VerticalCatalogFragment;
import com.talvonix.base.ui.checkout.address.AddressSelectionFragment;
import com.talvonix.base.ui.checkout.address.AddressTypeAdapter;
import com.talvonix.base.ui.checkout.address.list.AddressListFragment;
import com.talvonix.base.ui.checkout.address.pickup.PickupAddressFragment;
import com.talvonix.base.ui.checkout.address.type.TypeAddressActivity;
import com.talvonix.base.ui.checkout.address.type.TypeAddressActivityInjector;
import com.talvonix.base.ui.checkout.address.type.TypeAddressPresenter;
import com.talvonix.base.ui.checkout.address.type.TypeAddressPresenterFactory;
import com.talvonix.base.ui.checkout.bucket.BucketFragment;
import com.talvonix.base.ui.checkout.delivery.DeliveryTypeActivity;
import com.talvonix.base.ui.checkout.delivery.DeliveryTypeInjector;
import com.talvonix.base.ui.checkout.delivery.DeliveryTypePresenter;
import com.talvonix.base.ui.checkout.delivery.DeliveryTypePresenterFactory;
import com.talvonix.base.ui.checkout.navigation.CheckoutFragment;
import com.talvonix.base.ui.checkout.success.OrderSuccessFragment;
import com.talvonix.base.ui.catalog2.FavoriteFragment;
import com.talvonix.base.ui.login.code.CodeVerificationFragment;
import com.talvonix.base.ui.login.phone.PhoneNumberFragment;
import com.talvonix.base.ui.mode.ModeSelectActivity;
import com.talvonix.base.ui.mode.ModeSelectActivityInjector;
import com.talvonix.base.ui.mode.ModeSelectPresenter;
import com.talvonix.base.ui.mode.ModeSelectPresenterFactory;
import com.talvonix.base.ui.order.list.ActiveOrdersActivity;
import com.talvonix.base.ui.promocodes.PromocodesFragment;
import com.talvonix.base.ui.actions.ActionsFragment;
import com.talvonix.base.ui.promocode.PromocodeFragment;
import com.talvonix.base.ui.catalog3.SectionFragment;
import com.talvonix.base.ui.web.WebFragment;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;

// Dagger component that wires activities, fragments and presenters to their dependencies.
public final class AppComponentImpl implements AppComponent {
  /**
   * This and the next fifteen fields are builder providers for the sixteen fragment types. Every
   * activity subcomponent below puts them, keyed by fragment class, into its fragment injector
   * map. A new fragment screen must be added to each of those maps to be injectable from these
   * activities.
   */
  private Provider<WebFragmentSubcomponent.Builder> webFragmentBuilderProvider;

  private Provider<BucketFragmentSubcomponent.Builder> bucketFragmentBuilderProvider;

  private Provider<CheckoutFragmentSubcomponent.Builder> checkoutFragmentBuilderProvider;

  private Provider<AddressSelectionFragmentSubcomponent.Builder> addressSelectionFragmentBuilderProvider;

  private Provider<OrderSuccessFragmentSubcomponent.Builder> orderSuccessFragmentBuilderProvider;

  private Provider<VerticalCatalogFragmentSubcomponent.Builder> verticalCatalogFragmentBuilderProvider;

  private Provider<HorizontalCatalogFragmentSubcomponent.Builder> horizontalCatalogFragmentBuilderProvider;

  private Provider<PhoneNumberFragmentSubcomponent.Builder> phoneNumberFragmentBuilderProvider;

  private Provider<CodeVerificationFragmentSubcomponent.Builder> codeVerificationFragmentBuilderProvider;

  private Provider<FavoriteFragmentSubcomponent.Builder> favoriteFragmentBuilderProvider;

  private Provider<PromocodesFragmentSubcomponent.Builder> promocodesFragmentBuilderProvider;

  private Provider<ActionsFragmentSubcomponent.Builder> actionsFragmentBuilderProvider;

  private Provider<PromocodeFragmentSubcomponent.Builder> promocodeFragmentBuilderProvider;

  private Provider<PickupAddressFragmentSubcomponent.Builder> pickupAddressFragmentBuilderProvider;

  private Provider<AddressListFragmentSubcomponent.Builder> addressListFragmentBuilderProvider;

  private Provider<SectionFragmentSubcomponent.Builder> sectionFragmentBuilderProvider;

  /**
   * Source of the event bus given to activities, to presenters and to every AppRepository and
   * ApiRepository built below. One injection calls get() several times, so whether they all share
   * one bus depends on how this provider is scoped.
   */
  private Provider<RxBus> rxBusProvider;

  /**
   * Provider of the okhttp3.x value that each apiRepository() call passes as ApiRepository's
   * fourth constructor argument.
   */
  private Provider<okhttp3.x> okHttpProvider;

  /**
   * Provider of the ApiService that is the first constructor argument of both AppRepository and
   * ApiRepository in every subcomponent below.
   */
  private Provider<ApiService> dataSourceProvider;

  /**
   * Tracker handed to each activity through ActivityInjector.setAnalyticsTracker. None of the
   * presenters built below receive it.
   */
  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  private Provider<MainSubcomponent.Builder> mainBuilderProvider;

  private Provider<CheckoutPaymentCardsSubcomponent.Builder> checkoutPaymentCardsBuilderProvider;

  private Provider<SplashSubcomponent.Builder> splashBuilderProvider;

  private Provider<FeedbackSubcomponent.Builder> feedbackBuilderProvider;

  private Provider<PositionDetailsSubcomponent.Builder> positionDetailsBuilderProvider;

  private Provider<RestaurantAddressActivitySubcomponent.Builder> restaurantAddressBuilderProvider;

  private Provider<DeliveryOrderDetailsSubcomponent.Builder> deliveryOrderDetailsBuilderProvider;

  /**
   * Builder for the actions fragment subcomponent: dagger.android calls seedInstance with the
   * fragment first and build() after it.
   */
  private final class ActionsFragmentBuilder extends ActionsFragmentSubcomponent.Builder {
    private ActionsFragment fragmentHolder;

    @Override
    public ActionsFragmentSubcomponent build() {
      // Fails fast with an IllegalStateException that names the fragment class when seedInstance
      // was never called, so no subcomponent exists without its target.
      if (fragmentHolder == null) {
        throw new IllegalStateException(ActionsFragment.class.getCanonicalName() + " must be set");
      }
      return new ActionsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ActionsFragment fragment) {
      // Preconditions.checkNotNull throws NullPointerException on a null fragment, so null never
      // reaches the field. The check in build() therefore only catches a skipped seedInstance.
      this.fragmentHolder = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Same seed-then-build contract as the actions builder, for BucketFragment; the seeded fragment
   * is kept in the field named fragment.
   */
  private final class BucketFragmentBuilder extends BucketFragmentSubcomponent.Builder {
    private BucketFragment fragment;

    @Override
    public BucketFragmentSubcomponent build() {
      // A missing seed is reported by the fragment's canonical class name plus " must be set".
      if (fragment == null) {
        throw new IllegalStateException(BucketFragment.class.getCanonicalName() + " must be set");
      }
      return new BucketFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BucketFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the active orders activity subcomponent, following the same seed-then-build
   * contract as the fragment builders.
   */
  private final class ActiveOrdersActivityBuilder extends ActiveOrdersActivitySubcomponent.Builder {
    private ActiveOrdersActivity activity;

    @Override
    public ActiveOrdersActivitySubcomponent build() {
      // For example, an unseeded builder fails with the message
      // "com.talvonix.base.ui.order.list.ActiveOrdersActivity must be set".
      if (activity == null) {
        throw new IllegalStateException(ActiveOrdersActivity.class.getCanonicalName()
            + " must be set");
      }
      return new ActiveOrdersSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ActiveOrdersActivity activity) {
      // Rejects null right away, so a later build() can only fail for a missing call, not for a
      // null argument.
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Injects a DeliveryTypeActivity: it sets the seven base activity fields, then a freshly
   * injected DeliveryTypePresenter and a new AddressTypeAdapter.
   */
  private final class DeliveryTypeComponent implements DeliveryTypeActivitySubcomponent {
    private DeliveryTypeComponent(DeliveryTypeBuilder builder) {}

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentFactoryMap() {
      // The map is rebuilt on every call, and newMapBuilder(16) sizes it for exactly the sixteen
      // entries that follow. A Provider of a subcomponent builder is not a Provider of
      // AndroidInjector.Factory under Java's invariant generics, even though the builder is such a
      // factory, so each value goes through a raw Provider cast.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(16)
          .put(WebFragment.class, (Provider) webFragmentBuilderProvider)
          .put(BucketFragment.class, (Provider) bucketFragmentBuilderProvider)
          .put(CheckoutFragment.class, (Provider) checkoutFragmentBuilderProvider)
          .put(AddressSelectionFragment.class, (Provider) addressSelectionFragmentBuilderProvider)
          .put(OrderSuccessFragment.class, (Provider) orderSuccessFragmentBuilderProvider)
          .put(VerticalCatalogFragment.class, (Provider) verticalCatalogFragmentBuilderProvider)
          .put(HorizontalCatalogFragment.class, (Provider) horizontalCatalogFragmentBuilderProvider)
          .put(PhoneNumberFragment.class, (Provider) phoneNumberFragmentBuilderProvider)
          .put(CodeVerificationFragment.class, (Provider) codeVerificationFragmentBuilderProvider)
          .put(FavoriteFragment.class, (Provider) favoriteFragmentBuilderProvider)
          .put(PromocodesFragment.class, (Provider) promocodesFragmentBuilderProvider)
          .put(ActionsFragment.class, (Provider) actionsFragmentBuilderProvider)
          .put(PromocodeFragment.class, (Provider) promocodeFragmentBuilderProvider)
          .put(PickupAddressFragment.class, (Provider) pickupAddressFragmentBuilderProvider)
          .put(AddressListFragment.class, (Provider) addressListFragmentBuilderProvider)
          .put(SectionFragment.class, (Provider) sectionFragmentBuilderProvider)
          .build();
    }

    /**
     * DispatchingAndroidInjector looks up a fragment's exact class in this map and asks the
     * matching builder provider for a factory. A fragment whose class is not a key finds no
     * factory here, so it cannot be injected through this injector.
     */
    private DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentFactoryMap());
    }

    /**
     * Constructs a new AppRepository on each call, so the activity and its presenter end up
     * holding two separate instances built from the same three kinds of input.
     */
    private AppRepository appRepository() {
      return new AppRepository(dataSourceProvider.get(), preferenceStore(), rxBusProvider.get());
    }

    /**
     * Takes the same inputs as AppRepository plus the okhttp3.x value. In this subcomponent only
     * the presenter receives one.
     */
    private ApiRepository apiRepository() {
      return new ApiRepository(dataSourceProvider.get(), preferenceStore(), rxBusProvider.get(), okHttpProvider.get());
    }

    /**
     * The factory returns a bare presenter, and injectPresenter fills its four fields before the
     * activity gets it, so the activity never holds an unfilled presenter.
     */
    private DeliveryTypePresenter createDeliveryPresenter() {
      return injectPresenter(DeliveryTypePresenterFactory.create());
    }

    @Override
    public void inject(DeliveryTypeActivity activity) {
      // Entry point dagger.android calls after build(); the activity is filled in place and the
      // returned reference is dropped.
      injectDeliveryTypeActivity(activity);
    }

    /**
     * Worked count for one inject() call: this method builds one AppRepository and one
     * ApiRepository, and the activity side builds one more AppRepository. That makes five
     * rxBusProvider.get() calls and five preferenceStore() calls in total.
     */
    private DeliveryTypePresenter injectPresenter(DeliveryTypePresenter instance) {
      PresenterInjector.setPreferenceHelper(instance, preferenceStore());
      PresenterInjector.setDataManager(instance, appRepository());
      PresenterInjector.setRxEventBus(instance, rxBusProvider.get());
      PresenterInjector.setOkHttpManager(instance, apiRepository());
      return instance;
    }

    private DeliveryTypeActivity injectDeliveryTypeActivity(DeliveryTypeActivity instance) {
      // Each injection gets a new dispatching injector over a freshly built map, so activities
      // never share one injector object through this code.
      ActivityInjector.setSupportFragmentInjector(instance, supportFragmentInjector());
      ActivityInjector.setFragmentInjector(instance, fragmentInjector());
      ActivityInjector.setRxEventBus(instance, rxBusProvider.get());
      ActivityInjector.setErrorManager(instance, errorPresenter());
      // Separate from the repository inside the presenter; state kept inside one AppRepository
      // object is not visible through the other.
      ActivityInjector.setDataManager(instance, appRepository());
      ActivityInjector.setPreferencesHelper(instance, preferenceStore());
      ActivityInjector.setAnalyticsTracker(instance, analyticsTrackerProvider.get());
      // The presenter is created and fully injected inside this call, before it is assigned to the
      // activity.
      DeliveryTypeInjector.setPresenter(instance, createDeliveryPresenter());
      // A new adapter object is created for every injected activity.
      DeliveryTypeInjector.setAddressAdapter(instance, new AddressTypeAdapter());
      return instance;
    }
  }

  /**
   * Builder for the delivery-type subcomponent; build() returns a DeliveryTypeComponent only after
   * seedInstance stored a non-null activity.
   */
  private final class DeliveryTypeBuilder extends DeliveryTypeActivitySubcomponent.Builder {
    private DeliveryTypeActivity activity;

    @Override
    public DeliveryTypeActivitySubcomponent build() {
      // Guards against build() being called before seedInstance, naming DeliveryTypeActivity in
      // the exception message.
      if (activity == null) {
        throw new IllegalStateException(DeliveryTypeActivity.class.getCanonicalName()
            + " must be set");
      }
      return new DeliveryTypeComponent(this);
    }

    @Override
    public void seedInstance(DeliveryTypeActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Same wiring as the delivery-type component, for RestaurantAddressActivity; its screen-specific
   * fields are a SelectCityPresenter and a new AddressAdapter.
   */
  private final class RestaurantAddressComponent implements RestaurantAddressActivitySubcomponent {
    private RestaurantAddressComponent(RestaurantAddressBuilder builder) {}

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentFactoryMap() {
      // Holds the same sixteen entries as the other activity maps. A fragment added to another map
      // but not this one could not be injected through a RestaurantAddressActivity's injector.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(16)
          .put(WebFragment.class, (Provider) webFragmentBuilderProvider)
          .put(BucketFragment.class, (Provider) bucketFragmentBuilderProvider)
          .put(CheckoutFragment.class, (Provider) checkoutFragmentBuilderProvider)
          .put(AddressSelectionFragment.class, (Provider) addressSelectionFragmentBuilderProvider)
          .put(OrderSuccessFragment.class, (Provider) orderSuccessFragmentBuilderProvider)
          .put(VerticalCatalogFragment.class, (Provider) verticalCatalogFragmentBuilderProvider)
          .put(HorizontalCatalogFragment.class, (Provider) horizontalCatalogFragmentBuilderProvider)
          .put(PhoneNumberFragment.class, (Provider) phoneNumberFragmentBuilderProvider)
          .put(CodeVerificationFragment.class, (Provider) codeVerificationFragmentBuilderProvider)
          .put(FavoriteFragment.class, (Provider) favoriteFragmentBuilderProvider)
          .put(PromocodesFragment.class, (Provider) promocodesFragmentBuilderProvider)
          .put(ActionsFragment.class, (Provider) actionsFragmentBuilderProvider)
          .put(PromocodeFragment.class, (Provider) promocodeFragmentBuilderProvider)
          .put(PickupAddressFragment.class, (Provider) pickupAddressFragmentBuilderProvider)
          .put(AddressListFragment.class, (Provider) addressListFragmentBuilderProvider)
          .put(SectionFragment.class, (Provider) sectionFragmentBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentFactoryMap());
    }

    /**
     * Called once for the activity and once for the presenter, giving two distinct AppRepository
     * objects per injection.
     */
    private AppRepository appRepository() {
      return new AppRepository(dataSourceProvider.get(), preferenceStore(), rxBusProvider.get());
    }

    /**
     * Only the SelectCityPresenter receives an ApiRepository, through setOkHttpManager.
     */
    private ApiRepository apiRepository() {
      return new ApiRepository(dataSourceProvider.get(), preferenceStore(), rxBusProvider.get(), okHttpProvider.get());
    }

    /**
     * Runs the factory's new presenter through injectAddressPresenter so all four presenter fields
     * are set before it is returned.
     */
    private SelectCityPresenter createAddressPresenter() {
      return injectAddressPresenter(SelectCityPresenterFactory.newSelectCityPresenter());
    }

    @Override
    public void inject(RestaurantAddressActivity activity) {
      injectRestaurantAddressActivity(activity);
    }

    /**
     * Sets the same four presenter fields, in the same order, as the presenter injection in the
     * other activity components.
     */
    private SelectCityPresenter injectAddressPresenter(SelectCityPresenter instance) {
      PresenterInjector.setPreferenceHelper(instance, preferenceStore());
      PresenterInjector.setDataManager(instance, appRepository());
      PresenterInjector.setRxEventBus(instance, rxBusProvider.get());
      PresenterInjector.setOkHttpManager(instance, apiRepository());
      return instance;
    }

    private RestaurantAddressActivity injectRestaurantAddressActivity(
        RestaurantAddressActivity instance) {
      // The seven base calls here match the other activity components, so a new base field has to
      // be added to each inject method by hand.
      ActivityInjector.setSupportFragmentInjector(instance, supportFragmentInjector());
      ActivityInjector.setFragmentInjector(instance, fragmentInjector());
      ActivityInjector.setRxEventBus(instance, rxBusProvider.get());
      ActivityInjector.setErrorManager(instance, errorPresenter());
      ActivityInjector.setDataManager(instance, appRepository());
      ActivityInjector.setPreferencesHelper(instance, preferenceStore());
      ActivityInjector.setAnalyticsTracker(instance, analyticsTrackerProvider.get());
      // Set after the base fields; the presenter comes fully injected from createAddressPresenter.
      RestaurantAddressInjector.setSelectCityPresenter(instance, createAddressPresenter());
      // A new adapter object is created for every injected activity.
      RestaurantAddressInjector.setAdapter(instance, new AddressAdapter());
      return instance;
    }
  }

  /**
   * Builder for the restaurant address subcomponent; seedInstance must run with a non-null
   * activity before build().
   */
  private final class RestaurantAddressBuilder extends RestaurantAddressActivitySubcomponent.Builder {
    private RestaurantAddressActivity activity;

    @Override
    public RestaurantAddressActivitySubcomponent build() {
      // An unseeded builder fails here with the activity's canonical class name in the message.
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
   * Injects a ModeSelectActivity with the seven base fields and a freshly injected
   * ModeSelectPresenter; unlike the delivery-type and restaurant-address components it sets no
   * adapter.
   */
  private final class ModeSelectComponent implements ModeSelectActivitySubcomponent {
    private ModeSelectComponent(ModeSelectBuilder builder) {}

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentFactoryMap() {
      // A fresh sixteen-entry map per call, using the same raw-cast builder providers as the other
      // activity components.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(16)
          .put(WebFragment.class, (Provider) webFragmentBuilderProvider)
          .put(BucketFragment.class, (Provider) bucketFragmentBuilderProvider)
          .put(CheckoutFragment.class, (Provider) checkoutFragmentBuilderProvider)
          .put(AddressSelectionFragment.class, (Provider) addressSelectionFragmentBuilderProvider)
          .put(OrderSuccessFragment.class, (Provider) orderSuccessFragmentBuilderProvider)
          .put(VerticalCatalogFragment.class, (Provider) verticalCatalogFragmentBuilderProvider)
          .put(HorizontalCatalogFragment.class, (Provider) horizontalCatalogFragmentBuilderProvider)
          .put(PhoneNumberFragment.class, (Provider) phoneNumberFragmentBuilderProvider)
          .put(CodeVerificationFragment.class, (Provider) codeVerificationFragmentBuilderProvider)
          .put(FavoriteFragment.class, (Provider) favoriteFragmentBuilderProvider)
          .put(PromocodesFragment.class, (Provider) promocodesFragmentBuilderProvider)
          .put(ActionsFragment.class, (Provider) actionsFragmentBuilderProvider)
          .put(PromocodeFragment.class, (Provider) promocodeFragmentBuilderProvider)
          .put(PickupAddressFragment.class, (Provider) pickupAddressFragmentBuilderProvider)
          .put(AddressListFragment.class, (Provider) addressListFragmentBuilderProvider)
          .put(SectionFragment.class, (Provider) sectionFragmentBuilderProvider)
          .build();
    }

    /**
     * The resulting injector is handed to the activity through setSupportFragmentInjector in
     * injectModeSelectActivity.
     */
    private DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentFactoryMap());
    }

    private AppRepository appRepository() {
      return new AppRepository(dataSourceProvider.get(), preferenceStore(), rxBusProvider.get());
    }

    private ApiRepository apiRepository() {
      return new ApiRepository(dataSourceProvider.get(), preferenceStore(), rxBusProvider.get(), okHttpProvider.get());
    }

    private ModeSelectPresenter createModePresenter() {
      // The factory's presenter passes through injectModePresenter, which fills its preference,
      // data, bus and HTTP fields before the activity gets it.
      return injectModePresenter(ModeSelectPresenterFactory.createEmptyPresenter());
    }

    @Override
    public void inject(ModeSelectActivity activity) {
      injectModeSelectActivity(activity);
    }

    /**
     * Each call makes its own AppRepository and ApiRepository for this presenter, distinct from
     * the activity's AppRepository.
     */
    private ModeSelectPresenter injectModePresenter(ModeSelectPresenter instance) {
      PresenterInjector.setPreferenceHelper(instance, preferenceStore());
      PresenterInjector.setDataManager(instance, appRepository());
      PresenterInjector.setRxEventBus(instance, rxBusProvider.get());
      PresenterInjector.setOkHttpManager(instance, apiRepository());
      return instance;
    }

    private ModeSelectActivity injectModeSelectActivity(ModeSelectActivity instance) {
      ActivityInjector.setSupportFragmentInjector(instance, supportFragmentInjector());
      ActivityInjector.setFragmentInjector(instance, fragmentInjector());
      ActivityInjector.setRxEventBus(instance, rxBusProvider.get());
      ActivityInjector.setErrorManager(instance, errorPresenter());
      ActivityInjector.setDataManager(instance, appRepository());
      ActivityInjector.setPreferencesHelper(instance, preferenceStore());
      ActivityInjector.setAnalyticsTracker(instance, analyticsTrackerProvider.get());
      // The only screen-specific field; it is set last, after the seven base fields.
      ModeSelectActivityInjector.setPresenter(instance, createModePresenter());
      return instance;
    }
  }

  /**
   * Builder for the mode select subcomponent, with the same null and missing-seed checks as the
   * other builders.
   */
  private final class ModeSelectBuilder extends ModeSelectActivitySubcomponent.Builder {
    private ModeSelectActivity activity;

    @Override
    public ModeSelectActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(ModeSelectActivity.class.getCanonicalName() + " must be set");
      }
      return new ModeSelectComponent(this);
    }

    @Override
    public void seedInstance(ModeSelectActivity activity) {
      // checkNotNull throws NullPointerException on null, so the field is only ever set to a real
      // activity.
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Injects a TypeAddressActivity with the seven base fields and a freshly injected
   * TypeAddressPresenter; no adapter is set.
   */
  private final class TypeAddressComponent implements TypeAddressActivitySubcomponent {
    private TypeAddressComponent(TypeAddressBuilder builder) {}

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentFactoryMap() {
      // A fresh sixteen-entry map per call; the keys and values match those in the other three
      // activity maps.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(16)
          .put(WebFragment.class, (Provider) webFragmentBuilderProvider)
          .put(BucketFragment.class, (Provider) bucketFragmentBuilderProvider)
          .put(CheckoutFragment.class, (Provider) checkoutFragmentBuilderProvider)
          .put(AddressSelectionFragment.class, (Provider) addressSelectionFragmentBuilderProvider)
          .put(OrderSuccessFragment.class, (Provider) orderSuccessFragmentBuilderProvider)
          .put(VerticalCatalogFragment.class, (Provider) verticalCatalogFragmentBuilderProvider)
          .put(HorizontalCatalogFragment.class, (Provider) horizontalCatalogFragmentBuilderProvider)
          .put(PhoneNumberFragment.class, (Provider) phoneNumberFragmentBuilderProvider)
          .put(CodeVerificationFragment.class, (Provider) codeVerificationFragmentBuilderProvider)
          .put(FavoriteFragment.class, (Provider) favoriteFragmentBuilderProvider)
          .put(PromocodesFragment.class, (Provider) promocodesFragmentBuilderProvider)
          .put(ActionsFragment.class, (Provider) actionsFragmentBuilderProvider)
          .put(PromocodeFragment.class, (Provider) promocodeFragmentBuilderProvider)
          .put(PickupAddressFragment.class, (Provider) pickupAddressFragmentBuilderProvider)
          .put(AddressListFragment.class, (Provider) addressListFragmentBuilderProvider)
          .put(SectionFragment.class, (Provider) sectionFragmentBuilderProvider)
          .build();
    }

    /**
     * Wraps the map so fragments hosted by this activity are looked up by their exact class.
     */
    private DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentFactoryMap());
    }

    private AppRepository appRepository() {
      return new AppRepository(dataSourceProvider.get(), preferenceStore(), rxBusProvider.get());
    }

    private ApiRepository apiRepository() {
      return new ApiRepository(dataSourceProvider.get(), preferenceStore(), rxBusProvider.get(), okHttpProvider.get());
    }

    private TypeAddressPresenter createTypePresenter() {
      // TypeAddressPresenterFactory.newInstance() yields the presenter, and injectTypePresenter
      // fills it before it is returned.
      return injectTypePresenter(TypeAddressPresenterFactory.newInstance());
    }

    @Override
    public void inject(TypeAddressActivity activity) {
      injectTypeAddressActivity(activity);
    }

    /**
     * Each call builds one AppRepository and one ApiRepository for the presenter, and both call
     * preferenceStore() and rxBusProvider.get() again.
     */
    private TypeAddressPresenter injectTypePresenter(TypeAddressPresenter instance) {
      PresenterInjector.setPreferenceHelper(instance, preferenceStore());
      PresenterInjector.setDataManager(instance, appRepository());
      PresenterInjector.setRxEventBus(instance, rxBusProvider.get());
      PresenterInjector.setOkHttpManager(instance, apiRepository());
      return instance;
    }

    private TypeAddressActivity injectTypeAddressActivity(TypeAddressActivity instance) {
      ActivityInjector.setSupportFragmentInjector(instance, supportFragmentInjector());
      ActivityInjector.setFragmentInjector(instance, fragmentInjector());
      ActivityInjector.setRxEventBus(instance, rxBusProvider.get());
      ActivityInjector.setErrorManager(instance, errorPresenter());
      ActivityInjector.setDataManager(instance, appRepository());
      ActivityInjector.setPreferencesHelper(instance, preferenceStore());
      ActivityInjector.setAnalyticsTracker(instance, analyticsTrackerProvider.get());
      // Set last through TypeAddressActivityInjector.injectPresenter, after the seven base fields.
      TypeAddressActivityInjector.injectPresenter(instance, createTypePresenter());
      return instance;
    }
  }

  /**
   * Builder for the type-address subcomponent; build() returns a TypeAddressComponent only after a
   * non-null activity was seeded.
   */
  private final class TypeAddressBuilder extends TypeAddressActivitySubcomponent.Builder {
    private TypeAddressActivity activity;

    @Override
    public TypeAddressActivitySubcomponent build() {
      // An unseeded builder fails here with an IllegalStateException naming TypeAddressActivity.
      if (activity == null) {
        throw new IllegalStateException(TypeAddressActivity.class.getCanonicalName() + " must be set");
      }
      return new TypeAddressComponent(this);
    }

    @Override
    public void seedInstance(TypeAddressActivity activity) {
      // A null activity throws NullPointerException here, before it can reach the field.
      this.activity = Preconditions.checkNotNull(activity);
    }
  }
}
