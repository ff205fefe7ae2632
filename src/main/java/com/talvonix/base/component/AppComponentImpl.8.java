/*
 * Wires the checkout screens and the fragments they host, using Dagger and dagger.android. The
 * outer component keeps one Provider per fragment subcomponent builder, plus shared providers for
 * the event bus, ApiService, the analytics tracker and the okhttp3.x value. Nested builder classes
 * take a seed activity or fragment, refuse to build without it, and return a subcomponent. Each
 * activity subcomponent shown, when its inject method runs, builds a new fragment-dispatching
 * injector from a 16-entry class-to-builder map, new repositories and a new presenter, then pushes
 * them into the activity through static setter helpers. Calls must go seedInstance, then build,
 * then inject, and the outer providers must already hold values before inject calls get() on them.
 */
package com.talvonix.base.component;

import com.talvonix.base.data.api.ApiService;
import com.talvonix.base.data.common.AnalyticsTracker;
import com.talvonix.base.di.module.ActionsFragmentModule;
import com.talvonix.base.di.module.ActiveOrdersActivityModule;
import com.talvonix.base.di.module.AddressListFragmentModule;
import com.talvonix.base.di.module.AddressSelectionFragmentModule;
import com.talvonix.base.di.module.BucketFragmentModule;
import com.talvonix.base.injection.CashbackActivityModule;
import com.talvonix.base.injection.CheckoutAddressActivityModule;
import com.talvonix.base.di.module.CheckoutFragmentModule;
import com.talvonix.base.injection.CheckoutPaymentActivityModule;
import com.talvonix.base.injection.CheckoutPaymentMoneyActivityModule;
import com.talvonix.base.di.module.CodeVerificationFragmentModule;
import com.talvonix.base.di.module.EighteenthInjectorModule;
import com.talvonix.base.di.module.FavoriteFragmentModule;
import com.talvonix.base.di.module.FifthInjectorModule;
import com.talvonix.base.di.module.FourthInjectorModule;
import com.talvonix.base.di.module.HorizontalCatalogFragmentModule;
import com.talvonix.base.di.module.NineteenthInjectorModule;
import com.talvonix.base.di.module.OrderSuccessFragmentModule;
import com.talvonix.base.di.module.PhoneNumberFragmentModule;
import com.talvonix.base.di.module.PickupAddressFragmentModule;
import com.talvonix.base.di.module.PromocodeFragmentModule;
import com.talvonix.base.di.module.PromocodesFragmentModule;
import com.talvonix.base.di.module.SecondInjectorModule;
import com.talvonix.base.di.module.SectionFragmentModule;
import com.talvonix.base.di.module.ThirdInjectorModule;
import com.talvonix.base.di.module.TwentyFourthInjectorModule;
import com.talvonix.base.di.module.TwentySecondInjectorModule;
import com.talvonix.base.di.module.VerticalCatalogFragmentModule;
import com.talvonix.base.di.module.WebFragmentModule;
import com.talvonix.base.ui.common.ActivityInjector;
import com.talvonix.base.ui.presenter.PresenterInjector;
import com.talvonix.base.ui.cashback.CashbackActivity;
import com.talvonix.base.ui.catalog.bucket.HorizontalCatalogFragment;
import com.talvonix.base.ui.catalog.items.VerticalCatalogFragment;
import com.talvonix.base.ui.checkout.address.AddressSelectionFragment;
import com.talvonix.base.ui.checkout.address.AddressTypeAdapter;
import com.talvonix.base.ui.checkout.address.CheckoutAddressActivity;
import com.talvonix.base.ui.checkout.address.CheckoutAddressInjector;
import com.talvonix.base.ui.checkout.address.CheckoutAddressPresenter;
import com.talvonix.base.ui.checkout.address.CheckoutAddressPresenter_Factory;
import com.talvonix.base.ui.checkout.address.list.AddressListFragment;
import com.talvonix.base.ui.checkout.address.pickup.PickupAddressFragment;
import com.talvonix.base.ui.checkout.bucket.BucketFragment;
import com.talvonix.base.ui.checkout.navigation.CheckoutFragment;
import com.talvonix.base.ui.checkout.payment.CheckoutPaymentActivity;
import com.talvonix.base.ui.checkout.payment.CheckoutPaymentInjector;
import com.talvonix.base.ui.checkout.payment.CheckoutPaymentPresenter;
import com.talvonix.base.ui.checkout.payment.PaymentPresenterFactory;
import com.talvonix.base.ui.checkout.payment.adapter.PaymentTypeAdapter;
import com.talvonix.base.ui.checkout.payment.money.CheckoutPaymentMoneyActivity;
import com.talvonix.base.ui.checkout.payment.money.CheckoutPaymentMoneyInjector;
import com.talvonix.base.ui.checkout.payment.money.CheckoutPaymentMoneyPresenter;
import com.talvonix.base.ui.checkout.payment.money.CheckoutPaymentMoneyPresenterFactory;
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
 * Root implementation of AppComponent. Its nested classes are inner, not static, so they read the
 * provider fields through AppComponentImpl.this; each subcomponent is therefore bound to the
 * component instance that created it.
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * Provider for the WebFragment subcomponent builder. This and the fifteen fragment builder
     * providers that follow are each put, under their fragment class, into every activity fragment
     * map below.
     */
    private Provider<WebFragmentModule.WebFragmentSubcomponent.Builder> webFragmentSubcomponentBuilderProvider;
    private Provider<BucketFragmentModule.BucketFragmentSubcomponent.Builder> bucketFragmentSubcomponentBuilderProvider;
    private Provider<CheckoutFragmentModule.CheckoutFragmentSubcomponent.Builder> checkoutFragmentSubcomponentBuilderProvider;
    private Provider<AddressSelectionFragmentModule.AddressSelectionFragmentSubcomponent.Builder> addressSelectionFragmentSubcomponentBuilderProvider;
    private Provider<OrderSuccessFragmentModule.OrderSuccessFragmentSubcomponent.Builder> orderSuccessFragmentSubcomponentBuilderProvider;
    private Provider<VerticalCatalogFragmentModule.VerticalCatalogFragmentSubcomponent.Builder> verticalCatalogFragmentSubcomponentBuilderProvider;
    private Provider<HorizontalCatalogFragmentModule.HorizontalCatalogFragmentSubcomponent.Builder> horizontalCatalogFragmentSubcomponentBuilderProvider;
    private Provider<PhoneNumberFragmentModule.PhoneNumberFragmentSubcomponent.Builder> phoneNumberFragmentSubcomponentBuilderProvider;
    private Provider<CodeVerificationFragmentModule.CodeVerificationFragmentSubcomponent.Builder> codeVerificationFragmentSubcomponentBuilderProvider;
    private Provider<FavoriteFragmentModule.FavoriteFragmentSubcomponent.Builder> favoriteFragmentSubcomponentBuilderProvider;
    private Provider<PromocodesFragmentModule.PromocodesFragmentSubcomponent.Builder> promocodesFragmentSubcomponentBuilderProvider;
    private Provider<ActionsFragmentModule.ActionsFragmentSubcomponent.Builder> actionsFragmentSubcomponentBuilderProvider;
    private Provider<PromocodeFragmentModule.PromocodeFragmentSubcomponent.Builder> promocodeFragmentSubcomponentBuilderProvider;
    private Provider<PickupAddressFragmentModule.PickupAddressFragmentSubcomponent.Builder> pickupAddressFragmentSubcomponentBuilderProvider;
    private Provider<AddressListFragmentModule.AddressListFragmentSubcomponent.Builder> addressListFragmentSubcomponentBuilderProvider;
    private Provider<SectionFragmentModule.SectionFragmentSubcomponent.Builder> sectionFragmentSubcomponentBuilderProvider;
    /**
     * Event bus source shared by activities, presenters and both repository types. Whether they
     * all see one bus or several depends only on what this provider's get() returns.
     */
    private Provider<RxBus> rxBusProvider;
    /**
     * Source of the okhttp3.x value. Only getApiRepository reads it, passing it as the fourth
     * constructor argument of ApiRepository.
     */
    private Provider<okhttp3.x> httpClientProvider;
    /**
     * Passed as the first constructor argument to both AppRepository and ApiRepository.
     */
    private Provider<ApiService> apiServiceProvider;
    /**
     * Given to activities through ActivityInjector.setAnalyticsTracker; presenters here never
     * receive it.
     */
    private Provider<AnalyticsTracker> analyticsTrackerProvider;
    /**
     * Builder providers for the numbered injector subcomponents. Unlike the fragment builder
     * providers above, none of these eight is placed in the activity fragment maps in this class.
     */
    private Provider<SecondInjectorModule.SecondInjectorSubcomponent.Builder> secondInjectorSubcomponentBuilderProvider;
    private Provider<ThirdInjectorModule.ThirdInjectorSubcomponent.Builder> thirdInjectorSubcomponentBuilderProvider;
    private Provider<FourthInjectorModule.FourthInjectorSubcomponent.Builder> fourthInjectorSubcomponentBuilderProvider;
    private Provider<FifthInjectorModule.FifthInjectorSubcomponent.Builder> fifthInjectorSubcomponentBuilderProvider;
    private Provider<EighteenthInjectorModule.EighteenthInjectorSubcomponent.Builder> eighteenthInjectorSubcomponentBuilderProvider;
    private Provider<NineteenthInjectorModule.NineteenthInjectorSubcomponent.Builder> nineteenthInjectorSubcomponentBuilderProvider;
    private Provider<TwentySecondInjectorModule.TwentySecondInjectorSubcomponent.Builder> twentySecondInjectorSubcomponentBuilderProvider;
    private Provider<TwentyFourthInjectorModule.TwentyFourthInjectorSubcomponent.Builder> twentyFourthInjectorSubcomponentBuilderProvider;
    /**
     * Builder provider for the CashbackActivity subcomponent, whose builder class is
     * CashbackActivitySubcomponentBuilder below.
     */
    private Provider<CashbackActivityModule.CashbackActivitySubcomponent.Builder> cashbackActivitySubcomponentBuilderProvider;

    /**
     * Collects the ActionsFragment to inject before a subcomponent can be built; the
     * ActionsFragment key in each activity map points at a provider of this builder's supertype.
     */
    private final class ActionsFragmentSubcomponentBuilder
            extends ActionsFragmentModule.ActionsFragmentSubcomponent.Builder {
        /**
         * Null until seedInstance succeeds; build tests this field to detect a missing seed.
         */
        private ActionsFragment seedInstance;

        @Override
        public ActionsFragmentModule.ActionsFragmentSubcomponent build() {
            // Stops a build that was never seeded. The message uses the canonical class name, for
            // example "com.talvonix.base.ui.actions.ActionsFragment must be set".
            if (seedInstance == null) {
                throw new IllegalStateException(ActionsFragment.class.getCanonicalName() + " must be set");
            }
            // The builder itself is handed to the subcomponent constructor as its only argument.
            return new ActionsFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ActionsFragment instance) {
            // checkNotNull throws a NullPointerException for a null fragment, so the field never
            // holds null after a call; build's null test only catches the never-called case.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Builder for the BucketFragment subcomponent, with the same seed-then-build contract as the
     * actions builder.
     */
    private final class BucketFragmentSubcomponentBuilder
            extends BucketFragmentModule.BucketFragmentSubcomponent.Builder {
        private BucketFragment seedInstance;

        @Override
        public BucketFragmentModule.BucketFragmentSubcomponent build() {
            // Unseeded builder fails here with
            // "com.talvonix.base.ui.checkout.bucket.BucketFragment must be set".
            if (seedInstance == null) {
                throw new IllegalStateException(BucketFragment.class.getCanonicalName() + " must be set");
            }
            return new BucketFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BucketFragment instance) {
            // A null fragment is rejected at once instead of surfacing later at build time.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Builder for the CashbackActivity subcomponent; its seed is an activity, not a fragment.
     */
    private final class CashbackActivitySubcomponentBuilder
            extends CashbackActivityModule.CashbackActivitySubcomponent.Builder {
        private CashbackActivity seedInstance;

        @Override
        public CashbackActivityModule.CashbackActivitySubcomponent build() {
            // Build without a prior seedInstance throws IllegalStateException naming
            // CashbackActivity's canonical class name.
            if (seedInstance == null) {
                throw new IllegalStateException(CashbackActivity.class.getCanonicalName() + " must be set");
            }
            return new CashbackActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(CashbackActivity activity) {
            // Null activity fails fast with a NullPointerException from checkNotNull.
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Builder for the ActiveOrdersActivity subcomponent, following the same two-step seed and
     * build order.
     */
    private final class ActiveOrdersActivitySubcomponentBuilder
            extends ActiveOrdersActivityModule.ActiveOrdersActivitySubcomponent.Builder {
        private ActiveOrdersActivity seedInstance;

        @Override
        public ActiveOrdersActivityModule.ActiveOrdersActivitySubcomponent build() {
            // With no seed the message reads "com.talvonix.base.ui.order.list.ActiveOrdersActivity
            // must be set".
            if (seedInstance == null) {
                throw new IllegalStateException(ActiveOrdersActivity.class.getCanonicalName() + " must be set");
            }
            return new ActiveOrdersActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ActiveOrdersActivity activity) {
            // Seeding twice simply replaces the earlier activity; only the last non-null one is
            // held.
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Subcomponent that fills CheckoutAddressActivity. It keeps no state, so every inject call
     * rebuilds its fragment injector, repositories and presenter from the outer providers.
     */
    private final class CheckoutAddressActivitySubcomponentImpl
            implements CheckoutAddressActivityModule.CheckoutAddressActivitySubcomponent {
        /**
         * Keeps nothing from the builder; the activity to fill is supplied later as the inject
         * argument.
         */
        private CheckoutAddressActivitySubcomponentImpl(
                CheckoutAddressActivitySubcomponentBuilder builder) {}

        // Injector factory providers for every fragment the activity can host.
        private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactory() {
            // Creates a new map on every call, sized for exactly its 16 entries. The raw Provider
            // casts let each specifically typed builder provider sit under the wildcard
            // AndroidInjector.Factory value type. A fragment added to this activity needs a
            // provider field and a put here, and the payment and money activity maps list the same
            // 16 entries.
            return MapBuilder.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>newMapBuilder(16)
                    .put(WebFragment.class, (Provider) AppComponentImpl.this.webFragmentSubcomponentBuilderProvider)
                    .put(BucketFragment.class, (Provider) AppComponentImpl.this.bucketFragmentSubcomponentBuilderProvider)
                    .put(CheckoutFragment.class, (Provider) AppComponentImpl.this.checkoutFragmentSubcomponentBuilderProvider)
                    .put(AddressSelectionFragment.class, (Provider) AppComponentImpl.this.addressSelectionFragmentSubcomponentBuilderProvider)
                    .put(OrderSuccessFragment.class, (Provider) AppComponentImpl.this.orderSuccessFragmentSubcomponentBuilderProvider)
                    .put(VerticalCatalogFragment.class, (Provider) AppComponentImpl.this.verticalCatalogFragmentSubcomponentBuilderProvider)
                    .put(HorizontalCatalogFragment.class, (Provider) AppComponentImpl.this.horizontalCatalogFragmentSubcomponentBuilderProvider)
                    .put(PhoneNumberFragment.class, (Provider) AppComponentImpl.this.phoneNumberFragmentSubcomponentBuilderProvider)
                    .put(CodeVerificationFragment.class, (Provider) AppComponentImpl.this.codeVerificationFragmentSubcomponentBuilderProvider)
                    .put(FavoriteFragment.class, (Provider) AppComponentImpl.this.favoriteFragmentSubcomponentBuilderProvider)
                    .put(PromocodesFragment.class, (Provider) AppComponentImpl.this.promocodesFragmentSubcomponentBuilderProvider)
                    .put(ActionsFragment.class, (Provider) AppComponentImpl.this.actionsFragmentSubcomponentBuilderProvider)
                    .put(PromocodeFragment.class, (Provider) AppComponentImpl.this.promocodeFragmentSubcomponentBuilderProvider)
                    .put(PickupAddressFragment.class, (Provider) AppComponentImpl.this.pickupAddressFragmentSubcomponentBuilderProvider)
                    .put(AddressListFragment.class, (Provider) AppComponentImpl.this.addressListFragmentSubcomponentBuilderProvider)
                    .put(SectionFragment.class, (Provider) AppComponentImpl.this.sectionFragmentSubcomponentBuilderProvider)
                    .build();
        }

        /**
         * Wraps the class-keyed map in a DispatchingAndroidInjector, which a hosted support
         * fragment uses to find its builder by its own class; a fragment class with no entry gets
         * no builder from it.
         */
        private DispatchingAndroidInjector<android.support.v4.app.Fragment> getSupportFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactory());
        }

        /**
         * Creates a new AppRepository from the ApiService, the outer preferences helper and the
         * event bus. It is called once for the presenter and once for the activity, so the two
         * hold separate AppRepository objects.
         */
        private com.talvonix.base.data.common.AppRepository getAppRepository() {
            return new com.talvonix.base.data.common.AppRepository(
                    AppComponentImpl.this.apiServiceProvider.get(), AppComponentImpl.this.getPreferencesHelper(), AppComponentImpl.this.rxBusProvider.get());
        }

        /**
         * Takes the same three inputs as getAppRepository plus the okhttp3.x value, and returns a
         * new ApiRepository on each call.
         */
        private com.talvonix.base.data.common.ApiRepository getApiRepository() {
            return new com.talvonix.base.data.common.ApiRepository(
                    AppComponentImpl.this.apiServiceProvider.get(), AppComponentImpl.this.getPreferencesHelper(), AppComponentImpl.this.rxBusProvider.get(), AppComponentImpl.this.httpClientProvider.get());
        }

        /**
         * Gets a bare presenter from CheckoutAddressPresenter_Factory.newInstance() and fills its
         * four fields before the activity receives it.
         */
        private CheckoutAddressPresenter getCheckoutAddressPresenter() {
            return injectCheckoutAddressPresenter(CheckoutAddressPresenter_Factory.newInstance());
        }

        /**
         * Called with an already seeded and built subcomponent; the activity is filled in place,
         * so nothing is returned.
         */
        @Override
        public void inject(CheckoutAddressActivity checkoutAddressActivity) {
            injectCheckoutAddressActivity(checkoutAddressActivity);
        }

        /**
         * Sets the presenter's preferences helper, data manager, event bus and OkHttp manager,
         * then returns the same instance so getCheckoutAddressPresenter can pass it on directly.
         */
        private CheckoutAddressPresenter injectCheckoutAddressPresenter(CheckoutAddressPresenter instance) {
            PresenterInjector.setPreferenceHelper(instance, AppComponentImpl.this.getPreferencesHelper());
            // A new AppRepository, distinct from the one the activity receives in
            // injectCheckoutAddressActivity.
            PresenterInjector.setDataManager(instance, getAppRepository());
            PresenterInjector.setRxEventBus(instance, AppComponentImpl.this.rxBusProvider.get());
            // The OkHttp manager slot takes an ApiRepository, the only dependency here that
            // carries the okhttp3.x value.
            PresenterInjector.setOkHttpManager(instance, getApiRepository());
            return instance;
        }

        /**
         * Fills the activity in two groups: seven ActivityInjector setters, shared by all three
         * activities in this class, then the CheckoutAddressInjector setters for the presenter and
         * address type adapter specific to this screen.
         */
        private CheckoutAddressActivity injectCheckoutAddressActivity(CheckoutAddressActivity instance) {
            // Support fragments are dispatched through this subcomponent's own map, while the
            // framework fragment injector on the next line comes from the outer component.
            ActivityInjector.setSupportFragmentInjector(instance, getSupportFragmentInjector());
            ActivityInjector.setFrameworkFragmentInjector(instance, AppComponentImpl.this.getFragmentInjector());
            ActivityInjector.setRxEventBus(instance, AppComponentImpl.this.rxBusProvider.get());
            // The error manager slot receives whatever the outer provideRepository() returns.
            ActivityInjector.setErrorManager(instance, AppComponentImpl.this.provideRepository());
            // Another new AppRepository; after one inject call the activity and its presenter each
            // hold their own.
            ActivityInjector.setDataManager(instance, getAppRepository());
            ActivityInjector.setPreferencesHelper(instance, AppComponentImpl.this.getPreferencesHelper());
            ActivityInjector.setAnalyticsTracker(instance, AppComponentImpl.this.analyticsTrackerProvider.get());
            // Building the presenter here runs injectCheckoutAddressPresenter, which calls
            // getAppRepository and getApiRepository again. One inject call therefore creates two
            // AppRepository objects and one ApiRepository.
            CheckoutAddressInjector.setPresenter(instance, getCheckoutAddressPresenter());
            // The address type adapter takes no constructor arguments and is new on each inject
            // call.
            CheckoutAddressInjector.setAddressTypeAdapter(instance, new AddressTypeAdapter());
            return instance;
        }
    }

    /**
     * Builder for the CheckoutAddressActivity subcomponent; seedInstance must run with a non-null
     * activity before build.
     */
    private final class CheckoutAddressActivitySubcomponentBuilder
            extends CheckoutAddressActivityModule.CheckoutAddressActivitySubcomponent.Builder {
        private CheckoutAddressActivity seedInstance;

        @Override
        public CheckoutAddressActivityModule.CheckoutAddressActivitySubcomponent build() {
            // Unseeded build throws IllegalStateException with
            // "com.talvonix.base.ui.checkout.address.CheckoutAddressActivity must be set".
            if (seedInstance == null) {
                throw new IllegalStateException(CheckoutAddressActivity.class
                        .getCanonicalName() + " must be set");
            }
            return new CheckoutAddressActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(CheckoutAddressActivity activity) {
            // checkNotNull turns a null activity into an immediate NullPointerException.
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Subcomponent for CheckoutPaymentMoneyActivity. It has the same shape as the address
     * subcomponent, but with a different presenter type and no adapter to set.
     */
    private final class CheckoutPaymentMoneyActivitySubcomponentImpl
            implements CheckoutPaymentMoneyActivityModule.CheckoutPaymentMoneyActivitySubcomponent {
        /**
         * Nothing from the builder is kept; the activity arrives through inject.
         */
        private CheckoutPaymentMoneyActivitySubcomponentImpl(
                CheckoutPaymentMoneyActivitySubcomponentBuilder builder) {}

        // Injector factory providers for every fragment the activity can host.
        private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactory() {
            // Lists the same 16 fragment classes and builder providers as the other activity maps,
            // rebuilt on each call.
            return MapBuilder.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>newMapBuilder(16)
                    .put(WebFragment.class, (Provider) AppComponentImpl.this.webFragmentSubcomponentBuilderProvider)
                    .put(BucketFragment.class, (Provider) AppComponentImpl.this.bucketFragmentSubcomponentBuilderProvider)
                    .put(CheckoutFragment.class, (Provider) AppComponentImpl.this.checkoutFragmentSubcomponentBuilderProvider)
                    .put(AddressSelectionFragment.class, (Provider) AppComponentImpl.this.addressSelectionFragmentSubcomponentBuilderProvider)
                    .put(OrderSuccessFragment.class, (Provider) AppComponentImpl.this.orderSuccessFragmentSubcomponentBuilderProvider)
                    .put(VerticalCatalogFragment.class, (Provider) AppComponentImpl.this.verticalCatalogFragmentSubcomponentBuilderProvider)
                    .put(HorizontalCatalogFragment.class, (Provider) AppComponentImpl.this.horizontalCatalogFragmentSubcomponentBuilderProvider)
                    .put(PhoneNumberFragment.class, (Provider) AppComponentImpl.this.phoneNumberFragmentSubcomponentBuilderProvider)
                    .put(CodeVerificationFragment.class, (Provider) AppComponentImpl.this.codeVerificationFragmentSubcomponentBuilderProvider)
                    .put(FavoriteFragment.class, (Provider) AppComponentImpl.this.favoriteFragmentSubcomponentBuilderProvider)
                    .put(PromocodesFragment.class, (Provider) AppComponentImpl.this.promocodesFragmentSubcomponentBuilderProvider)
                    .put(ActionsFragment.class, (Provider) AppComponentImpl.this.actionsFragmentSubcomponentBuilderProvider)
                    .put(PromocodeFragment.class, (Provider) AppComponentImpl.this.promocodeFragmentSubcomponentBuilderProvider)
                    .put(PickupAddressFragment.class, (Provider) AppComponentImpl.this.pickupAddressFragmentSubcomponentBuilderProvider)
                    .put(AddressListFragment.class, (Provider) AppComponentImpl.this.addressListFragmentSubcomponentBuilderProvider)
                    .put(SectionFragment.class, (Provider) AppComponentImpl.this.sectionFragmentSubcomponentBuilderProvider)
                    .build();
        }

        /**
         * Each call wraps a new map in a new DispatchingAndroidInjector, so every inject gets its
         * own dispatcher.
         */
        private DispatchingAndroidInjector<android.support.v4.app.Fragment> getSupportFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactory());
        }

        /**
         * Builds a new AppRepository per call from ApiService, preferences helper and event bus.
         */
        private com.talvonix.base.data.common.AppRepository getAppRepository() {
            return new com.talvonix.base.data.common.AppRepository(
                    AppComponentImpl.this.apiServiceProvider.get(), AppComponentImpl.this.getPreferencesHelper(), AppComponentImpl.this.rxBusProvider.get());
        }

        /**
         * Builds a new ApiRepository per call, adding the okhttp3.x value as its fourth argument.
         */
        private com.talvonix.base.data.common.ApiRepository getApiRepository() {
            return new com.talvonix.base.data.common.ApiRepository(
                    AppComponentImpl.this.apiServiceProvider.get(), AppComponentImpl.this.getPreferencesHelper(), AppComponentImpl.this.rxBusProvider.get(), AppComponentImpl.this.httpClientProvider.get());
        }

        /**
         * CheckoutPaymentMoneyPresenterFactory.newPresenter() supplies the bare presenter, and
         * injectCheckoutPaymentMoneyPresenter then sets its four fields.
         */
        private CheckoutPaymentMoneyPresenter getCheckoutPaymentMoneyPresenter() {
            return injectCheckoutPaymentMoneyPresenter(CheckoutPaymentMoneyPresenterFactory
                    .newPresenter());
        }

        /**
         * Entry point for filling a money activity; it delegates all work to
         * injectCheckoutPaymentMoneyActivity.
         */
        @Override
        public void inject(CheckoutPaymentMoneyActivity checkoutPaymentMoneyActivity) {
            injectCheckoutPaymentMoneyActivity(checkoutPaymentMoneyActivity);
        }

        /**
         * Presenter setup matches the other two screens: preferences helper, AppRepository, event
         * bus, then ApiRepository as the OkHttp manager.
         */
        private CheckoutPaymentMoneyPresenter injectCheckoutPaymentMoneyPresenter(CheckoutPaymentMoneyPresenter instance) {
            PresenterInjector.setPreferenceHelper(instance, AppComponentImpl.this.getPreferencesHelper());
            PresenterInjector.setDataManager(instance, getAppRepository());
            PresenterInjector.setRxEventBus(instance, AppComponentImpl.this.rxBusProvider.get());
            PresenterInjector.setOkHttpManager(instance, getApiRepository());
            return instance;
        }

        /**
         * The seven shared ActivityInjector setters run first, then the single screen-specific
         * presenter setter.
         */
        private CheckoutPaymentMoneyActivity injectCheckoutPaymentMoneyActivity(CheckoutPaymentMoneyActivity instance) {
            // The support fragment injector comes from this subcomponent's map; the framework one
            // comes from the outer component.
            ActivityInjector.setSupportFragmentInjector(instance, getSupportFragmentInjector());
            ActivityInjector.setFrameworkFragmentInjector(instance, AppComponentImpl.this.getFragmentInjector());
            ActivityInjector.setRxEventBus(instance, AppComponentImpl.this.rxBusProvider.get());
            ActivityInjector.setErrorManager(instance, AppComponentImpl.this.provideRepository());
            // A separate AppRepository from the one set on the presenter at the last setter.
            ActivityInjector.setDataManager(instance, getAppRepository());
            ActivityInjector.setPreferencesHelper(instance, AppComponentImpl.this.getPreferencesHelper());
            ActivityInjector.setAnalyticsTracker(instance, AppComponentImpl.this.analyticsTrackerProvider.get());
            // Creating the presenter here triggers two more repository constructions, one
            // AppRepository and one ApiRepository.
            CheckoutPaymentMoneyInjector.setPresenter(instance, getCheckoutPaymentMoneyPresenter());
            return instance;
        }
    }

    /**
     * Builder for the CheckoutPaymentMoneyActivity subcomponent, enforcing seed before build.
     */
    private final class CheckoutPaymentMoneyActivitySubcomponentBuilder
            extends CheckoutPaymentMoneyActivityModule.CheckoutPaymentMoneyActivitySubcomponent.Builder {
        private CheckoutPaymentMoneyActivity seedInstance;

        @Override
        public CheckoutPaymentMoneyActivityModule.CheckoutPaymentMoneyActivitySubcomponent build() {
            // Build with no seed fails with
            // "com.talvonix.base.ui.checkout.payment.money.CheckoutPaymentMoneyActivity must be
            // set".
            if (seedInstance == null) {
                throw new IllegalStateException(CheckoutPaymentMoneyActivity.class
                        .getCanonicalName() + " must be set");
            }
            return new CheckoutPaymentMoneyActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(CheckoutPaymentMoneyActivity activity) {
            // A null activity is refused here rather than stored.
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Subcomponent for CheckoutPaymentActivity. Besides the presenter, it also creates a
     * PaymentTypeAdapter that depends on the preferences helper.
     */
    private final class CheckoutPaymentActivitySubcomponentImpl
            implements CheckoutPaymentActivityModule.CheckoutPaymentActivitySubcomponent {
        /**
         * Stateless like the other subcomponents; the builder is only used to reach this
         * constructor.
         */
        private CheckoutPaymentActivitySubcomponentImpl(
                CheckoutPaymentActivitySubcomponentBuilder builder) {}

        // Injector factory providers for every fragment the activity can host.
        private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactory() {
            // Same 16-entry fragment map as the address and money subcomponents, recreated per
            // call.
            return MapBuilder.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>newMapBuilder(16)
                    .put(WebFragment.class, (Provider) AppComponentImpl.this.webFragmentSubcomponentBuilderProvider)
                    .put(BucketFragment.class, (Provider) AppComponentImpl.this.bucketFragmentSubcomponentBuilderProvider)
                    .put(CheckoutFragment.class, (Provider) AppComponentImpl.this.checkoutFragmentSubcomponentBuilderProvider)
                    .put(AddressSelectionFragment.class, (Provider) AppComponentImpl.this.addressSelectionFragmentSubcomponentBuilderProvider)
                    .put(OrderSuccessFragment.class, (Provider) AppComponentImpl.this.orderSuccessFragmentSubcomponentBuilderProvider)
                    .put(VerticalCatalogFragment.class, (Provider) AppComponentImpl.this.verticalCatalogFragmentSubcomponentBuilderProvider)
                    .put(HorizontalCatalogFragment.class, (Provider) AppComponentImpl.this.horizontalCatalogFragmentSubcomponentBuilderProvider)
                    .put(PhoneNumberFragment.class, (Provider) AppComponentImpl.this.phoneNumberFragmentSubcomponentBuilderProvider)
                    .put(CodeVerificationFragment.class, (Provider) AppComponentImpl.this.codeVerificationFragmentSubcomponentBuilderProvider)
                    .put(FavoriteFragment.class, (Provider) AppComponentImpl.this.favoriteFragmentSubcomponentBuilderProvider)
                    .put(PromocodesFragment.class, (Provider) AppComponentImpl.this.promocodesFragmentSubcomponentBuilderProvider)
                    .put(ActionsFragment.class, (Provider) AppComponentImpl.this.actionsFragmentSubcomponentBuilderProvider)
                    .put(PromocodeFragment.class, (Provider) AppComponentImpl.this.promocodeFragmentSubcomponentBuilderProvider)
                    .put(PickupAddressFragment.class, (Provider) AppComponentImpl.this.pickupAddressFragmentSubcomponentBuilderProvider)
                    .put(AddressListFragment.class, (Provider) AppComponentImpl.this.addressListFragmentSubcomponentBuilderProvider)
                    .put(SectionFragment.class, (Provider) AppComponentImpl.this.sectionFragmentSubcomponentBuilderProvider)
                    .build();
        }

        /**
         * A new dispatcher over a new map; fragments in this activity look up their builder by
         * their own class.
         */
        private DispatchingAndroidInjector<android.support.v4.app.Fragment> getSupportFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactory());
        }

        /**
         * A new AppRepository on each call; the activity and presenter end up with different
         * instances.
         */
        private com.talvonix.base.data.common.AppRepository getAppRepository() {
            return new com.talvonix.base.data.common.AppRepository(
                    AppComponentImpl.this.apiServiceProvider.get(), AppComponentImpl.this.getPreferencesHelper(), AppComponentImpl.this.rxBusProvider.get());
        }

        /**
         * A new ApiRepository on each call, with the okhttp3.x value as its fourth argument.
         */
        private com.talvonix.base.data.common.ApiRepository getApiRepository() {
            return new com.talvonix.base.data.common.ApiRepository(
                    AppComponentImpl.this.apiServiceProvider.get(), AppComponentImpl.this.getPreferencesHelper(), AppComponentImpl.this.rxBusProvider.get(), AppComponentImpl.this.httpClientProvider.get());
        }

        /**
         * PaymentPresenterFactory.create() gives the bare presenter, which injectPresenter fills
         * before it is returned.
         */
        private CheckoutPaymentPresenter getCheckoutPaymentPresenter() {
            return injectPresenter(PaymentPresenterFactory.create());
        }

        /**
         * Unlike AddressTypeAdapter, this adapter takes the outer preferences helper in its
         * constructor; it is new on each call.
         */
        private PaymentTypeAdapter getPaymentTypeAdapter() {
            return new PaymentTypeAdapter(AppComponentImpl.this.getPreferencesHelper());
        }

        /**
         * Entry point for filling a payment activity; all work happens in
         * injectCheckoutPaymentActivity.
         */
        @Override
        public void inject(CheckoutPaymentActivity checkoutPaymentActivity) {
            injectCheckoutPaymentActivity(checkoutPaymentActivity);
        }

        /**
         * Sets the same four presenter fields as the other two screens and returns the instance
         * for chaining.
         */
        private CheckoutPaymentPresenter injectPresenter(CheckoutPaymentPresenter instance) {
            PresenterInjector.setPreferenceHelper(instance, AppComponentImpl.this.getPreferencesHelper());
            PresenterInjector.setDataManager(instance, getAppRepository());
            PresenterInjector.setRxEventBus(instance, AppComponentImpl.this.rxBusProvider.get());
            PresenterInjector.setOkHttpManager(instance, getApiRepository());
            return instance;
        }

        /**
         * Runs the seven shared ActivityInjector setters, then the two CheckoutPaymentInjector
         * ones, whose method names use an inject prefix instead of set.
         */
        private CheckoutPaymentActivity injectCheckoutPaymentActivity(CheckoutPaymentActivity instance) {
            ActivityInjector.setSupportFragmentInjector(instance, getSupportFragmentInjector());
            ActivityInjector.setFrameworkFragmentInjector(instance, AppComponentImpl.this.getFragmentInjector());
            ActivityInjector.setRxEventBus(instance, AppComponentImpl.this.rxBusProvider.get());
            // The error manager slot receives the outer provideRepository() result, as on the
            // other screens.
            ActivityInjector.setErrorManager(instance, AppComponentImpl.this.provideRepository());
            ActivityInjector.setDataManager(instance, getAppRepository());
            ActivityInjector.setPreferencesHelper(instance, AppComponentImpl.this.getPreferencesHelper());
            ActivityInjector.setAnalyticsTracker(instance, AppComponentImpl.this.analyticsTrackerProvider.get());
            // The presenter is built during this call, so its AppRepository and ApiRepository are
            // created now, after the activity's own AppRepository.
            CheckoutPaymentInjector.injectPresenter(instance, getCheckoutPaymentPresenter());
            // The payment type adapter is handed over after the presenter, and a new one is built
            // on every inject.
            CheckoutPaymentInjector.injectPaymentTypesAdapter(instance, getPaymentTypeAdapter());
            return instance;
        }
    }

    /**
     * Builder for the CheckoutPaymentActivity subcomponent, with the usual seedInstance-then-build
     * order.
     */
    private final class CheckoutPaymentActivitySubcomponentBuilder
            extends CheckoutPaymentActivityModule.CheckoutPaymentActivitySubcomponent.Builder {
        private CheckoutPaymentActivity seedInstance;

        @Override
        public CheckoutPaymentActivityModule.CheckoutPaymentActivitySubcomponent build() {
            // Unseeded build fails with
            // "com.talvonix.base.ui.checkout.payment.CheckoutPaymentActivity must be set".
            if (seedInstance == null) {
                throw new IllegalStateException(CheckoutPaymentActivity.class.getCanonicalName() + " must be set");
            }
            return new CheckoutPaymentActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(CheckoutPaymentActivity activity) {
            // checkNotNull rejects a null activity with a NullPointerException before the field is
            // written.
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
    }
}
