/*
 * Wires activities and fragments to their dependencies through dagger.android subcomponents that
 * read provider fields held by the enclosing AppComponentImpl. Each nested builder takes one
 * activity or fragment through seedInstance and only then lets build() create its subcomponent. An
 * activity subcomponent's inject sets the activity's base fields (two fragment injectors, event
 * bus, error manager, repository, preferences helper, analytics tracker) and then hands it a
 * presenter whose own four fields are filled the same way. Repositories, presenters and the
 * fragment dispatch map are rebuilt on every call from the shared providers, so nothing is cached
 * inside a subcomponent.
 */
package com.talvonix.base.component;

import android.support.v4.app.Fragment;
import com.talvonix.base.util.RxBus;
import com.talvonix.base.data.api.ApiService;
import com.talvonix.base.data.common.AnalyticsTracker;
import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.injection.module.ActionsFragmentModule;
import com.talvonix.base.injection.module.ActiveOrdersActivityModule;
import com.talvonix.base.injection.module.AddressListFragmentModule;
import com.talvonix.base.injection.module.AddressSelectionFragmentModule;
import com.talvonix.base.injection.BonusPaymentActivityModule;
import com.talvonix.base.injection.BonusSpecialsActivityModule;
import com.talvonix.base.injection.module.BucketFragmentModule;
import com.talvonix.base.injection.module.CheckoutFragmentModule;
import com.talvonix.base.injection.CheckoutPaymentCardsActivityModule;
import com.talvonix.base.injection.module.CodeVerificationFragmentModule;
import com.talvonix.base.injection.DeliveryOrderDetailsActivityModule;
import com.talvonix.base.injection.module.FavoriteFragmentModule;
import com.talvonix.base.injection.FeedbackActivityModule;
import com.talvonix.base.injection.GiftActivityModule;
import com.talvonix.base.injection.module.HorizontalCatalogFragmentModule;
import com.talvonix.base.injection.MainActivityModule;
import com.talvonix.base.injection.ModeSelectActivityModule;
import com.talvonix.base.injection.module.OrderSuccessFragmentModule;
import com.talvonix.base.injection.module.PhoneNumberFragmentModule;
import com.talvonix.base.injection.module.PickupAddressFragmentModule;
import com.talvonix.base.injection.PositionDetailsActivityModule;
import com.talvonix.base.injection.module.PromocodeFragmentModule;
import com.talvonix.base.injection.module.PromocodesFragmentModule;
import com.talvonix.base.injection.module.SectionFragmentModule;
import com.talvonix.base.injection.SplashActivityModule;
import com.talvonix.base.injection.module.VerticalCatalogFragmentModule;
import com.talvonix.base.injection.module.WebFragmentModule;
import com.talvonix.base.ui.common.ActivityInjector;
import com.talvonix.base.ui.presenter.PresenterInjector;
import com.talvonix.base.ui.catalog.details.PositionDetailsActivity;
import com.talvonix.base.ui.catalog.details.PositionDetailsInjector;
import com.talvonix.base.ui.catalog.details.PositionDetailsPresenter;
import com.talvonix.base.ui.catalog.details.PositionDetailsPresenterFactory;
import com.talvonix.base.ui.catalog.bucket.HorizontalCatalogFragment;
import com.talvonix.base.ui.catalog.items.VerticalCatalogFragment;
import com.talvonix.base.ui.checkout.address.AddressSelectionFragment;
import com.talvonix.base.ui.checkout.address.list.AddressListFragment;
import com.talvonix.base.ui.checkout.address.pickup.PickupAddressFragment;
import com.talvonix.base.ui.checkout.bonus.BonusPaymentActivity;
import com.talvonix.base.ui.checkout.bonus.BonusPaymentInjector;
import com.talvonix.base.ui.checkout.bonus.BonusPaymentPresenter;
import com.talvonix.base.ui.checkout.bonus.BonusPaymentPresenterFactory;
import com.talvonix.base.ui.checkout.bucket.BucketFragment;
import com.talvonix.base.ui.checkout.navigation.CheckoutFragment;
import com.talvonix.base.ui.checkout.specials.BonusSpecialsActivity;
import com.talvonix.base.ui.checkout.specials.BonusSpecialsInjector;
import com.talvonix.base.ui.checkout.specials.BonusSpecialsPresenter;
import com.talvonix.base.ui.checkout.specials.BonusSpecialsPresenterFactory;
import com.talvonix.base.ui.checkout.success.OrderSuccessFragment;
import com.talvonix.base.ui.catalog2.FavoriteFragment;
import com.talvonix.base.ui.gift.GiftActivity;
import com.talvonix.base.ui.gift.GiftAdapter;
import com.talvonix.base.ui.gift.GiftInjector;
import com.talvonix.base.ui.gift.GiftPresenter;
import com.talvonix.base.ui.gift.GiftPresenter_Factory;
import com.talvonix.base.ui.login.code.CodeVerificationFragment;
import com.talvonix.base.ui.login.phone.PhoneNumberFragment;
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

