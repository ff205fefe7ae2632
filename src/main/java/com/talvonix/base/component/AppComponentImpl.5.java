/*
 * Wires the app's screens into Dagger's Android injection. The enclosing component keeps providers
 * for per-screen subcomponent builders and for shared services, and each nested subcomponent fills
 * one activity's fields when inject is called. A screen is injected in three steps: seed a builder
 * with the activity or fragment instance, call build, then call inject. build refuses to run until
 * a non-null seed is set. Each activity subcomponent builds a new map from sixteen fragment
 * classes to their builder providers, wraps it in a DispatchingAndroidInjector so the activity can
 * later inject its fragments, and creates new repository and presenter objects on each call. The
 * RxBus, ApiService, OkHttpClient and ErrorPresenter come from the enclosing component's
 * providers, and the preference store, analytics tracker and second fragment injector come from
 * its methods, so every activity subcomponent here draws on that shared state.
 */
package com.talvonix.base.component;

import android.support.v4.app.Fragment;
import com.talvonix.base.data.api.ApiService;
import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.data.common.ErrorPresenter;
import com.talvonix.base.injection.builder.BindActionsFragment;
import com.talvonix.base.injection.builder.BindActiveOrdersActivity;
import com.talvonix.base.injection.builder.BindAddressListFragment;
import com.talvonix.base.injection.builder.BindAddressSelectionFragment;
import com.talvonix.base.injection.builder.BindBucketFragment;
import com.talvonix.base.injection.builder.BindCashbackActivity;
import com.talvonix.base.injection.builder.BindCheckoutActivity;
import com.talvonix.base.injection.builder.BindCheckoutFragment;
import com.talvonix.base.injection.builder.BindCodeVerificationFragment;
import com.talvonix.base.injection.builder.BindDeliveryOrderDetailsActivity;
import com.talvonix.base.injection.builder.BindFavoriteFragment;
import com.talvonix.base.injection.builder.BindHorizontalCatalogFragment;
import com.talvonix.base.injection.builder.BindLoginActivity;
import com.talvonix.base.injection.builder.BindMainActivity;
import com.talvonix.base.injection.builder.BindOrderSuccessFragment;
import com.talvonix.base.injection.builder.BindPhoneNumberFragment;
import com.talvonix.base.injection.builder.BindPickupAddressFragment;
import com.talvonix.base.injection.builder.BindPickupOrderDetailsActivity;
import com.talvonix.base.injection.builder.BindPromocodeFragment;
import com.talvonix.base.injection.builder.BindPromocodesFragment;
import com.talvonix.base.injection.builder.BindSectionFragment;
import com.talvonix.base.injection.builder.BindSplashActivity;
import com.talvonix.base.injection.builder.BindVerticalCatalogFragment;
import com.talvonix.base.injection.builder.BindWebActivity;
import com.talvonix.base.injection.builder.BindWebFragment;
import com.talvonix.base.ui.common.ActivityInjector;
import com.talvonix.base.ui.presenter.PresenterInjector;
import com.talvonix.base.ui.cashback.CashbackActivity;
import com.talvonix.base.ui.cashback.CashbackActivityInjector;
import com.talvonix.base.ui.cashback.CashbackPresenter;
import com.talvonix.base.ui.cashback.CashbackPresenterFactory;
import com.talvonix.base.ui.cashback.CashbackTransactionAdapter;
import com.talvonix.base.ui.catalog.bucket.HorizontalCatalogFragment;
import com.talvonix.base.ui.catalog.items.VerticalCatalogFragment;
import com.talvonix.base.ui.checkout.address.AddressSelectionFragment;
import com.talvonix.base.ui.checkout.address.list.AddressListFragment;
import com.talvonix.base.ui.checkout.address.pickup.PickupAddressFragment;
import com.talvonix.base.ui.checkout.bucket.BucketFragment;
import com.talvonix.base.ui.checkout.navigation.CheckoutFragment;
import com.talvonix.base.ui.checkout.success.OrderSuccessFragment;
import com.talvonix.base.ui.catalog2.FavoriteFragment;
import com.talvonix.base.ui.login.code.CodeVerificationFragment;
import com.talvonix.base.ui.login.phone.PhoneNumberFragment;
import com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsActivity;
import com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsActivityInjector;
import com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsPresenter;
import com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsPresenterFactory;
import com.talvonix.base.ui.order.details.pickup.PickupOrderDetailsActivity;
import com.talvonix.base.ui.order.details.pickup.PickupOrderDetailsInjector;
import com.talvonix.base.ui.order.details.pickup.PickupOrderDetailsPresenter;
import com.talvonix.base.ui.order.details.pickup.PickupOrderDetailsPresenterFactory;
import com.talvonix.base.ui.order.details.pickup.PickupPositionAdapter;
import com.talvonix.base.ui.order.list.ActiveOrdersActivity;
import com.talvonix.base.ui.order.list.ActiveOrdersActivityMembersInjector;
import com.talvonix.base.ui.order.list.ActiveOrdersAdapter;
import com.talvonix.base.ui.order.list.ActiveOrdersPresenter;
import com.talvonix.base.ui.order.list.ActiveOrdersPresenterProvider;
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
import okhttp3.OkHttpClient;

