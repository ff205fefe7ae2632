/*
 * Dagger-style dependency wiring for the app's fragments: the outer component holds providers for
 * shared services and for one subcomponent builder per fragment or activity type. Each nested
 * builder takes a seed instance through seedInstance and refuses to build without it; the built
 * subcomponent's inject method then fills the fragment's fields through static setter helpers such
 * as FragmentInjector and PresenterInjector. Every inject call builds fresh objects: a new
 * fragment-class-to-builder map, a new DispatchingAndroidInjector, new repositories and a new
 * presenter. The call order a caller must keep is seedInstance, then build, then inject.
 */
package com.talvonix.base.component;

import android.support.v4.app.Fragment;
import com.talvonix.base.data.api.ApiService;
import com.talvonix.base.data.common.AnalyticsTracker;
import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.injection.module.ActionsFragmentModule;
import com.talvonix.base.injection.module.ActiveOrdersActivityModule;
import com.talvonix.base.injection.module.AddressListFragmentModule;
import com.talvonix.base.injection.module.AddressSelectionFragmentModule;
import com.talvonix.base.injection.module.BucketFragmentModule;
import com.talvonix.base.injection.CashbackActivityModule;
import com.talvonix.base.injection.module.CheckoutFragmentModule;
import com.talvonix.base.injection.CheckoutPaymentCardsActivityModule;
import com.talvonix.base.injection.module.CodeVerificationFragmentModule;
import com.talvonix.base.injection.DeliveryOrderDetailsActivityModule;
import com.talvonix.base.injection.module.FavoriteFragmentModule;
import com.talvonix.base.injection.FeedbackActivityModule;
import com.talvonix.base.injection.module.HorizontalCatalogFragmentModule;
import com.talvonix.base.injection.MainActivityModule;
import com.talvonix.base.injection.ModeSelectActivityModule;
import com.talvonix.base.injection.module.OrderSuccessFragmentModule;
import com.talvonix.base.injection.module.PhoneNumberFragmentModule;
import com.talvonix.base.injection.module.PickupAddressFragmentModule;
import com.talvonix.base.injection.module.PromocodeFragmentModule;
import com.talvonix.base.injection.module.PromocodesFragmentModule;
import com.talvonix.base.injection.RestaurantAddressActivityModule;
import com.talvonix.base.injection.module.SectionFragmentModule;
import com.talvonix.base.injection.SplashActivityModule;
import com.talvonix.base.injection.module.VerticalCatalogFragmentModule;
import com.talvonix.base.injection.module.WebFragmentModule;
import com.talvonix.base.ui.common.FragmentInjector;
import com.talvonix.base.ui.presenter.PresenterInjector;
import com.talvonix.base.ui.cashback.CashbackActivity;
import com.talvonix.base.ui.catalog.bucket.HorizontalCatalogFragment;
import com.talvonix.base.ui.catalog.items.VerticalCatalogFragment;
import com.talvonix.base.ui.checkout.address.AddressInjector;
import com.talvonix.base.ui.checkout.address.AddressRecycleAdapter;
import com.talvonix.base.ui.checkout.address.AddressSelectionFragment;
import com.talvonix.base.ui.checkout.address.CheckoutAddressPresenter;
import com.talvonix.base.ui.checkout.address.CheckoutAddressPresenter_Factory;
import com.talvonix.base.ui.checkout.address.list.AddressListFragment;
import com.talvonix.base.ui.checkout.address.pickup.PickupAddressFragment;
import com.talvonix.base.ui.checkout.bucket.BucketFragment;
import com.talvonix.base.ui.checkout.bucket.BucketInjector;
import com.talvonix.base.ui.checkout.bucket.BucketPresenter;
import com.talvonix.base.ui.checkout.bucket.BucketPresenterInjector;
import com.talvonix.base.ui.checkout.bucket.BucketPresenter_Factory;
import com.talvonix.base.ui.checkout.bucket.CheckoutFieldSetters;
import com.talvonix.base.ui.checkout.navigation.CheckoutFragment;
import com.talvonix.base.ui.checkout.navigation.CheckoutPresenter;
import com.talvonix.base.ui.checkout.navigation.CheckoutPresenterFactory;
import com.talvonix.base.ui.checkout.navigation.PresenterFieldSetter;
import com.talvonix.base.ui.checkout.success.OrderSuccessFragment;
import com.talvonix.base.ui.catalog2.FavoriteFragment;
import com.talvonix.base.ui.login.code.CodeVerificationFragment;
import com.talvonix.base.ui.login.phone.PhoneNumberFragment;
import com.talvonix.base.ui.order.list.ActiveOrdersActivity;
import com.talvonix.base.ui.promocodes.PromocodesFragment;
import com.talvonix.base.ui.actions.ActionsFragment;
import com.talvonix.base.ui.promocode.PromocodeFragment;
import com.talvonix.base.ui.catalog3.SectionFragment;
import com.talvonix.base.ui.web.WebFragment;
import com.talvonix.base.util.RxBus;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;