/**
 * Holds one provider per fragment and activity subcomponent builder plus the shared providers for
 * the bus, the API service, okhttp3.x and analytics. The nested classes are inner rather than
 * static, which is how every subcomponent reaches these fields and the enclosing helper methods
 * directly.
 */
public final class AppComponentImpl implements AppComponent{
  /**
   * This provider and the fifteen fragment builder providers below it are the values of every
   * fragmentProviderMap in this class. A fragment class that has no entry there gets no injector
   * from the dispatching injector built on that map.
   */
  private Provider<WebFragmentModule.WebFragmentSubcomponent.Builder> webFragmentBuilderProvider;

  private Provider<BucketFragmentModule.BucketFragmentSubcomponent.Builder> bucketFragmentBuilderProvider;

  private Provider<CheckoutFragmentModule.CheckoutFragmentSubcomponent.Builder> checkoutFragmentBuilderProvider;

  private Provider<AddressSelectionFragmentModule.AddressSelectionFragmentSubcomponent.Builder> addressSelectionFragmentBuilderProvider;

  private Provider<OrderSuccessFragmentModule.OrderSuccessFragmentSubcomponent.Builder> orderSuccessFragmentBuilderProvider;

  private Provider<VerticalCatalogFragmentModule.VerticalCatalogFragmentSubcomponent.Builder> verticalCatalogFragmentBuilderProvider;

  private Provider<HorizontalCatalogFragmentModule.HorizontalCatalogFragmentSubcomponent.Builder> horizontalCatalogFragmentBuilderProvider;

  private Provider<PhoneNumberFragmentModule.PhoneNumberFragmentSubcomponent.Builder> phoneNumberFragmentBuilderProvider;

  private Provider<CodeVerificationFragmentModule.CodeVerificationFragmentSubcomponent.Builder> codeVerificationFragmentBuilderProvider;

  private Provider<FavoriteFragmentModule.FavoriteFragmentSubcomponent.Builder> favoriteFragmentBuilderProvider;

  private Provider<PromocodesFragmentModule.PromocodesFragmentSubcomponent.Builder> promocodesFragmentBuilderProvider;

  private Provider<ActionsFragmentModule.ActionsFragmentSubcomponent.Builder> actionsFragmentBuilderProvider;

  private Provider<PromocodeFragmentModule.PromocodeFragmentSubcomponent.Builder> promocodeFragmentBuilderProvider;

  private Provider<PickupAddressFragmentModule.PickupAddressFragmentSubcomponent.Builder> pickupAddressFragmentBuilderProvider;

  private Provider<AddressListFragmentModule.AddressListFragmentSubcomponent.Builder> addressListFragmentBuilderProvider;

  private Provider<SectionFragmentModule.SectionFragmentSubcomponent.Builder> sectionFragmentBuilderProvider;

  /**
   * get() is called once per injection site rather than once per subcomponent. Each setter or
   * constructor therefore receives whatever this provider yields on that particular call.
   */
  private Provider<RxBus> rxBusProvider;

  /**
   * Read in this class only as the fourth constructor argument of ApiRepository, so each
   * presenter's ApiRepository gets its okhttp3.x value from here.
   */
  private Provider<okhttp3.x> okHttpClientProvider;

  /**
   * Supplies the ApiService that is the first constructor argument of both AppRepository and
   * ApiRepository in every subcomponent.
   */
  private Provider<ApiService> dataSourceProvider;