/**
 * Holds the builder providers for fragment and activity subcomponents, plus the providers for
 * services those subcomponents share. The nested classes read these fields through
 * AppComponentImpl.this, so the fields must hold providers before any inject call reaches them; a
 * get on a null field would throw NullPointerException.
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * One builder provider per fragment type. These sixteen fields are exactly the values that
     * each activity subcomponent below puts into its fragment injector map, keyed by the matching
     * fragment class.
     */
    private Provider<BindWebFragment.WebFragmentSubcomponent.Builder> webFragmentSubcomponentBuilderProvider;
    private Provider<BindBucketFragment.BucketFragmentSubcomponent.Builder> bucketFragmentSubcomponentBuilderProvider;
    private Provider<BindCheckoutFragment.CheckoutFragmentSubcomponent.Builder> checkoutFragmentSubcomponentBuilderProvider;
    private Provider<BindAddressSelectionFragment.AddressSelectionFragmentSubcomponent.Builder> addressSelectionFragmentSubcomponentBuilderProvider;
    private Provider<BindOrderSuccessFragment.OrderSuccessFragmentSubcomponent.Builder> orderSuccessFragmentSubcomponentBuilderProvider;
    private Provider<BindVerticalCatalogFragment.VerticalCatalogFragmentSubcomponent.Builder> verticalCatalogFragmentSubcomponentBuilderProvider;
    private Provider<BindHorizontalCatalogFragment.HorizontalCatalogFragmentSubcomponent.Builder> horizontalCatalogFragmentSubcomponentBuilderProvider;
    private Provider<BindPhoneNumberFragment.PhoneNumberFragmentSubcomponent.Builder> phoneNumberFragmentSubcomponentBuilderProvider;
    private Provider<BindCodeVerificationFragment.CodeVerificationFragmentSubcomponent.Builder> codeVerificationFragmentSubcomponentBuilderProvider;
    private Provider<BindFavoriteFragment.FavoriteFragmentSubcomponent.Builder> favoriteFragmentSubcomponentBuilderProvider;
    private Provider<BindPromocodesFragment.PromocodesFragmentSubcomponent.Builder> promocodesFragmentSubcomponentBuilderProvider;
    private Provider<BindActionsFragment.ActionsFragmentSubcomponent.Builder> actionsFragmentSubcomponentBuilderProvider;
    private Provider<BindPromocodeFragment.PromocodeFragmentSubcomponent.Builder> promocodeFragmentSubcomponentBuilderProvider;
    private Provider<BindPickupAddressFragment.PickupAddressFragmentSubcomponent.Builder> pickupAddressFragmentSubcomponentBuilderProvider;
    private Provider<BindAddressListFragment.AddressListFragmentSubcomponent.Builder> addressListFragmentSubcomponentBuilderProvider;
    private Provider<BindSectionFragment.SectionFragmentSubcomponent.Builder> sectionFragmentSubcomponentBuilderProvider;
    /**
     * Event bus provider. Every use below calls get separately, so whether the activity, presenter
     * and repositories share one bus depends on how this provider is scoped.
     */
    private Provider<RxBus> rxBusProvider;
    /**
     * HTTP client provider; in the subcomponents below only the ApiRepository construction reads
     * it.
     */
    private Provider<OkHttpClient> okHttpClientProvider;
    /**
     * Service provider passed to both repository types. Each repository constructor call triggers
     * its own get.
     */
    private Provider<ApiService> apiServiceProvider;
    /**
     * Error presenter provider, read only while injecting an activity's base fields.
     */
    private Provider<ErrorPresenter> errorPresenterProvider;
    /**
     * Builder providers for activity subcomponents, one per activity type, kept alongside the
     * fragment providers above.
     */
    private Provider<BindMainActivity.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;
    private Provider<BindSplashActivity.SplashActivitySubcomponent.Builder> splashActivitySubcomponentBuilderProvider;
    private Provider<BindLoginActivity.LoginActivitySubcomponent.Builder> loginActivitySubcomponentBuilderProvider;
    private Provider<BindCheckoutActivity.CheckoutActivitySubcomponent.Builder> checkoutActivitySubcomponentBuilderProvider;
    private Provider<BindWebActivity.WebActivitySubcomponent.Builder> webActivitySubcomponentBuilderProvider;
    private Provider<BindDeliveryOrderDetailsActivity.DeliveryOrderDetailsActivitySubcomponent.Builder> deliveryOrderDetailsActivitySubcomponentBuilderProvider;

    /**
     * Collects the fragment that the actions subcomponent will serve. The caller must pass it to
     * seedInstance before build. The builder can be seeded again, and the last non-null value
     * wins.
     */
    private final class ActionsFragmentSubcomponentBuilder extends BindActionsFragment.ActionsFragmentSubcomponent.Builder {
        /**
         * Stays null until seedInstance succeeds; build treats it as its only readiness check.
         */
        private ActionsFragment seedInstance;

        @Override
        public BindActionsFragment.ActionsFragmentSubcomponent build() {
            // A missing seed fails fast. For example, calling build with no seed throws
            // IllegalStateException whose message starts with ActionsFragment's canonical class
            // name.
            if (seedInstance == null) {
                throw new IllegalStateException(ActionsFragment.class.getCanonicalName() + " must be set");
            }
            // The builder itself goes to the subcomponent constructor, so whatever it collected is
            // reachable from there.
            return new AppComponentImpl.ActionsFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ActionsFragment fragment) {
            // checkNotNull throws NullPointerException on a null fragment, so null never reaches
            // the field. The check in build therefore only catches callers that skipped seeding
            // altogether.
            seedInstance = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Same seed-then-build contract as the actions builder, for the bucket fragment.
     */
    private final class BucketFragmentSubcomponentBuilder extends BindBucketFragment.BucketFragmentSubcomponent.Builder {
        private BucketFragment seedInstance;

        @Override
        public BindBucketFragment.BucketFragmentSubcomponent build() {
            // Guards against build being called before seedInstance. The message names
            // BucketFragment so the failing screen is obvious from the stack trace.
            if (seedInstance == null) {
                throw new IllegalStateException(BucketFragment.class.getCanonicalName()
                        + " must be set");
            }
            // Hands this builder to the bucket subcomponent constructor once the seed is known to
            // be present.
            return new BucketFragmentSubcomponentImpl(this);
        }

        /**
         * Rejects null right away, so build's check can fail only when no seed was ever supplied.
         */
        @Override
        public void seedInstance(BucketFragment fragment) {
            seedInstance = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Injects a CashbackActivity by creating a fragment dispatcher, two repositories and a
     * presenter, then writing them and the shared services into the activity. It has no fields, so
     * each helper recomputes its result on every call.
     */
    private final class CashbackActivitySubcomponentImpl implements BindCashbackActivity.CashbackActivitySubcomponent {
        /**
         * Keeps nothing from the builder; inject receives the activity as its argument instead.
         */
        private CashbackActivitySubcomponentImpl(CashbackActivitySubcomponentBuilder builder) {}

        /**
         * Maps each of the sixteen fragment classes to the builder provider for its subcomponent.
         * The raw Provider casts let these Provider-of-Builder fields be stored under the
         * AndroidInjector.Factory value type, which the generic types alone would reject because
         * Java generics are invariant.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> supportFragmentInjectorFactories() {
            // The capacity of 16 matches the sixteen put calls. A new map is built every time this
            // runs, so the result reflects whatever the provider fields hold at that moment.
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(16)
                    .put(WebFragment.class, (Provider) AppComponentImpl.this.webFragmentSubcomponentBuilderProvider)
                    .put(BucketFragment.class, (Provider) AppComponentImpl.this.bucketFragmentSubcomponentBuilderProvider)
                    .put(CheckoutFragment.class, (Provider) AppComponentImpl.this.checkoutFragmentSubcomponentBuilderProvider)
                    .put(AddressSelectionFragment.class, (Provider) AppComponentImpl.this.addressSelectionFragmentSubcomponentBuilderProvider)
                    .put(OrderSuccessFragment.class, (Provider) AppComponentImpl.this.orderSuccessFragmentSubcomponentBuilderProvider)
                    .put(VerticalCatalogFragment.class, (Provider) AppComponentImpl.this.verticalCatalogFragmentSubcomponentBuilderProvider)
                    .put(HorizontalCatalogFragment.class, (Provider) AppComponentImpl.this.horizontalCatalogFragmentSubcomponentBuilderProvider)
                    .put(PhoneNumberFragment.class, (Provider) AppComponentImpl.this.phoneNumberFragmentSubcomponentBuilderProvider)
                    .put(CodeVerificationFragment.class, (Provider) AppComponentImpl.this.codeVerificationFragmentSubcomponentBuilderProvider)
                    .put(FavoriteFragment.class, (Provider) AppComponentImpl.this.favoriteFragmentSubcomponentBuilderProvider).put(PromocodesFragment.class, (Provider) AppComponentImpl.this.promocodesFragmentSubcomponentBuilderProvider)
                    .put(ActionsFragment.class, (Provider) AppComponentImpl.this.actionsFragmentSubcomponentBuilderProvider).put(PromocodeFragment.class, (Provider) AppComponentImpl.this.promocodeFragmentSubcomponentBuilderProvider)
                    .put(PickupAddressFragment.class, (Provider) AppComponentImpl.this.pickupAddressFragmentSubcomponentBuilderProvider)
                    .put(AddressListFragment.class, (Provider) AppComponentImpl.this.addressListFragmentSubcomponentBuilderProvider)
                    .put(SectionFragment.class, (Provider) AppComponentImpl.this.sectionFragmentSubcomponentBuilderProvider).build();
        }

        /**
         * Wraps the map in Dagger's dispatcher, which chooses a fragment's injector factory by the
         * fragment's class. A fragment whose class is absent from the map cannot be injected
         * through this dispatcher.
         */
        private DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
            // Called once per inject, so each injected activity gets its own dispatcher over its
            // own map.
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(supportFragmentInjectorFactories());
        }

        /**
         * Constructs a new AppRepository on every call from the API service, the preference store
         * and the event bus. Both the activity and the presenter ask for one, so they hold two
         * different repository objects.
         */
        private AppRepository appRepository() {
            return new AppRepository(AppComponentImpl.this.apiServiceProvider.get(), AppComponentImpl.this.preferenceStore(),
                    AppComponentImpl.this.rxBusProvider.get());
        }

        /**
         * Takes the same inputs as appRepository plus the HTTP client, and is also new per call.
         * In this subcomponent only the presenter setup reaches it.
         */
        private ApiRepository apiRepository() {
            return new ApiRepository(AppComponentImpl.this.apiServiceProvider.get(), AppComponentImpl.this.preferenceStore(),
                    AppComponentImpl.this.rxBusProvider.get(), AppComponentImpl.this.okHttpClientProvider.get());
        }

        /**
         * Obtains a bare presenter from its factory and fills its fields before returning it, so
         * callers never see a presenter with unset fields.
         */
        private CashbackPresenter cashbackPresenter() {
            return injectCashbackPresenter(CashbackPresenterFactory.newInstance());
        }

        /**
         * Entry point that Dagger's Android injection calls after build; the helper's returned
         * activity is dropped here.
         */
        @Override
        public void inject(CashbackActivity activity) {
            injectCashbackActivity(activity);
        }

        /**
         * Sets four presenter fields through static setters. The data manager and OkHttp manager
         * slots receive the two repository types; for example, setOkHttpManager gets an
         * ApiRepository that carries the OkHttpClient.
         */
        private CashbackPresenter injectCashbackPresenter(CashbackPresenter presenter) {
            // The preference store comes from an enclosing-component method rather than a provider
            // field.
            PresenterInjector.setPreferenceHelper(presenter, AppComponentImpl.this.preferenceStore());
            PresenterInjector.setDataManager(presenter, appRepository());
            PresenterInjector.setRxEventBus(presenter, AppComponentImpl.this.rxBusProvider.get());
            PresenterInjector.setOkHttpManager(presenter, apiRepository());
            return presenter;
        }

        /**
         * Fills the base fields common to activities first, then the cashback presenter and
         * adapter. Each line creates its object at that point, so an exception from a provider
         * leaves the activity with only the earlier fields set.
         */
        private CashbackActivity injectCashbackActivity(CashbackActivity activity) {
            // Support-fragment injector built from this subcomponent's own map; the next line
            // passes a separate injector obtained from the enclosing component.
            ActivityInjector.injectSupportFragmentInjector(activity, supportFragmentInjector());
            ActivityInjector.injectFragmentInjector(activity, AppComponentImpl.this.dispatchingFragmentInjector());
            ActivityInjector.injectRxBus(activity, AppComponentImpl.this.rxBusProvider.get());
            // The analytics tracker comes from an enclosing-component method on each inject.
            ActivityInjector.injectAnalyticsTracker(activity, AppComponentImpl.this.analyticsTracker());
            // This repository is separate from the one created inside the presenter on the line
            // below.
            ActivityInjector.injectAppRepository(activity, appRepository());
            ActivityInjector.injectPreferenceStore(activity, AppComponentImpl.this.preferenceStore());
            ActivityInjector.injectErrorPresenter(activity, AppComponentImpl.this.errorPresenterProvider.get());
            // Creating the presenter here builds its AppRepository and ApiRepository after the
            // activity's own repository above.
            CashbackActivityInjector.injectPresenter(activity, cashbackPresenter());
            // The transaction adapter takes no constructor arguments, so it is created directly
            // for each injected activity.
            CashbackActivityInjector.injectAdapter(activity, new CashbackTransactionAdapter());
            return activity;
        }
    }

    /**
     * Builder for the cashback subcomponent; the activity must be seeded before build.
     */
    private final class CashbackActivitySubcomponentBuilder extends BindCashbackActivity.CashbackActivitySubcomponent.Builder {
        private CashbackActivity seedInstance;

        /**
         * Validates the seed, then returns a cashback subcomponent wrapping this builder.
         */
        @Override
        public BindCashbackActivity.CashbackActivitySubcomponent build() {
            // Reached only when seedInstance was never called, because seedInstance itself rejects
            // null.
            if (seedInstance == null) {
                throw new IllegalStateException(CashbackActivity.class.getCanonicalName() + " must be set");
            }
            return new CashbackActivitySubcomponentImpl(this);
        }

        /**
         * A null activity throws NullPointerException here and leaves any earlier seed unchanged.
         */
        @Override
        public void seedInstance(CashbackActivity activity) {
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Same wiring as the cashback subcomponent, but with an ActiveOrdersPresenter and an adapter
     * that takes the preference store.
     */
    private final class ActiveOrdersActivitySubcomponentImpl implements BindActiveOrdersActivity.ActiveOrdersActivitySubcomponent {
        private ActiveOrdersActivitySubcomponentImpl(ActiveOrdersActivitySubcomponentBuilder builder) {}

        /**
         * Holds the same sixteen entries as the other activity subcomponents' maps. A fragment
         * class added to only one of the four maps is injectable only from that activity.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> supportFragmentInjectorFactories() {
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(16)
                    .put(WebFragment.class, (Provider) AppComponentImpl.this.webFragmentSubcomponentBuilderProvider)
                    .put(BucketFragment.class, (Provider) AppComponentImpl.this.bucketFragmentSubcomponentBuilderProvider)
                    .put(CheckoutFragment.class, (Provider) AppComponentImpl.this.checkoutFragmentSubcomponentBuilderProvider)
                    .put(AddressSelectionFragment.class, (Provider) AppComponentImpl.this.addressSelectionFragmentSubcomponentBuilderProvider)
                    .put(OrderSuccessFragment.class, (Provider) AppComponentImpl.this.orderSuccessFragmentSubcomponentBuilderProvider)
                    .put(VerticalCatalogFragment.class, (Provider) AppComponentImpl.this.verticalCatalogFragmentSubcomponentBuilderProvider)
                    .put(HorizontalCatalogFragment.class, (Provider) AppComponentImpl.this.horizontalCatalogFragmentSubcomponentBuilderProvider)
                    .put(PhoneNumberFragment.class, (Provider) AppComponentImpl.this.phoneNumberFragmentSubcomponentBuilderProvider)
                    .put(CodeVerificationFragment.class, (Provider) AppComponentImpl.this.codeVerificationFragmentSubcomponentBuilderProvider)
                    .put(FavoriteFragment.class, (Provider) AppComponentImpl.this.favoriteFragmentSubcomponentBuilderProvider).put(PromocodesFragment.class, (Provider) AppComponentImpl.this.promocodesFragmentSubcomponentBuilderProvider)
                    .put(ActionsFragment.class, (Provider) AppComponentImpl.this.actionsFragmentSubcomponentBuilderProvider).put(PromocodeFragment.class, (Provider) AppComponentImpl.this.promocodeFragmentSubcomponentBuilderProvider)
                    .put(PickupAddressFragment.class, (Provider) AppComponentImpl.this.pickupAddressFragmentSubcomponentBuilderProvider)
                    .put(AddressListFragment.class, (Provider) AppComponentImpl.this.addressListFragmentSubcomponentBuilderProvider)
                    .put(SectionFragment.class, (Provider) AppComponentImpl.this.sectionFragmentSubcomponentBuilderProvider).build();
        }

        /**
         * Builds a dispatcher over a fresh map each time; inject calls it once.
         */
        private DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(supportFragmentInjectorFactories());
        }

        /**
         * Creates a new repository per call; the activity and the presenter each trigger one, so
         * they never share an instance.
         */
        private AppRepository appRepository() {
            return new AppRepository(AppComponentImpl.this.apiServiceProvider.get(), AppComponentImpl.this.preferenceStore(),
                    AppComponentImpl.this.rxBusProvider.get());
        }

        /**
         * The ApiRepository is needed only by the presenter; each call also performs a separate
         * okHttpClientProvider get.
         */
        private ApiRepository apiRepository() {
            return new ApiRepository(AppComponentImpl.this.apiServiceProvider.get(), AppComponentImpl.this.preferenceStore(),
                    AppComponentImpl.this.rxBusProvider.get(), AppComponentImpl.this.okHttpClientProvider.get());
        }

        /**
         * The factory supplies an empty presenter, and injectActiveOrdersPresenter fills it before
         * it is returned.
         */
        private ActiveOrdersPresenter activeOrdersPresenter() {
            return injectActiveOrdersPresenter(ActiveOrdersPresenterProvider.newInstance());
        }

        /**
         * Each call creates a new adapter bound to the preference store; it runs once per inject.
         */
        private ActiveOrdersAdapter activeOrdersAdapter() {
            return new ActiveOrdersAdapter(AppComponentImpl.this.preferenceStore());
        }

        /**
         * Dagger's Android injection enters here with the activity to fill.
         */
        @Override
        public void inject(ActiveOrdersActivity activity) {
            injectActiveOrdersActivity(activity);
        }

        /**
         * Sets the same four presenter fields as the other subcomponents. A missing setter call
         * would leave that presenter field at whatever default the presenter has.
         */
        private ActiveOrdersPresenter injectActiveOrdersPresenter(ActiveOrdersPresenter presenter) {
            PresenterInjector.setPreferenceHelper(presenter, AppComponentImpl.this.preferenceStore());
            PresenterInjector.setDataManager(presenter, appRepository());
            PresenterInjector.setRxEventBus(presenter, AppComponentImpl.this.rxBusProvider.get());
            PresenterInjector.setOkHttpManager(presenter, apiRepository());
            return presenter;
        }

        /**
         * Base activity fields first, then the orders presenter and adapter through
         * ActiveOrdersActivityMembersInjector.
         */
        private ActiveOrdersActivity injectActiveOrdersActivity(ActiveOrdersActivity activity) {
            ActivityInjector.injectSupportFragmentInjector(activity, supportFragmentInjector());
            ActivityInjector.injectFragmentInjector(activity, AppComponentImpl.this.dispatchingFragmentInjector());
            ActivityInjector.injectRxBus(activity, AppComponentImpl.this.rxBusProvider.get());
            ActivityInjector.injectAnalyticsTracker(activity, AppComponentImpl.this.analyticsTracker());
            ActivityInjector.injectAppRepository(activity, appRepository());
            ActivityInjector.injectPreferenceStore(activity, AppComponentImpl.this.preferenceStore());
            ActivityInjector.injectErrorPresenter(activity, AppComponentImpl.this.errorPresenterProvider.get());
            // The presenter and its two repositories are created at this point, after all base
            // fields are set.
            ActiveOrdersActivityMembersInjector.injectPresenter(activity, activeOrdersPresenter());
            // The adapter is created last; if the preference store call fails, the presenter is
            // already set on the activity.
            ActiveOrdersActivityMembersInjector.injectAdapter(activity, activeOrdersAdapter());
            return activity;
        }
    }

    /**
     * Builder for the active orders subcomponent; it follows the same seed-before-build rule.
     */
    private final class ActiveOrdersActivitySubcomponentBuilder extends BindActiveOrdersActivity.ActiveOrdersActivitySubcomponent.Builder {
        private ActiveOrdersActivity seedInstance;

        @Override
        public BindActiveOrdersActivity.ActiveOrdersActivitySubcomponent build() {
            // Throws with ActiveOrdersActivity's canonical name when no activity was seeded.
            if (seedInstance == null) {
                throw new IllegalStateException(ActiveOrdersActivity.class.getCanonicalName() + " must be set");
            }
            return new ActiveOrdersActivitySubcomponentImpl(this);
        }

        /**
         * checkNotNull keeps null out of the seed field, so a stored seed is never null.
         */
        @Override
        public void seedInstance(ActiveOrdersActivity activity) {
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects DeliveryOrderDetailsActivity. It differs from the order list and cashback
     * subcomponents in that no adapter is injected; only the presenter is added after the base
     * fields.
     */
    private final class DeliveryOrderDetailsActivitySubcomponentImpl implements BindDeliveryOrderDetailsActivity.DeliveryOrderDetailsActivitySubcomponent {
        private DeliveryOrderDetailsActivitySubcomponentImpl(DeliveryOrderDetailsActivitySubcomponentBuilder builder) {}

        /**
         * Same sixteen fragment-to-builder entries, rebuilt on each call.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> supportFragmentInjectorFactories() {
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(16)
                    .put(WebFragment.class, (Provider) AppComponentImpl.this.webFragmentSubcomponentBuilderProvider)
                    .put(BucketFragment.class, (Provider) AppComponentImpl.this.bucketFragmentSubcomponentBuilderProvider)
                    .put(CheckoutFragment.class, (Provider) AppComponentImpl.this.checkoutFragmentSubcomponentBuilderProvider)
                    .put(AddressSelectionFragment.class, (Provider) AppComponentImpl.this.addressSelectionFragmentSubcomponentBuilderProvider)
                    .put(OrderSuccessFragment.class, (Provider) AppComponentImpl.this.orderSuccessFragmentSubcomponentBuilderProvider)
                    .put(VerticalCatalogFragment.class, (Provider) AppComponentImpl.this.verticalCatalogFragmentSubcomponentBuilderProvider)
                    .put(HorizontalCatalogFragment.class, (Provider) AppComponentImpl.this.horizontalCatalogFragmentSubcomponentBuilderProvider)
                    .put(PhoneNumberFragment.class, (Provider) AppComponentImpl.this.phoneNumberFragmentSubcomponentBuilderProvider)
                    .put(CodeVerificationFragment.class, (Provider) AppComponentImpl.this.codeVerificationFragmentSubcomponentBuilderProvider)
                    .put(FavoriteFragment.class, (Provider) AppComponentImpl.this.favoriteFragmentSubcomponentBuilderProvider).put(PromocodesFragment.class, (Provider) AppComponentImpl.this.promocodesFragmentSubcomponentBuilderProvider)
                    .put(ActionsFragment.class, (Provider) AppComponentImpl.this.actionsFragmentSubcomponentBuilderProvider).put(PromocodeFragment.class, (Provider) AppComponentImpl.this.promocodeFragmentSubcomponentBuilderProvider)
                    .put(PickupAddressFragment.class, (Provider) AppComponentImpl.this.pickupAddressFragmentSubcomponentBuilderProvider)
                    .put(AddressListFragment.class, (Provider) AppComponentImpl.this.addressListFragmentSubcomponentBuilderProvider)
                    .put(SectionFragment.class, (Provider) AppComponentImpl.this.sectionFragmentSubcomponentBuilderProvider).build();
        }

        /**
         * Gives the delivery details activity its own dispatcher over the map above.
         */
        private DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(supportFragmentInjectorFactories());
        }

        /**
         * New AppRepository per call, combining the API service, preference store and event bus.
         */
        private AppRepository appRepository() {
            return new AppRepository(AppComponentImpl.this.apiServiceProvider.get(), AppComponentImpl.this.preferenceStore(),
                    AppComponentImpl.this.rxBusProvider.get());
        }

        /**
         * Like appRepository but with the HTTP client added; only the presenter setup uses it
         * here.
         */
        private ApiRepository apiRepository() {
            return new ApiRepository(AppComponentImpl.this.apiServiceProvider.get(), AppComponentImpl.this.preferenceStore(),
                    AppComponentImpl.this.rxBusProvider.get(), AppComponentImpl.this.okHttpClientProvider.get());
        }

        /**
         * Creates the presenter through its factory and fills it in one step.
         */
        private DeliveryOrderDetailsPresenter deliveryOrderDetailsPresenter() {
            return injectDeliveryOrderDetailsPresenter(DeliveryOrderDetailsPresenterFactory.newInstance());
        }

        /**
         * Called by Dagger's Android injection with the activity; the activity itself is the only
         * input.
         */
        @Override
        public void inject(DeliveryOrderDetailsActivity activity) {
            injectDeliveryOrderDetailsActivity(activity);
        }

        /**
         * The four setters run in the same order as the other presenters'. Each repository
         * argument is constructed during its own setter call.
         */
        private DeliveryOrderDetailsPresenter injectDeliveryOrderDetailsPresenter(DeliveryOrderDetailsPresenter presenter) {
            PresenterInjector.setPreferenceHelper(presenter, AppComponentImpl.this.preferenceStore());
            PresenterInjector.setDataManager(presenter, appRepository());
            PresenterInjector.setRxEventBus(presenter, AppComponentImpl.this.rxBusProvider.get());
            PresenterInjector.setOkHttpManager(presenter, apiRepository());
            return presenter;
        }

        /**
         * Writes seven base fields, then the delivery presenter. An exception at any line leaves
         * only the earlier fields set.
         */
        private DeliveryOrderDetailsActivity injectDeliveryOrderDetailsActivity(DeliveryOrderDetailsActivity activity) {
            ActivityInjector.injectSupportFragmentInjector(activity, supportFragmentInjector());
            ActivityInjector.injectFragmentInjector(activity, AppComponentImpl.this.dispatchingFragmentInjector());
            ActivityInjector.injectRxBus(activity, AppComponentImpl.this.rxBusProvider.get());
            ActivityInjector.injectAnalyticsTracker(activity, AppComponentImpl.this.analyticsTracker());
            ActivityInjector.injectAppRepository(activity, appRepository());
            ActivityInjector.injectPreferenceStore(activity, AppComponentImpl.this.preferenceStore());
            ActivityInjector.injectErrorPresenter(activity, AppComponentImpl.this.errorPresenterProvider.get());
            // The only screen-specific field for this activity is its presenter.
            DeliveryOrderDetailsActivityInjector.injectPresenter(activity, deliveryOrderDetailsPresenter());
            return activity;
        }
    }

    /**
     * Builder for the delivery details subcomponent; it must be seeded before build.
     */
    private final class DeliveryOrderDetailsActivitySubcomponentBuilder extends BindDeliveryOrderDetailsActivity.DeliveryOrderDetailsActivitySubcomponent.Builder {
        private DeliveryOrderDetailsActivity seedInstance;

        @Override
        public BindDeliveryOrderDetailsActivity.DeliveryOrderDetailsActivitySubcomponent build() {
            // Fails with DeliveryOrderDetailsActivity's canonical name when seedInstance was
            // skipped.
            if (seedInstance == null) {
                throw new IllegalStateException(DeliveryOrderDetailsActivity.class.getCanonicalName() + " must be set");
            }
            return new DeliveryOrderDetailsActivitySubcomponentImpl(this);
        }

        /**
         * Stores the activity after a null check; a later non-null seed replaces it.
         */
        @Override
        public void seedInstance(DeliveryOrderDetailsActivity activity) {
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects PickupOrderDetailsActivity with the common base fields plus a presenter and a
     * position adapter.
     */
    private final class PickupOrderDetailsActivitySubcomponentImpl implements BindPickupOrderDetailsActivity.PickupOrderDetailsActivitySubcomponent {
        private PickupOrderDetailsActivitySubcomponentImpl(PickupOrderDetailsActivitySubcomponentBuilder builder) {}

        /**
         * Sixteen entries, the same as every other activity subcomponent's map here; MapBuilder is
         * sized to match.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> supportFragmentInjectorFactories() {
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(16)
                    .put(WebFragment.class, (Provider) AppComponentImpl.this.webFragmentSubcomponentBuilderProvider)
                    .put(BucketFragment.class, (Provider) AppComponentImpl.this.bucketFragmentSubcomponentBuilderProvider)
                    .put(CheckoutFragment.class, (Provider) AppComponentImpl.this.checkoutFragmentSubcomponentBuilderProvider)
                    .put(AddressSelectionFragment.class, (Provider) AppComponentImpl.this.addressSelectionFragmentSubcomponentBuilderProvider)
                    .put(OrderSuccessFragment.class, (Provider) AppComponentImpl.this.orderSuccessFragmentSubcomponentBuilderProvider)
                    .put(VerticalCatalogFragment.class, (Provider) AppComponentImpl.this.verticalCatalogFragmentSubcomponentBuilderProvider)
                    .put(HorizontalCatalogFragment.class, (Provider) AppComponentImpl.this.horizontalCatalogFragmentSubcomponentBuilderProvider)
                    .put(PhoneNumberFragment.class, (Provider) AppComponentImpl.this.phoneNumberFragmentSubcomponentBuilderProvider)
                    .put(CodeVerificationFragment.class, (Provider) AppComponentImpl.this.codeVerificationFragmentSubcomponentBuilderProvider)
                    .put(FavoriteFragment.class, (Provider) AppComponentImpl.this.favoriteFragmentSubcomponentBuilderProvider).put(PromocodesFragment.class, (Provider) AppComponentImpl.this.promocodesFragmentSubcomponentBuilderProvider)
                    .put(ActionsFragment.class, (Provider) AppComponentImpl.this.actionsFragmentSubcomponentBuilderProvider).put(PromocodeFragment.class, (Provider) AppComponentImpl.this.promocodeFragmentSubcomponentBuilderProvider)
                    .put(PickupAddressFragment.class, (Provider) AppComponentImpl.this.pickupAddressFragmentSubcomponentBuilderProvider)
                    .put(AddressListFragment.class, (Provider) AppComponentImpl.this.addressListFragmentSubcomponentBuilderProvider)
                    .put(SectionFragment.class, (Provider) AppComponentImpl.this.sectionFragmentSubcomponentBuilderProvider).build();
        }

        /**
         * Dispatcher that the pickup details activity uses to inject the fragments it hosts.
         */
        private DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(supportFragmentInjectorFactories());
        }

        /**
         * Each call yields a separate AppRepository, so the activity and its presenter hold
         * different instances.
         */
        private AppRepository appRepository() {
            return new AppRepository(AppComponentImpl.this.apiServiceProvider.get(), AppComponentImpl.this.preferenceStore(),
                    AppComponentImpl.this.rxBusProvider.get());
        }

        /**
         * ApiRepository used only by the presenter; it takes one get from each of the three
         * providers it reads.
         */
        private ApiRepository apiRepository() {
            return new ApiRepository(AppComponentImpl.this.apiServiceProvider.get(), AppComponentImpl.this.preferenceStore(),
                    AppComponentImpl.this.rxBusProvider.get(), AppComponentImpl.this.okHttpClientProvider.get());
        }

        /**
         * Returns a presenter whose four fields are already filled.
         */
        private PickupOrderDetailsPresenter pickupOrderDetailsPresenter() {
            return injectPickupOrderDetailsPresenter(PickupOrderDetailsPresenterFactory.newInstance());
        }

        /**
         * The position adapter is built with the preference store, like the active orders adapter.
         */
        private PickupPositionAdapter pickupPositionAdapter() {
            return new PickupPositionAdapter(AppComponentImpl.this.preferenceStore());
        }

        /**
         * Injection entry point; it delegates all work to the private helper.
         */
        @Override
        public void inject(PickupOrderDetailsActivity activity) {
            injectPickupOrderDetailsActivity(activity);
        }

        /**
         * Fills the pickup presenter's preference helper, data manager, event bus and OkHttp
         * manager.
         */
        private PickupOrderDetailsPresenter injectPickupOrderDetailsPresenter(PickupOrderDetailsPresenter presenter) {
            PresenterInjector.setPreferenceHelper(presenter, AppComponentImpl.this.preferenceStore());
            PresenterInjector.setDataManager(presenter, appRepository());
            PresenterInjector.setRxEventBus(presenter, AppComponentImpl.this.rxBusProvider.get());
            PresenterInjector.setOkHttpManager(presenter, apiRepository());
            return presenter;
        }

        /**
         * Base activity fields first, then the pickup presenter and adapter through
         * PickupOrderDetailsInjector.
         */
        private PickupOrderDetailsActivity injectPickupOrderDetailsActivity(PickupOrderDetailsActivity activity) {
            ActivityInjector.injectSupportFragmentInjector(activity, supportFragmentInjector());
            ActivityInjector.injectFragmentInjector(activity, AppComponentImpl.this.dispatchingFragmentInjector());
            ActivityInjector.injectRxBus(activity, AppComponentImpl.this.rxBusProvider.get());
            ActivityInjector.injectAnalyticsTracker(activity, AppComponentImpl.this.analyticsTracker());
            ActivityInjector.injectAppRepository(activity, appRepository());
            ActivityInjector.injectPreferenceStore(activity, AppComponentImpl.this.preferenceStore());
            ActivityInjector.injectErrorPresenter(activity, AppComponentImpl.this.errorPresenterProvider.get());
            // The presenter and its repositories are created here, after the activity's own
            // AppRepository.
            PickupOrderDetailsInjector.injectPresenter(activity, pickupOrderDetailsPresenter());
            // The adapter is written last, so when this line runs every other field is already
            // set.
            PickupOrderDetailsInjector.injectAdapter(activity, pickupPositionAdapter());
            return activity;
        }
    }

    /**
     * Builder for the pickup details subcomponent; the seed is required before build.
     */
    private final class PickupOrderDetailsActivitySubcomponentBuilder extends BindPickupOrderDetailsActivity.PickupOrderDetailsActivitySubcomponent.Builder {
        private PickupOrderDetailsActivity seedInstance;

        @Override
        public BindPickupOrderDetailsActivity.PickupOrderDetailsActivitySubcomponent build() {
            // Thrown only when no activity was seeded; the message begins with
            // PickupOrderDetailsActivity's canonical name.
            if (seedInstance == null) {
                throw new IllegalStateException(PickupOrderDetailsActivity.class.getCanonicalName() + " must be set");
            }
            return new PickupOrderDetailsActivitySubcomponentImpl(this);
        }

        /**
         * A null argument throws NullPointerException before assignment, so an earlier seed
         * survives a failed call.
         */
        @Override
        public void seedInstance(PickupOrderDetailsActivity activity) {
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }
}