/**
 * Outer component whose provider fields are read by the inner subcomponent classes as shared
 * state, which is why those classes are non-static inner classes rather than static nested ones.
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * This and the next fifteen builder providers, down to sectionBuilderProvider, are the values
     * of the sixteen-entry fragment injector map each subcomponent builds, one per fragment class.
     */
    private Provider<WebFragmentModule.WebFragmentSubcomponent.Builder> webBuilderProvider;

    /**
     * Despite its name, this provider holds BucketFragment builders and is stored in the map under
     * BucketFragment.class, not CheckoutFragment.class.
     */
    private Provider<BucketFragmentModule.BucketFragmentSubcomponent.Builder> checkoutFragmentProvider;

    /**
     * Map value under CheckoutFragment.class; the BucketFragment entry uses
     * checkoutFragmentProvider instead.
     */
    private Provider<CheckoutFragmentModule.CheckoutFragmentSubcomponent.Builder> checkoutNavigationBuilderProvider;

    private Provider<AddressSelectionFragmentModule.AddressSelectionFragmentSubcomponent.Builder> addressBuilderProvider;

    private Provider<OrderSuccessFragmentModule.OrderSuccessFragmentSubcomponent.Builder> orderSuccessBuilderProvider;

    /**
     * Map value under VerticalCatalogFragment.class.
     */
    private Provider<VerticalCatalogFragmentModule.VerticalCatalogFragmentSubcomponent.Builder> catalogBuilderProvider;

    private Provider<HorizontalCatalogFragmentModule.HorizontalCatalogFragmentSubcomponent.Builder> horizontalCatalogBuilderProvider;

    /**
     * Map value under PhoneNumberFragment.class.
     */
    private Provider<PhoneNumberFragmentModule.PhoneNumberFragmentSubcomponent.Builder> loginBuilderProvider;

    private Provider<CodeVerificationFragmentModule.CodeVerificationFragmentSubcomponent.Builder> codeVerificationBuilderProvider;

    private Provider<FavoriteFragmentModule.FavoriteFragmentSubcomponent.Builder> favoriteBuilderProvider;

    private Provider<PromocodesFragmentModule.PromocodesFragmentSubcomponent.Builder> promocodesBuilderProvider;

    private Provider<ActionsFragmentModule.ActionsFragmentSubcomponent.Builder> actionsBuilderProvider;

    private Provider<PromocodeFragmentModule.PromocodeFragmentSubcomponent.Builder> promocodeBuilderProvider;

    private Provider<PickupAddressFragmentModule.PickupAddressFragmentSubcomponent.Builder> pickupAddressBuilderProvider;

    private Provider<AddressListFragmentModule.AddressListFragmentSubcomponent.Builder> addressListBuilderProvider;

    private Provider<SectionFragmentModule.SectionFragmentSubcomponent.Builder> sectionBuilderProvider;

    /**
     * Event bus provider; get() is called by every fragment inject method, by each presenter
     * inject method and by both repository factories, so one fragment injection calls it several
     * times.
     */
    private Provider<RxBus> rxBusProvider;

    /**
     * Supplies the fourth constructor argument of ApiRepository and is read nowhere else in these
     * subcomponents.
     */
    private Provider<okhttp3.x> okHttpClientProvider;

    /**
     * Supplies the first constructor argument of both AppRepository and ApiRepository.
     */
    private Provider<ApiService> apiServiceProvider;

    /**
     * Handed to FragmentInjector.setServiceHelper during every fragment injection shown here.
     */
    private Provider<AnalyticsTracker> analyticsTrackerProvider;

    /**
     * Activity subcomponent builders from here down to deliveryOrderDetailsBuilderProvider are not
     * entries of the fragment injector map, so fragments cannot be routed to them through the
     * dispatching injector.
     */
    private Provider<MainActivityModule.MainActivitySubcomponent.Builder> mainBuilderProvider;

    private Provider<CheckoutPaymentCardsActivityModule.CheckoutPaymentCardsActivitySubcomponent.Builder> checkoutPaymentCardsBuilderProvider;

    private Provider<SplashActivityModule.SplashActivitySubcomponent.Builder> splashBuilderProvider;

    private Provider<FeedbackActivityModule.FeedbackActivitySubcomponent.Builder> feedbackBuilderProvider;

    private Provider<ModeSelectActivityModule.ModeSelectActivitySubcomponent.Builder> modeSelectBuilderProvider;

    private Provider<RestaurantAddressActivityModule.RestaurantAddressActivitySubcomponent.Builder> restaurantAddressBuilderProvider;

    private Provider<DeliveryOrderDetailsActivityModule.DeliveryOrderDetailsActivitySubcomponent.Builder> deliveryOrderDetailsBuilderProvider;

    /**
     * Collects the ActionsFragment to inject and creates its subcomponent; seedInstance must be
     * called before build.
     */
    private final class ActionsFragmentSubcomponentBuilder extends ActionsFragmentModule.ActionsFragmentSubcomponent.Builder {
        private ActionsFragment seedInstance;

        @Override
        public ActionsFragmentModule.ActionsFragmentSubcomponent build() {
            // Guards against build being called before seedInstance; a null field means
            // seedInstance was never reached, because seedInstance itself rejects null.
            if (seedInstance == null) {
                // The message names the required type, for example the canonical name of
                // ActionsFragment followed by " must be set".
                throw new IllegalStateException(ActionsFragment.class.getCanonicalName() + " must be set");
            }
            return new AppComponentImpl.ActionsFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ActionsFragment fragment) {
            // Preconditions.checkNotNull throws NullPointerException for a null fragment, so a
            // null argument fails here instead of later in build.
            this.seedInstance = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Same seed-then-build contract as the fragment builders, but for CashbackActivity.
     */
    private final class CashbackActivitySubcomponentBuilder extends CashbackActivityModule.CashbackActivitySubcomponent.Builder {
        private CashbackActivity seedInstance;

        @Override
        public CashbackActivityModule.CashbackActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(CashbackActivity.class.getCanonicalName() + " must be set");
            }
            // The builder is passed to the subcomponent constructor; a builder may be built again
            // and yields a new subcomponent each time.
            return new CashbackActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(CashbackActivity activity) {
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Same seed-then-build contract for ActiveOrdersActivity; build throws IllegalStateException
     * without a seed.
     */
    private final class ActiveOrdersActivitySubcomponentBuilder extends ActiveOrdersActivityModule.ActiveOrdersActivitySubcomponent.Builder {
        private ActiveOrdersActivity seedInstance;

        @Override
        public ActiveOrdersActivityModule.ActiveOrdersActivitySubcomponent build() {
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
     * Injects an AddressSelectionFragment: base fragment fields first, then an address presenter
     * and a new recycler adapter.
     */
    private final class AddressSelectionFragmentSubcomponentImpl implements AddressSelectionFragmentModule.AddressSelectionFragmentSubcomponent {
        /**
         * Reads nothing from the builder; everything it injects comes from the outer component's
         * providers.
         */
        private AddressSelectionFragmentSubcomponentImpl(AddressSelectionFragmentSubcomponentBuilder builder) {}

        // Builders of all fragment subcomponents, keyed by fragment class
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
            // Sized for exactly sixteen entries; each provider is cast to raw Provider because a
            // Provider of a specific Builder type is not assignable to
            // Provider<AndroidInjector.Factory<? extends Fragment>> under Java's invariant
            // generics.
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(16)
                    .put(WebFragment.class, (Provider) webBuilderProvider)
                    .put(BucketFragment.class, (Provider) checkoutFragmentProvider)
                    .put(CheckoutFragment.class, (Provider) checkoutNavigationBuilderProvider)
                    .put(AddressSelectionFragment.class, (Provider) addressBuilderProvider)
                    .put(OrderSuccessFragment.class, (Provider) orderSuccessBuilderProvider)
                    .put(VerticalCatalogFragment.class, (Provider) catalogBuilderProvider)
                    .put(HorizontalCatalogFragment.class, (Provider) horizontalCatalogBuilderProvider)
                    .put(PhoneNumberFragment.class, (Provider) loginBuilderProvider)
                    .put(CodeVerificationFragment.class, (Provider) codeVerificationBuilderProvider)
                    .put(FavoriteFragment.class, (Provider) favoriteBuilderProvider)
                    .put(PromocodesFragment.class, (Provider) promocodesBuilderProvider)
                    .put(ActionsFragment.class, (Provider) actionsBuilderProvider)
                    .put(PromocodeFragment.class, (Provider) promocodeBuilderProvider)
                    .put(PickupAddressFragment.class, (Provider) pickupAddressBuilderProvider)
                    .put(AddressListFragment.class, (Provider) addressListBuilderProvider)
                    .put(SectionFragment.class, (Provider) sectionBuilderProvider).build();
        }

        /**
         * Builds a new dispatching injector over a newly built map on every call, so each injected
         * fragment gets its own instance for injecting its child fragments by class lookup.
         */
        private DispatchingAndroidInjector<Fragment> fragmentInjectorProvider() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
        }

        /**
         * Returns a new AppRepository per call; each presenter built here receives its own
         * instance.
         */
        private AppRepository createRepository() {
            return new AppRepository(apiServiceProvider.get(), preferencesHelper(), rxBusProvider.get());
        }

        /**
         * Like createRepository but adds the okHttpClientProvider value as a fourth argument; also
         * new on every call.
         */
        private ApiRepository createRemoteRepository() {
            return new ApiRepository(apiServiceProvider.get(), preferencesHelper(), rxBusProvider.get(),
                    okHttpClientProvider.get());
        }

        /**
         * Takes a bare presenter from CheckoutAddressPresenter_Factory.create and fills its fields
         * before returning it, so callers never see an unfilled presenter.
         */
        private CheckoutAddressPresenter createAddressPresenter() {
            return injectPresenter(CheckoutAddressPresenter_Factory.create());
        }

        @Override
        public void inject(AddressSelectionFragment fragment) {
            // The injected fragment returned by the helper is discarded; only the side effect of
            // filling its fields matters.
            injectAddressSelectionFragment(fragment);
        }

        /**
         * Fills the four presenter fields shared by all presenters; setDataManager gets the local
         * AppRepository and setOkHttpManager gets the ApiRepository that carries the HTTP client.
         */
        private CheckoutAddressPresenter injectPresenter(CheckoutAddressPresenter checkoutAddressPresenter) {
            PresenterInjector.setPreferenceHelper(checkoutAddressPresenter, preferencesHelper());
            PresenterInjector.setDataManager(checkoutAddressPresenter, createRepository());
            PresenterInjector.setRxEventBus(checkoutAddressPresenter, rxBusProvider.get());
            PresenterInjector.setOkHttpManager(checkoutAddressPresenter, createRemoteRepository());
            return checkoutAddressPresenter;
        }

        /**
         * Base fragment fields go first through FragmentInjector, then the address-specific fields
         * through AddressInjector.
         */
        private AddressSelectionFragment injectAddressSelectionFragment(AddressSelectionFragment addressSelectionFragment) {
            FragmentInjector.setSupportFragmentInjector(addressSelectionFragment, fragmentInjectorProvider());
            FragmentInjector.setRxEventBus(addressSelectionFragment, rxBusProvider.get());
            FragmentInjector.setServiceHelper(addressSelectionFragment, analyticsTrackerProvider.get());
            // createAddressPresenter runs here, so the presenter and both of its repositories are
            // built during this inject call.
            AddressInjector.setPresenter(addressSelectionFragment, createAddressPresenter());
            // A new adapter is created per injection and is not shared between
            // AddressSelectionFragment instances.
            AddressInjector.setRecycleAdapter(addressSelectionFragment, new AddressRecycleAdapter());
            return addressSelectionFragment;
        }
    }

    /**
     * Builder for the address selection subcomponent; build throws IllegalStateException unless
     * seedInstance received a non-null fragment first.
     */
    private final class AddressSelectionFragmentSubcomponentBuilder extends AddressSelectionFragmentModule.AddressSelectionFragmentSubcomponent.Builder {
        private AddressSelectionFragment seedInstance;

        @Override
        public AddressSelectionFragmentModule.AddressSelectionFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(AddressSelectionFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new AddressSelectionFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AddressSelectionFragment fragment) {
            this.seedInstance = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Injects a CheckoutFragment with the base fragment fields plus a CheckoutPresenter set
     * through PresenterFieldSetter.
     */
    private final class CheckoutFragmentSubcomponentImpl implements CheckoutFragmentModule.CheckoutFragmentSubcomponent {
        private CheckoutFragmentSubcomponentImpl(CheckoutFragmentSubcomponentBuilder builder) {}

        /**
         * Same sixteen entries as in every other subcomponent here, so a child of CheckoutFragment
         * can be injected as any of those fragment classes.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(16)
                    .put(WebFragment.class, (Provider) webBuilderProvider)
                    .put(BucketFragment.class, (Provider) checkoutFragmentProvider)
                    .put(CheckoutFragment.class, (Provider) checkoutNavigationBuilderProvider)
                    .put(AddressSelectionFragment.class, (Provider) addressBuilderProvider)
                    .put(OrderSuccessFragment.class, (Provider) orderSuccessBuilderProvider)
                    .put(VerticalCatalogFragment.class, (Provider) catalogBuilderProvider)
                    .put(HorizontalCatalogFragment.class, (Provider) horizontalCatalogBuilderProvider)
                    .put(PhoneNumberFragment.class, (Provider) loginBuilderProvider)
                    .put(CodeVerificationFragment.class, (Provider) codeVerificationBuilderProvider)
                    .put(FavoriteFragment.class, (Provider) favoriteBuilderProvider)
                    .put(PromocodesFragment.class, (Provider) promocodesBuilderProvider)
                    .put(ActionsFragment.class, (Provider) actionsBuilderProvider)
                    .put(PromocodeFragment.class, (Provider) promocodeBuilderProvider)
                    .put(PickupAddressFragment.class, (Provider) pickupAddressBuilderProvider)
                    .put(AddressListFragment.class, (Provider) addressListBuilderProvider)
                    .put(SectionFragment.class, (Provider) sectionBuilderProvider).build();
        }

        /**
         * A new DispatchingAndroidInjector on each call, wrapping the map above.
         */
        private DispatchingAndroidInjector<Fragment> fragmentInjectorProvider() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
        }

        /**
         * Arguments are the API service, the preferences helper and the event bus, in that order.
         */
        private AppRepository createRepository() {
            return new AppRepository(apiServiceProvider.get(), preferencesHelper(), rxBusProvider.get());
        }

        private ApiRepository createRemoteRepository() {
            return new ApiRepository(apiServiceProvider.get(), preferencesHelper(), rxBusProvider.get(),
                    okHttpClientProvider.get());
        }

        /**
         * CheckoutPresenterFactory.create supplies the bare presenter; injectPresenter then sets
         * its preference, data, event bus and HTTP manager fields.
         */
        private CheckoutPresenter createPresenter() {
            return injectPresenter(CheckoutPresenterFactory.create());
        }

        @Override
        public void inject(CheckoutFragment fragment) {
            injectCheckoutFragment(fragment);
        }

        /**
         * Both repositories are created inside this method, so each CheckoutPresenter gets two new
         * repository objects.
         */
        private CheckoutPresenter injectPresenter(CheckoutPresenter checkoutPresenter) {
            PresenterInjector.setPreferenceHelper(checkoutPresenter, preferencesHelper());
            PresenterInjector.setDataManager(checkoutPresenter, createRepository());
            PresenterInjector.setRxEventBus(checkoutPresenter, rxBusProvider.get());
            PresenterInjector.setOkHttpManager(checkoutPresenter, createRemoteRepository());
            return checkoutPresenter;
        }

        /**
         * The presenter is set last, after the support fragment injector, event bus and analytics
         * tracker are in place.
         */
        private CheckoutFragment injectCheckoutFragment(CheckoutFragment checkoutFragment) {
            FragmentInjector.setSupportFragmentInjector(checkoutFragment, fragmentInjectorProvider());
            FragmentInjector.setRxEventBus(checkoutFragment, rxBusProvider.get());
            FragmentInjector.setServiceHelper(checkoutFragment, analyticsTrackerProvider.get());
            PresenterFieldSetter.setPresenter(checkoutFragment, createPresenter());
            return checkoutFragment;
        }
    }

    /**
     * Builder for the CheckoutFragment subcomponent, reached through
     * checkoutNavigationBuilderProvider in the map.
     */
    private final class CheckoutFragmentSubcomponentBuilder extends CheckoutFragmentModule.CheckoutFragmentSubcomponent.Builder {
        private CheckoutFragment seedInstance;

        @Override
        public CheckoutFragmentModule.CheckoutFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(CheckoutFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new CheckoutFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(CheckoutFragment fragment) {
            this.seedInstance = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Injects a BucketFragment; besides the presenter it also sets a CheckoutFieldSetters built
     * from the preferences helper.
     */
    private final class BucketFragmentSubcomponentImpl implements BucketFragmentModule.BucketFragmentSubcomponent {
        private BucketFragmentSubcomponentImpl(BucketFragmentSubcomponentBuilder builder) {}

        /**
         * Map is rebuilt on every injection; the BucketFragment key maps to
         * checkoutFragmentProvider.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(16)
                    .put(WebFragment.class, (Provider) webBuilderProvider)
                    .put(BucketFragment.class, (Provider) checkoutFragmentProvider)
                    .put(CheckoutFragment.class, (Provider) checkoutNavigationBuilderProvider)
                    .put(AddressSelectionFragment.class, (Provider) addressBuilderProvider)
                    .put(OrderSuccessFragment.class, (Provider) orderSuccessBuilderProvider)
                    .put(VerticalCatalogFragment.class, (Provider) catalogBuilderProvider)
                    .put(HorizontalCatalogFragment.class, (Provider) horizontalCatalogBuilderProvider)
                    .put(PhoneNumberFragment.class, (Provider) loginBuilderProvider)
                    .put(CodeVerificationFragment.class, (Provider) codeVerificationBuilderProvider)
                    .put(FavoriteFragment.class, (Provider) favoriteBuilderProvider)
                    .put(PromocodesFragment.class, (Provider) promocodesBuilderProvider)
                    .put(ActionsFragment.class, (Provider) actionsBuilderProvider)
                    .put(PromocodeFragment.class, (Provider) promocodeBuilderProvider)
                    .put(PickupAddressFragment.class, (Provider) pickupAddressBuilderProvider)
                    .put(AddressListFragment.class, (Provider) addressListBuilderProvider)
                    .put(SectionFragment.class, (Provider) sectionBuilderProvider).build();
        }

        private DispatchingAndroidInjector<Fragment> fragmentInjectorProvider() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
        }

        /**
         * One new AppRepository per presenter built in this subcomponent.
         */
        private AppRepository createRepository() {
            return new AppRepository(apiServiceProvider.get(), preferencesHelper(), rxBusProvider.get());
        }

        private ApiRepository createRemoteRepository() {
            return new ApiRepository(apiServiceProvider.get(), preferencesHelper(), rxBusProvider.get(),
                    okHttpClientProvider.get());
        }

        /**
         * BucketPresenter_Factory.create supplies the bare presenter that injectPresenter below
         * completes.
         */
        private BucketPresenter createPresenter() {
            return injectPresenter(BucketPresenter_Factory.create());
        }

        /**
         * New per injection, built from the preferences helper only.
         */
        private CheckoutFieldSetters createCheckoutFieldSetters() {
            return new CheckoutFieldSetters(preferencesHelper());
        }

        @Override
        public void inject(BucketFragment fragment) {
            injectBucketFragment(fragment);
        }

        /**
         * Sets the event bus twice, once through PresenterInjector and once through
         * BucketPresenterInjector, each with its own rxBusProvider.get() call; both setters are
         * kept so both fields are filled.
         */
        private BucketPresenter injectPresenter(BucketPresenter bucketPresenter) {
            PresenterInjector.setPreferenceHelper(bucketPresenter, preferencesHelper());
            PresenterInjector.setDataManager(bucketPresenter, createRepository());
            PresenterInjector.setRxEventBus(bucketPresenter, rxBusProvider.get());
            PresenterInjector.setOkHttpManager(bucketPresenter, createRemoteRepository());
            BucketPresenterInjector.setRxEventBus(bucketPresenter, rxBusProvider.get());
            return bucketPresenter;
        }

        /**
         * Order: base fragment fields, then presenter, then CheckoutFieldSetters; the presenter
         * and both of its repositories are created during this call.
         */
        private BucketFragment injectBucketFragment(BucketFragment bucketFragment) {
            FragmentInjector.setSupportFragmentInjector(bucketFragment, fragmentInjectorProvider());
            FragmentInjector.setRxEventBus(bucketFragment, rxBusProvider.get());
            FragmentInjector.setServiceHelper(bucketFragment, analyticsTrackerProvider.get());
            BucketInjector.setPresenter(bucketFragment, createPresenter());
            BucketInjector.setCheckoutFieldSetters(bucketFragment, createCheckoutFieldSetters());
            return bucketFragment;
        }
    }

    /**
     * Builder for the BucketFragment subcomponent; a missing seed fails build with the
     * BucketFragment canonical name in the message.
     */
    private final class BucketFragmentSubcomponentBuilder extends BucketFragmentModule.BucketFragmentSubcomponent.Builder {
        private BucketFragment seedInstance;

        @Override
        public BucketFragmentModule.BucketFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(BucketFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new BucketFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BucketFragment fragment) {
            this.seedInstance = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Simplest subcomponent shown: WebFragment receives only the three base fragment fields and no
     * presenter.
     */
    private final class WebFragmentSubcomponentImpl implements WebFragmentModule.WebFragmentSubcomponent {
        private WebFragmentSubcomponentImpl(WebFragmentSubcomponentBuilder builder) {}

        /**
         * Same sixteen-entry map, so a WebFragment can still inject child fragments of any listed
         * class.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(16)
                    .put(WebFragment.class, (Provider) webBuilderProvider)
                    .put(BucketFragment.class, (Provider) checkoutFragmentProvider)
                    .put(CheckoutFragment.class, (Provider) checkoutNavigationBuilderProvider)
                    .put(AddressSelectionFragment.class, (Provider) addressBuilderProvider)
                    .put(OrderSuccessFragment.class, (Provider) orderSuccessBuilderProvider)
                    .put(VerticalCatalogFragment.class, (Provider) catalogBuilderProvider)
                    .put(HorizontalCatalogFragment.class, (Provider) horizontalCatalogBuilderProvider)
                    .put(PhoneNumberFragment.class, (Provider) loginBuilderProvider)
                    .put(CodeVerificationFragment.class, (Provider) codeVerificationBuilderProvider)
                    .put(FavoriteFragment.class, (Provider) favoriteBuilderProvider)
                    .put(PromocodesFragment.class, (Provider) promocodesBuilderProvider)
                    .put(ActionsFragment.class, (Provider) actionsBuilderProvider)
                    .put(PromocodeFragment.class, (Provider) promocodeBuilderProvider)
                    .put(PickupAddressFragment.class, (Provider) pickupAddressBuilderProvider)
                    .put(AddressListFragment.class, (Provider) addressListBuilderProvider)
                    .put(SectionFragment.class, (Provider) sectionBuilderProvider).build();
        }

        private DispatchingAndroidInjector<Fragment> fragmentInjectorProvider() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
        }

        @Override
        public void inject(WebFragment fragment) {
            injectWebFragment(fragment);
        }

        /**
         * No repositories or presenter are built here, so okHttpClientProvider and
         * apiServiceProvider are not read when a WebFragment is injected.
         */
        private WebFragment injectWebFragment(WebFragment webFragment) {
            FragmentInjector.setSupportFragmentInjector(webFragment, fragmentInjectorProvider());
            FragmentInjector.setRxEventBus(webFragment, rxBusProvider.get());
            FragmentInjector.setServiceHelper(webFragment, analyticsTrackerProvider.get());
            return webFragment;
        }
    }

    /**
     * Builder for WebFragment; seedInstance rejects null and build rejects a missing seed, so a
     * built subcomponent always had a non-null WebFragment seeded.
     */
    private final class WebFragmentSubcomponentBuilder extends WebFragmentModule.WebFragmentSubcomponent.Builder {
        private WebFragment seedInstance;

        @Override
        public WebFragmentModule.WebFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(WebFragment.class.getCanonicalName() + " must be set");
            }
            return new WebFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(WebFragment fragment) {
            this.seedInstance = Preconditions.checkNotNull(fragment);
        }
    }
}