  /**
   * Passed to setAnalyticsTracker on each activity injected by the subcomponents below.
   */
  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  private Provider<MainActivityModule.MainActivitySubcomponent.Builder> mainActivityBuilderProvider;

  private Provider<CheckoutPaymentCardsActivityModule.CheckoutPaymentCardsActivitySubcomponent.Builder> checkoutPaymentCardsActivityBuilderProvider;

  private Provider<SplashActivityModule.SplashActivitySubcomponent.Builder> splashActivityBuilderProvider;

  private Provider<FeedbackActivityModule.FeedbackActivitySubcomponent.Builder> feedbackActivityBuilderProvider;

  private Provider<GiftActivityModule.GiftActivitySubcomponent.Builder> giftActivityBuilderProvider;

  private Provider<ModeSelectActivityModule.ModeSelectActivitySubcomponent.Builder> modeSelectActivityBuilderProvider;

  private Provider<DeliveryOrderDetailsActivityModule.DeliveryOrderDetailsActivitySubcomponent.Builder> deliveryOrderDetailsActivityBuilderProvider;

  /**
   * Collects the ActionsFragment to inject. seedInstance must run before build, otherwise
   * buildSubcomponent throws IllegalStateException naming the fragment class.
   */
  private final class ActionsFragmentBuilder extends ActionsFragmentModule.ActionsFragmentSubcomponent.Builder {
    /**
     * Stays null until seedInstance succeeds; buildSubcomponent checks it as the only
     * precondition.
     */
    private ActionsFragment fragmentHolder;

    // Generic entry point; delegates to the typed build method.
    @Override
    public AndroidInjector<ActionsFragment> build() {
      return buildSubcomponent();
    }

    public ActionsFragmentModule.ActionsFragmentSubcomponent buildSubcomponent() {
      // Guards against build() being reached before seedInstance. The message is the fragment's
      // canonical class name followed by "must be set".
      if (fragmentHolder == null) {
        throw new IllegalStateException(ActionsFragment.class.getCanonicalName() + " must be set");
      }
      return new ActionsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ActionsFragment instance) {
      // checkNotNull throws NullPointerException on a null instance, so this field can only go
      // from null to a real fragment. A second call simply replaces the first.
      this.fragmentHolder = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same seed-then-build contract as the ActionsFragment builder, for AddressSelectionFragment.
   */
  private final class AddressSelectionFragmentBuilder extends AddressSelectionFragmentModule.AddressSelectionFragmentSubcomponent.Builder {
    private AddressSelectionFragment fragmentHolder;

    @Override
    public AndroidInjector<AddressSelectionFragment> build() {
      // The typed subcomponent is returned through the generic AndroidInjector signature, so
      // callers that only know the factory interface still get the seeded subcomponent.
      return buildSubcomponent();
    }

    public AddressSelectionFragmentModule.AddressSelectionFragmentSubcomponent buildSubcomponent() {
      // Throws IllegalStateException when build() is called on a builder that was never seeded.
      if (fragmentHolder == null) {
        throw new IllegalStateException(AddressSelectionFragment.class.getCanonicalName() + " must be set");
      }
      return new AddressSelectionFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AddressSelectionFragment instance) {
      this.fragmentHolder = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same contract for BucketFragment. Here the seed is kept in a field named seedInstance instead
   * of fragmentHolder, with the same null check before building.
   */
  private final class BucketFragmentBuilder extends BucketFragmentModule.BucketFragmentSubcomponent.Builder {
    private BucketFragment seedInstance;

    @Override
    public AndroidInjector<BucketFragment> build() {
      return buildSubcomponent();
    }

    public BucketFragmentModule.BucketFragmentSubcomponent buildSubcomponent() {
      // A null seed means seedInstance was never called, because that method rejects null.
      if (seedInstance == null) {
        throw new IllegalStateException(BucketFragment.class.getCanonicalName() + " must be set");
      }
      return new BucketFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BucketFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Activity-level builder following the same order of calls: seedInstance with the activity, then
   * build.
   */
  private final class ActiveOrdersActivityBuilder extends ActiveOrdersActivityModule.ActiveOrdersActivitySubcomponent.Builder {
    private ActiveOrdersActivity seedInstance;

    @Override
    public AndroidInjector<ActiveOrdersActivity> build() {
      return buildSubcomponent();
    }

    public ActiveOrdersActivityModule.ActiveOrdersActivitySubcomponent buildSubcomponent() {
      // Rejects an unseeded build with IllegalStateException, as every builder in this class does.
      if (seedInstance == null) {
        throw new IllegalStateException(ActiveOrdersActivity.class.getCanonicalName() + " must be set");
      }
      return new ActiveOrdersSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ActiveOrdersActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects PositionDetailsActivity. It keeps no fields of its own, and every dependency is
   * fetched from the enclosing component's providers and helpers at the moment inject runs.
   */
  private final class PositionDetailsSubcomponentImpl implements PositionDetailsActivityModule.PositionDetailsActivitySubcomponent {
    private PositionDetailsSubcomponentImpl(PositionDetailsActivityBuilder positionDetailsActivityBuilder) {
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentProviderMap(
        ) {
      // Builds a fresh map on every call, presized for the sixteen entries put below and keyed by
      // fragment class. The raw Provider casts let each typed builder provider sit under the
      // wildcard value type AndroidInjector.Factory<? extends Fragment>, which the typed providers
      // do not match directly.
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

    private DispatchingAndroidInjector<Fragment> fragmentFactory() {
      // Wraps a newly built map in a new DispatchingAndroidInjector. Each activity injection
      // therefore gets its own injector instance, although the builder providers inside it are
      // shared.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentProviderMap());
    }

    private AppRepository createOrderRepository() {
      // Creates a new AppRepository on every call. Injecting one PositionDetailsActivity calls
      // this twice: once for the activity's data manager and once inside injectDetailsFields for
      // the presenter. The two end up holding distinct AppRepository objects.
      return new AppRepository(dataSourceProvider.get(), preferencesHelper(), rxBusProvider.get());
    }

    private ApiRepository createApiRepository() {
      // Also a new instance per call, and it differs from AppRepository only by the extra
      // okhttp3.x argument. Only presenters receive it, through setOkHttpManager.
      return new ApiRepository(dataSourceProvider.get(), preferencesHelper(), rxBusProvider.get(), okHttpClientProvider.get());
    }

    private PositionDetailsPresenter createDetailsPresenter() {
      // The presenter comes bare from the factory and is returned only after injectDetailsFields
      // has set all four of its fields. Every injection of the activity builds a new presenter.
      return injectDetailsFields(PositionDetailsPresenterFactory.create());
    }

    @Override
    public void inject(PositionDetailsActivity positionDetailsActivity) {
      // Entry point that dagger.android reaches after the builder is seeded and built. The
      // injected activity returned by the helper is discarded here.
      injectPositionActivity(positionDetailsActivity);
    }

    private PositionDetailsPresenter injectDetailsFields(PositionDetailsPresenter instance) {
      // preferencesHelper() is called here and again inside each repository constructor call. One
      // presenter injection thus calls it three times and uses whatever each call returns.
      PresenterInjector.setPreferenceHelper(instance, preferencesHelper());
      PresenterInjector.setDataManager(instance, createOrderRepository());
      PresenterInjector.setRxEventBus(instance, rxBusProvider.get());
      PresenterInjector.setOkHttpManager(instance, createApiRepository());
      return instance;
    }

    private PositionDetailsActivity injectPositionActivity(PositionDetailsActivity positionDetailsActivity) {
      // Base activity fields are set first and the presenter last. The support fragment injector
      // is the map-backed dispatcher from fragmentFactory, while setFragmentInjector receives the
      // enclosing component's fragmentInjector() instead.
      ActivityInjector.setSupportFragmentInjector(positionDetailsActivity, fragmentFactory());
      ActivityInjector.setFragmentInjector(positionDetailsActivity, fragmentInjector());
      ActivityInjector.setRxEventBus(positionDetailsActivity, rxBusProvider.get());
      ActivityInjector.setErrorManager(positionDetailsActivity, errorManager());
      // A separate AppRepository from the one the presenter receives a few lines below, because
      // createOrderRepository builds a new one on every call.
      ActivityInjector.setDataManager(positionDetailsActivity, createOrderRepository());
      ActivityInjector.setPreferencesHelper(positionDetailsActivity, preferencesHelper());
      ActivityInjector.setAnalyticsTracker(positionDetailsActivity, analyticsTrackerProvider.get());
      // Created after the activity's own fields are set. The presenter's repositories and bus come
      // from fresh provider and constructor calls, not from the values just given to the activity.
      PositionDetailsInjector.injectPresenter(positionDetailsActivity, createDetailsPresenter());
      return positionDetailsActivity;
    }
  }

  /**
   * Seed-then-build builder for PositionDetailsActivity. The subcomponent it produces is the class
   * directly above.
   */
  private final class PositionDetailsActivityBuilder extends PositionDetailsActivityModule.PositionDetailsActivitySubcomponent.Builder {
    private PositionDetailsActivity seedInstance;

    @Override
    public AndroidInjector<PositionDetailsActivity> build() {
      return buildSubcomponent();
    }

    public PositionDetailsActivityModule.PositionDetailsActivitySubcomponent buildSubcomponent() {
      // An unseeded build fails here with IllegalStateException before any subcomponent is
      // created.
      if (seedInstance == null) {
        throw new IllegalStateException(PositionDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new PositionDetailsSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PositionDetailsActivity instance) {
      // Null is rejected with NullPointerException, so a successful call always leaves a non-null
      // seed.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same injection order as PositionDetailsSubcomponentImpl. The presenter comes from
   * BonusSpecialsPresenterFactory.newPresenter and is attached through
   * BonusSpecialsInjector.setPresenter.
   */
  private final class BonusSpecialsSubcomponentImpl implements BonusSpecialsActivityModule.BonusSpecialsActivitySubcomponent {
    private BonusSpecialsSubcomponentImpl(BonusSpecialsActivityBuilder bonusSpecialsActivityBuilder) {
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentProviderMap(
        ) {
      // Holds the same sixteen fragment entries as the other activity subcomponents. A fragment
      // meant to be injectable inside every activity must be added to each of these maps.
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

    private DispatchingAndroidInjector<Fragment> fragmentFactory() {
      // A new dispatcher per call, built over a map that was itself just rebuilt.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentProviderMap());
    }

    private AppRepository createOrderRepository() {
      // A new AppRepository per call. The activity and its presenter each get their own.
      return new AppRepository(dataSourceProvider.get(), preferencesHelper(), rxBusProvider.get());
    }

    private ApiRepository createApiRepository() {
      return new ApiRepository(dataSourceProvider.get(), preferencesHelper(), rxBusProvider.get(), okHttpClientProvider.get());
    }

    private BonusSpecialsPresenter createSpecialsPresenter() {
      // The factory's newPresenter() returns an unfilled presenter; injectSpecialsFields then sets
      // preferences, data manager, bus and ApiRepository before the presenter is used.
      return injectSpecialsFields(BonusSpecialsPresenterFactory.newPresenter());
    }

    @Override
    public void inject(BonusSpecialsActivity bonusSpecialsActivity) {
      // Delegates to injectSpecialsActivity and ignores the returned activity.
      injectSpecialsActivity(bonusSpecialsActivity);
    }

    private BonusSpecialsPresenter injectSpecialsFields(BonusSpecialsPresenter instance) {
      // The four presenter setters run in the same order as in the other subcomponents. Two of
      // them trigger fresh repository construction.
      PresenterInjector.setPreferenceHelper(instance, preferencesHelper());
      PresenterInjector.setDataManager(instance, createOrderRepository());
      PresenterInjector.setRxEventBus(instance, rxBusProvider.get());
      PresenterInjector.setOkHttpManager(instance, createApiRepository());
      return instance;
    }

    private BonusSpecialsActivity injectSpecialsActivity(BonusSpecialsActivity bonusSpecialsActivity) {
      // Base fields are set before the presenter, exactly as for PositionDetailsActivity.
      ActivityInjector.setSupportFragmentInjector(bonusSpecialsActivity, fragmentFactory());
      ActivityInjector.setFragmentInjector(bonusSpecialsActivity, fragmentInjector());
      ActivityInjector.setRxEventBus(bonusSpecialsActivity, rxBusProvider.get());
      ActivityInjector.setErrorManager(bonusSpecialsActivity, errorManager());
      ActivityInjector.setDataManager(bonusSpecialsActivity, createOrderRepository());
      ActivityInjector.setPreferencesHelper(bonusSpecialsActivity, preferencesHelper());
      ActivityInjector.setAnalyticsTracker(bonusSpecialsActivity, analyticsTrackerProvider.get());
      // The presenter is created only at this point, so its creation happens after every base
      // field of the activity has been set.
      BonusSpecialsInjector.setPresenter(bonusSpecialsActivity, createSpecialsPresenter());
      return bonusSpecialsActivity;
    }
  }

  /**
   * Builder for BonusSpecialsActivity with the usual contract: a non-null seedInstance call, then
   * build.
   */
  private final class BonusSpecialsActivityBuilder extends BonusSpecialsActivityModule.BonusSpecialsActivitySubcomponent.Builder {
    private BonusSpecialsActivity seedInstance;

    @Override
    public AndroidInjector<BonusSpecialsActivity> build() {
      return buildSubcomponent();
    }

    public BonusSpecialsActivityModule.BonusSpecialsActivitySubcomponent buildSubcomponent() {
      // Throws IllegalStateException naming BonusSpecialsActivity when build() runs first.
      if (seedInstance == null) {
        throw new IllegalStateException(BonusSpecialsActivity.class.getCanonicalName() + " must be set");
      }
      return new BonusSpecialsSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BonusSpecialsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same shape again for BonusPaymentActivity. The presenter comes from
   * BonusPaymentPresenterFactory.create and is set through BonusPaymentInjector.setPresenter.
   */
  private final class BonusPaymentSubcomponentImpl implements BonusPaymentActivityModule.BonusPaymentActivitySubcomponent {
    private BonusPaymentSubcomponentImpl(BonusPaymentActivityBuilder bonusPaymentActivityBuilder) {
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentProviderMap(
        ) {
      // Identical map contents to the other subcomponents, rebuilt on every call through
      // fragmentFactory.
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

    private DispatchingAndroidInjector<Fragment> fragmentFactory() {
      // One new dispatching injector per BonusPaymentActivity injection.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentProviderMap());
    }

    private AppRepository createOrderRepository() {
      // Called once for the activity and once for the presenter, which yields two separate
      // AppRepository objects per injection.
      return new AppRepository(dataSourceProvider.get(), preferencesHelper(), rxBusProvider.get());
    }

    private ApiRepository createApiRepository() {
      return new ApiRepository(dataSourceProvider.get(), preferencesHelper(), rxBusProvider.get(), okHttpClientProvider.get());
    }

    private BonusPaymentPresenter createBonusPresenter() {
      // A new presenter per injection, returned only after its four fields are set.
      return injectBonusFields(BonusPaymentPresenterFactory.create());
    }

    @Override
    public void inject(BonusPaymentActivity bonusPaymentActivity) {
      // Delegates to injectBonusActivity; the return value is not used.
      injectBonusActivity(bonusPaymentActivity);
    }

    private BonusPaymentPresenter injectBonusFields(BonusPaymentPresenter instance) {
      // Each call of the enclosing preferencesHelper() here and inside the repository constructors
      // is a separate call.
      PresenterInjector.setPreferenceHelper(instance, preferencesHelper());
      PresenterInjector.setDataManager(instance, createOrderRepository());
      PresenterInjector.setRxEventBus(instance, rxBusProvider.get());
      PresenterInjector.setOkHttpManager(instance, createApiRepository());
      return instance;
    }

    private BonusPaymentActivity injectBonusActivity(BonusPaymentActivity bonusPaymentActivity) {
      // Activity base fields come first, then the presenter, matching the other activity
      // subcomponents.
      ActivityInjector.setSupportFragmentInjector(bonusPaymentActivity, fragmentFactory());
      ActivityInjector.setFragmentInjector(bonusPaymentActivity, fragmentInjector());
      ActivityInjector.setRxEventBus(bonusPaymentActivity, rxBusProvider.get());
      ActivityInjector.setErrorManager(bonusPaymentActivity, errorManager());
      ActivityInjector.setDataManager(bonusPaymentActivity, createOrderRepository());
      ActivityInjector.setPreferencesHelper(bonusPaymentActivity, preferencesHelper());
      ActivityInjector.setAnalyticsTracker(bonusPaymentActivity, analyticsTrackerProvider.get());
      // Presenter construction, including its own two repositories, happens only at this step.
      BonusPaymentInjector.setPresenter(bonusPaymentActivity, createBonusPresenter());
      return bonusPaymentActivity;
    }
  }

  /**
   * Builder for BonusPaymentActivity; buildSubcomponent refuses to run until seedInstance has
   * stored a non-null activity.
   */
  private final class BonusPaymentActivityBuilder extends BonusPaymentActivityModule.BonusPaymentActivitySubcomponent.Builder {
    private BonusPaymentActivity seedInstance;

    @Override
    public AndroidInjector<BonusPaymentActivity> build() {
      return buildSubcomponent();
    }

    public BonusPaymentActivityModule.BonusPaymentActivitySubcomponent buildSubcomponent() {
      // The IllegalStateException message is BonusPaymentActivity's canonical name followed by
      // "must be set".
      if (seedInstance == null) {
        throw new IllegalStateException(BonusPaymentActivity.class.getCanonicalName() + " must be set");
      }
      return new BonusPaymentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BonusPaymentActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects GiftActivity. It differs from the other activity subcomponents only in also giving the
   * activity a GiftAdapter after the presenter.
   */
  private final class GiftSubcomponentImpl implements GiftActivityModule.GiftActivitySubcomponent {
    private GiftSubcomponentImpl(GiftActivityBuilder giftActivityBuilder) {
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentProviderMap(
        ) {
      // Same sixteen fragment entries as every other fragmentProviderMap in this class, so
      // fragments hosted in GiftActivity dispatch through the same builder providers.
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

    private DispatchingAndroidInjector<Fragment> fragmentFactory() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentProviderMap());
    }

    private AppRepository createOrderRepository() {
      // A new AppRepository per call, so GiftActivity and GiftPresenter do not share one.
      return new AppRepository(dataSourceProvider.get(), preferencesHelper(), rxBusProvider.get());
    }

    private ApiRepository createApiRepository() {
      // Used only for the presenter; the activity and the adapter receive no ApiRepository.
      return new ApiRepository(dataSourceProvider.get(), preferencesHelper(), rxBusProvider.get(), okHttpClientProvider.get());
    }

    private GiftPresenter createGiftPresenter() {
      // The bare presenter from GiftPresenter_Factory.create is filled by injectGiftPresenter
      // before being returned.
      return injectGiftPresenter(GiftPresenter_Factory.create());
    }

    private GiftAdapter createGiftAdapter() {
      // A new adapter per injection, built with the result of one preferencesHelper() call and no
      // other dependency.
      return new GiftAdapter(preferencesHelper());
    }

    @Override
    public void inject(GiftActivity giftActivity) {
      // Delegates to injectGiftActivity and discards the returned activity.
      injectGiftActivity(giftActivity);
    }

    private GiftPresenter injectGiftPresenter(GiftPresenter instance) {
      // The four setters match those used on the other presenters. Data manager and ApiRepository
      // are both built fresh here.
      PresenterInjector.setPreferenceHelper(instance, preferencesHelper());
      PresenterInjector.setDataManager(instance, createOrderRepository());
      PresenterInjector.setRxEventBus(instance, rxBusProvider.get());
      PresenterInjector.setOkHttpManager(instance, createApiRepository());
      return instance;
    }

    private GiftActivity injectGiftActivity(GiftActivity giftActivity) {
      // Base fields are set first, then the presenter, then the adapter, so both the presenter and
      // the adapter are created after the activity's common fields.
      ActivityInjector.setSupportFragmentInjector(giftActivity, fragmentFactory());
      ActivityInjector.setFragmentInjector(giftActivity, fragmentInjector());
      ActivityInjector.setRxEventBus(giftActivity, rxBusProvider.get());
      ActivityInjector.setErrorManager(giftActivity, errorManager());
      ActivityInjector.setDataManager(giftActivity, createOrderRepository());
      ActivityInjector.setPreferencesHelper(giftActivity, preferencesHelper());
      ActivityInjector.setAnalyticsTracker(giftActivity, analyticsTrackerProvider.get());
      GiftInjector.injectPresenter(giftActivity, createGiftPresenter());
      // The adapter is set last. It gets its own preferencesHelper() result, separate from the
      // calls made for the activity and the presenter.
      GiftInjector.injectAdapter(giftActivity, createGiftAdapter());
      return giftActivity;
    }
  }
}
