/*
 * Connects the app's screens to their shared services. Builder classes take one activity or
 * fragment, refuse to build until it has been given, and return a component whose inject call
 * fills that activity's fields through static injector helpers. Each of the four activity
 * components builds a map from sixteen fragment classes to their builder providers and wraps it in
 * a DispatchingAndroidInjector, which the activity uses to inject its fragments by class.
 * Presenters come from their factories and receive the same kinds of services as the activity,
 * with repository objects created fresh on every call. All nested classes read the outer
 * component's provider fields at inject time, so those fields must hold providers before any
 * inject runs.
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
import com.talvonix.base.injection.BonusSpecialsActivityModule;
import com.talvonix.base.injection.module.BucketFragmentModule;
import com.talvonix.base.injection.CheckoutActivityModule;
import com.talvonix.base.injection.module.CheckoutFragmentModule;
import com.talvonix.base.injection.CheckoutPaymentCardsActivityModule;
import com.talvonix.base.injection.module.CodeVerificationFragmentModule;
import com.talvonix.base.injection.DeliveryOrderDetailsActivityModule;
import com.talvonix.base.injection.module.FavoriteFragmentModule;
import com.talvonix.base.injection.FeedbackActivityModule;
import com.talvonix.base.injection.GiftActivityModule;
import com.talvonix.base.injection.module.HorizontalCatalogFragmentModule;
import com.talvonix.base.injection.MainActivityModule;
import com.talvonix.base.injection.module.OrderSuccessFragmentModule;
import com.talvonix.base.injection.module.PhoneNumberFragmentModule;
import com.talvonix.base.injection.module.PickupAddressFragmentModule;
import com.talvonix.base.injection.PickupOrderDetailsActivityModule;
import com.talvonix.base.injection.module.PromocodeFragmentModule;
import com.talvonix.base.injection.module.PromocodesFragmentModule;
import com.talvonix.base.injection.module.SectionFragmentModule;
import com.talvonix.base.injection.SplashActivityModule;
import com.talvonix.base.injection.module.VerticalCatalogFragmentModule;
import com.talvonix.base.injection.WebActivityModule;
import com.talvonix.base.injection.module.WebFragmentModule;
import com.talvonix.base.ui.common.ActivityInjector;
import com.talvonix.base.ui.presenter.PresenterInjector;
import com.talvonix.base.ui.catalog.bucket.HorizontalCatalogFragment;
import com.talvonix.base.ui.catalog.items.VerticalCatalogFragment;
import com.talvonix.base.ui.checkout.CheckoutActivity;
import com.talvonix.base.ui.checkout.CheckoutActivityInjector;
import com.talvonix.base.ui.checkout.CheckoutPresenter;
import com.talvonix.base.ui.checkout.CheckoutPresenter_Factory;
import com.talvonix.base.ui.checkout.address.AddressSelectionFragment;
import com.talvonix.base.ui.checkout.address.list.AddressListFragment;
import com.talvonix.base.ui.checkout.address.pickup.PickupAddressFragment;
import com.talvonix.base.ui.checkout.bucket.BucketFragment;
import com.talvonix.base.ui.checkout.navigation.CheckoutFragment;
import com.talvonix.base.ui.checkout.specials.BonusSpecialsActivity;
import com.talvonix.base.ui.checkout.success.OrderSuccessFragment;
import com.talvonix.base.ui.catalog2.FavoriteFragment;
import com.talvonix.base.ui.feedback.FeedbackActivity;
import com.talvonix.base.ui.feedback.FeedbackInjector;
import com.talvonix.base.ui.feedback.FeedbackPresenter;
import com.talvonix.base.ui.feedback.FeedbackPresenter_Factory;
import com.talvonix.base.ui.login.code.CodeVerificationFragment;
import com.talvonix.base.ui.login.phone.PhoneNumberFragment;
import com.talvonix.base.ui.order.list.ActiveOrdersActivity;
import com.talvonix.base.ui.promocodes.PromocodesFragment;
import com.talvonix.base.ui.actions.ActionsFragment;
import com.talvonix.base.ui.promocode.PromocodeFragment;
import com.talvonix.base.ui.catalog3.SectionFragment;
import com.talvonix.base.ui.splash.SplashActivity;
import com.talvonix.base.ui.splash.SplashFragment;
import com.talvonix.base.ui.splash.SplashPresenterFactory;
import com.talvonix.base.ui.splash.SplashPresenterInjector;
import com.talvonix.base.ui.web.PageLoader;
import com.talvonix.base.ui.web.PageLoaderFactory;
import com.talvonix.base.ui.web.PageLoaderInjector;
import com.talvonix.base.ui.web.WebActivity;
import com.talvonix.base.ui.web.WebFragment;
import com.talvonix.base.ui.web.WebPresenterInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

// Application component: builds the activity and fragment subcomponents and injects their members.
public final class AppComponentImpl implements AppComponent {
	/**
	 * Providers of the sixteen fragment subcomponent builders. Every activity component below
	 * casts each one to a raw Provider and puts it into its fragment map under the matching
	 * fragment class. A new fragment screen therefore needs a field here and an entry in each of
	 * the four maps, or that fragment cannot be injected under the activities whose map lacks it.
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
	 * Shared services that every activity and presenter injection reads. appSettingsProvider
	 * supplies the RxBus used as event bus. okHttpClientProvider2 supplies the HTTP client.
	 * dataSourceProvider supplies the ApiService behind both repository types. repositoryProvider2
	 * supplies the AnalyticsTracker passed to setAnalyticsTracker. Each one is asked with get()
	 * only when inject runs, so a field that is still null at that point fails with a
	 * NullPointerException.
	 */
	private Provider<RxBus> appSettingsProvider;
	private Provider<OkHttpClient> okHttpClientProvider2;
	private Provider<ApiService> dataSourceProvider;
	private Provider<AnalyticsTracker> repositoryProvider2;
	/**
	 * Providers of the activity subcomponent builders, one per activity module, each typed by that
	 * module's builder class.
	 */
	private Provider<MainActivityModule.MainSubcomponentFactory.MainSubcomponentBuilder> mainActivityBuilderProvider;
	private Provider<CheckoutPaymentCardsActivityModule.CheckoutPaymentCardsSubcomponentFactory.CheckoutPaymentCardsSubcomponentBuilder> checkoutPaymentCardsActivityBuilderProvider;
	private Provider<SplashActivityModule.SplashSubcomponentFactory.SplashSubcomponentBuilder> splashActivityBuilderProvider;
	private Provider<FeedbackActivityModule.FeedbackSubcomponentFactory.FeedbackSubcomponentBuilder> feedbackActivityBuilderProvider;
	private Provider<GiftActivityModule.GiftSubcomponentFactory.GiftSubcomponentBuilder> giftActivityBuilderProvider;
	private Provider<PickupOrderDetailsActivityModule.PickupOrderDetailsSubcomponentFactory.PickupOrderDetailsSubcomponentBuilder> pickupOrderDetailsActivityBuilderProvider;
	private Provider<DeliveryOrderDetailsActivityModule.DeliveryOrderDetailsSubcomponentFactory.DeliveryOrderDetailsSubcomponentBuilder> deliveryOrderDetailsActivityBuilderProvider;
	private Provider<ActiveOrdersActivityModule.ActiveOrdersSubcomponentFactory.ActiveOrdersSubcomponentBuilder> activeOrdersActivityBuilderProvider;

	/**
	 * Holds the ActionsFragment that a subcomponent is built for. seedInstance must run before
	 * build; otherwise build throws IllegalStateException naming the fragment class.
	 */
	private final class ActionsFragmentSubcomponentBuilder extends ActionsFragmentModule.ActionsFragmentSubcomponent.Builder {
		private ActionsFragment seedInstance;

		/**
		 * The null check here catches only a seed that was never set. seedInstance already rejects
		 * null, so a seeded builder always passes.
		 */
		@Override
		public ActionsFragmentModule.ActionsFragmentSubcomponent build() {
			if (seedInstance == null) {
				throw new IllegalStateException(ActionsFragment.class.getCanonicalName() + " must be set");
			}
			return new ActionsFragmentSubcomponentImpl(this);
		}

		/**
		 * Preconditions.checkNotNull throws NullPointerException on null, so seedInstance(null)
		 * fails at once and the earlier seed is kept. Seeding twice keeps the last value.
		 */
		@Override
		public void seedInstance(ActionsFragment instance) {
			this.seedInstance = Preconditions.checkNotNull(instance);
		}
	}

	/**
	 * Follows the same seed-then-build contract as the ActionsFragment builder, here for
	 * BucketFragment, and returns a BucketFragmentSubcomponentImpl.
	 */
	private final class BucketFragmentSubcomponentBuilder extends BucketFragmentModule.BucketFragmentSubcomponent.Builder {
		private BucketFragment seedInstance;

		@Override
		public BucketFragmentModule.BucketFragmentSubcomponent build() {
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
	 * Stores the seed in a field named activity rather than seedInstance, but the contract is the
	 * same. Seed a non-null ActiveOrdersActivity first; build then returns an
	 * ActiveOrdersActivityComponentImpl, and without a seed it throws IllegalStateException.
	 */
	private final class ActiveOrdersActivityBuilder extends ActiveOrdersActivityModule.ActiveOrdersSubcomponentFactory.ActiveOrdersSubcomponentBuilder {
		private ActiveOrdersActivity activity;

		@Override
		public ActiveOrdersActivityModule.ActiveOrdersSubcomponentFactory build() {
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
	 * Same contract for BonusSpecialsActivity. A missing seed makes build throw
	 * IllegalStateException carrying the canonical class name followed by "must be set".
	 */
	private final class BonusSpecialsActivityBuilder extends BonusSpecialsActivityModule.BonusSpecialsSubcomponentFactory.BonusSpecialsSubcomponentBuilder {
		private BonusSpecialsActivity activity;

		@Override
		public BonusSpecialsActivityModule.BonusSpecialsSubcomponentFactory build() {
			if (activity == null) {
				throw new IllegalStateException(BonusSpecialsActivity.class.getCanonicalName() + " must be set");
			}
			return new BonusSpecialsActivityComponentImpl(this);
		}

		@Override
		public void seedInstance(BonusSpecialsActivity instance) {
			this.activity = Preconditions.checkNotNull(instance);
		}
	}

	/**
	 * Fills a CheckoutActivity and creates its CheckoutPresenter. It has no fields: every helper
	 * reaches the outer component's providers through AppComponentImpl.this, and each inject call
	 * builds its own maps and repositories.
	 */
	private final class CheckoutActivityComponentImpl implements CheckoutActivityModule.CheckoutSubcomponentFactory {

		private CheckoutActivityComponentImpl(CheckoutActivityBuilder builder) {
		}

		/**
		 * Builds a new map with sixteen entries, one per fragment class, each mapped to the
		 * provider of that fragment's subcomponent builder; newMapBuilder(16) presizes it for
		 * exactly these entries. The raw Provider casts are needed because Java generics do not
		 * accept a Provider of a specific builder type as Provider<AndroidInjector.Factory<?
		 * extends Fragment>>.
		 */
		private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
			return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(16)
					.put(WebFragment.class, (Provider) AppComponentImpl.this.webFragmentBuilderProvider)
					.put(BucketFragment.class, (Provider) AppComponentImpl.this.bucketFragmentBuilderProvider)
					.put(CheckoutFragment.class, (Provider) AppComponentImpl.this.checkoutFragmentBuilderProvider)
					.put(AddressSelectionFragment.class, (Provider) AppComponentImpl.this.addressSelectionFragmentBuilderProvider)
					.put(OrderSuccessFragment.class, (Provider) AppComponentImpl.this.orderSuccessFragmentBuilderProvider)
					.put(VerticalCatalogFragment.class, (Provider) AppComponentImpl.this.verticalCatalogFragmentBuilderProvider)
					.put(HorizontalCatalogFragment.class, (Provider) AppComponentImpl.this.horizontalCatalogFragmentBuilderProvider)
					.put(PhoneNumberFragment.class, (Provider) AppComponentImpl.this.phoneNumberFragmentBuilderProvider)
					.put(CodeVerificationFragment.class, (Provider) AppComponentImpl.this.codeVerificationFragmentBuilderProvider)
					.put(FavoriteFragment.class, (Provider) AppComponentImpl.this.favoriteFragmentBuilderProvider)
					.put(PromocodesFragment.class, (Provider) AppComponentImpl.this.promocodesFragmentBuilderProvider)
					.put(ActionsFragment.class, (Provider) AppComponentImpl.this.actionsFragmentBuilderProvider)
					.put(PromocodeFragment.class, (Provider) AppComponentImpl.this.promocodeFragmentBuilderProvider)
					.put(PickupAddressFragment.class, (Provider) AppComponentImpl.this.pickupAddressFragmentBuilderProvider)
					.put(AddressListFragment.class, (Provider) AppComponentImpl.this.addressListFragmentBuilderProvider)
					.put(SectionFragment.class, (Provider) AppComponentImpl.this.sectionFragmentBuilderProvider)
					.build();
		}

		/**
		 * Wraps a freshly built map in a new DispatchingAndroidInjector on every call. Dispatch
		 * looks up the fragment's class, so a fragment type is injected only if its exact class is
		 * a key in the map above.
		 */
		private DispatchingAndroidInjector<Fragment> fragmentInjectorProvider() {
			return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
		}

		/**
		 * Creates a new AppRepository on every call from the ApiService, the analyticsTracker()
		 * result and the RxBus. inject(CheckoutActivity) calls it twice, once for the activity's
		 * data manager and once during presenter setup, so the activity and its presenter hold two
		 * separate AppRepository objects.
		 */
		private AppRepository createOrderRepository() {
			return new AppRepository(AppComponentImpl.this.dataSourceProvider.get(), AppComponentImpl.this.analyticsTracker(), AppComponentImpl.this.appSettingsProvider.get());
		}

		/**
		 * Creates a new ApiRepository on every call, passing the HTTP client in addition to the
		 * three AppRepository arguments. In this component only presenter setup uses it.
		 */
		private ApiRepository createCartRepository() {
			return new ApiRepository(AppComponentImpl.this.dataSourceProvider.get(), AppComponentImpl.this.analyticsTracker(), AppComponentImpl.this.appSettingsProvider.get(), AppComponentImpl.this.okHttpClientProvider2.get());
		}

		/**
		 * Returns a CheckoutPresenter, despite the method name. The factory's create() result goes
		 * through injectCheckoutFragment, so the presenter is fully filled before anyone receives
		 * it.
		 */
		private CheckoutPresenter createCheckoutFragment() {
			return injectCheckoutFragment(CheckoutPresenter_Factory.create());
		}

		/**
		 * The entry point for the activity. The returned instance is dropped because injection
		 * changes the activity in place.
		 */
		@Override
		public void inject(CheckoutActivity activity) {
			injectCheckoutActivity(activity);
		}

		/**
		 * Sets the four presenter services through PresenterInjector: the preference helper, a
		 * fresh AppRepository, the RxBus and a fresh ApiRepository. One call makes two repository
		 * constructions, two dataSourceProvider.get() calls and three appSettingsProvider.get()
		 * calls: one in each repository and one for setRxEventBus.
		 */
		private CheckoutPresenter injectCheckoutFragment(CheckoutPresenter instance) {
			PresenterInjector.setPreferenceHelper(instance, AppComponentImpl.this.analyticsTracker());
			PresenterInjector.setDataManager(instance, createOrderRepository());
			PresenterInjector.setRxEventBus(instance, AppComponentImpl.this.appSettingsProvider.get());
			PresenterInjector.setOkHttpManager(instance, createCartRepository());
			return instance;
		}

		/**
		 * Fills the base activity fields through ActivityInjector first, then the
		 * checkout-specific presenter and event bus. Counting through one call,
		 * appSettingsProvider.get() runs six times: setRxEventBus, the activity's AppRepository,
		 * three times inside presenter setup, and injectEventBus. Whether these are one object
		 * depends on that provider.
		 */
		private CheckoutActivity injectCheckoutActivity(CheckoutActivity instance) {
			// The support fragment injector comes from this component's own map. The framework
			// fragment injector on the next line comes from the outer component instead.
			ActivityInjector.setSupportFragmentInjector(instance, fragmentInjectorProvider());
			ActivityInjector.setFragmentInjector(instance, AppComponentImpl.this.fragmentInjector());
			ActivityInjector.setRxEventBus(instance, AppComponentImpl.this.appSettingsProvider.get());
			ActivityInjector.setErrorManager(instance, AppComponentImpl.this.provideRepository());
			ActivityInjector.setDataManager(instance, createOrderRepository());
			ActivityInjector.setPreferencesHelper(instance, AppComponentImpl.this.analyticsTracker());
			ActivityInjector.setAnalyticsTracker(instance, AppComponentImpl.this.repositoryProvider2.get());
			// The presenter is created and fully filled before the activity receives it, so the
			// activity never holds a partly injected presenter.
			CheckoutActivityInjector.injectPresenter(instance, createCheckoutFragment());
			// Sets the RxBus a second time, through the checkout-specific injector, in addition to
			// the base setRxEventBus above.
			CheckoutActivityInjector.injectEventBus(instance, AppComponentImpl.this.appSettingsProvider.get());
			return instance;
		}
	}

	/**
	 * Seeds the CheckoutActivity. build returns a CheckoutActivityComponentImpl, or throws
	 * IllegalStateException if no activity was seeded.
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
	 * Has the same structure as the checkout component. Its presenter is a PageLoader, which also
	 * receives the HTTP client directly.
	 */
	private final class WebActivityComponentImpl implements WebActivityModule.WebSubcomponentFactory {

		private WebActivityComponentImpl(WebActivityBuilder builder) {
		}

		/**
		 * Builds the same sixteen-entry fragment map as the checkout component. Both maps are
		 * written out separately, so a change to one does not reach the other.
		 */
		private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
			return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(16)
					.put(WebFragment.class, (Provider) AppComponentImpl.this.webFragmentBuilderProvider)
					.put(BucketFragment.class, (Provider) AppComponentImpl.this.bucketFragmentBuilderProvider)
					.put(CheckoutFragment.class, (Provider) AppComponentImpl.this.checkoutFragmentBuilderProvider)
					.put(AddressSelectionFragment.class, (Provider) AppComponentImpl.this.addressSelectionFragmentBuilderProvider)
					.put(OrderSuccessFragment.class, (Provider) AppComponentImpl.this.orderSuccessFragmentBuilderProvider)
					.put(VerticalCatalogFragment.class, (Provider) AppComponentImpl.this.verticalCatalogFragmentBuilderProvider)
					.put(HorizontalCatalogFragment.class, (Provider) AppComponentImpl.this.horizontalCatalogFragmentBuilderProvider)
					.put(PhoneNumberFragment.class, (Provider) AppComponentImpl.this.phoneNumberFragmentBuilderProvider)
					.put(CodeVerificationFragment.class, (Provider) AppComponentImpl.this.codeVerificationFragmentBuilderProvider)
					.put(FavoriteFragment.class, (Provider) AppComponentImpl.this.favoriteFragmentBuilderProvider)
					.put(PromocodesFragment.class, (Provider) AppComponentImpl.this.promocodesFragmentBuilderProvider)
					.put(ActionsFragment.class, (Provider) AppComponentImpl.this.actionsFragmentBuilderProvider)
					.put(PromocodeFragment.class, (Provider) AppComponentImpl.this.promocodeFragmentBuilderProvider)
					.put(PickupAddressFragment.class, (Provider) AppComponentImpl.this.pickupAddressFragmentBuilderProvider)
					.put(AddressListFragment.class, (Provider) AppComponentImpl.this.addressListFragmentBuilderProvider)
					.put(SectionFragment.class, (Provider) AppComponentImpl.this.sectionFragmentBuilderProvider)
					.build();
		}

		/**
		 * As in checkout, each call returns a new injector over a new map.
		 */
		private DispatchingAndroidInjector<Fragment> fragmentInjectorProvider() {
			return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
		}

		/**
		 * Creates a new AppRepository per call. The activity and its PageLoader each receive their
		 * own instance.
		 */
		private AppRepository createOrderRepository() {
			return new AppRepository(AppComponentImpl.this.dataSourceProvider.get(), AppComponentImpl.this.analyticsTracker(), AppComponentImpl.this.appSettingsProvider.get());
		}

		/**
		 * Creates a new ApiRepository per call. Only the PageLoader receives one.
		 */
		private ApiRepository createCartRepository() {
			return new ApiRepository(AppComponentImpl.this.dataSourceProvider.get(), AppComponentImpl.this.analyticsTracker(), AppComponentImpl.this.appSettingsProvider.get(), AppComponentImpl.this.okHttpClientProvider2.get());
		}

		/**
		 * Takes a PageLoader from PageLoaderFactory.create() and returns it only after
		 * injectWebFragment has filled it.
		 */
		private PageLoader createWebFragment() {
			return injectWebFragment(PageLoaderFactory.create());
		}

		@Override
		public void inject(WebActivity activity) {
			injectWebActivity(activity);
		}

		/**
		 * Besides the four shared presenter services, the PageLoader gets the OkHttpClient through
		 * PageLoaderInjector.injectClient. That makes two okHttpClientProvider2.get() calls per
		 * PageLoader: one inside createCartRepository and one here.
		 */
		private PageLoader injectWebFragment(PageLoader instance) {
			PresenterInjector.setPreferenceHelper(instance, AppComponentImpl.this.analyticsTracker());
			PresenterInjector.setDataManager(instance, createOrderRepository());
			PresenterInjector.setRxEventBus(instance, AppComponentImpl.this.appSettingsProvider.get());
			PresenterInjector.setOkHttpManager(instance, createCartRepository());
			PageLoaderInjector.injectClient(instance, AppComponentImpl.this.okHttpClientProvider2.get());
			return instance;
		}

		/**
		 * Fills the base activity fields as checkout does, then sets the PageLoader through
		 * WebPresenterInjector. Unlike checkout, there is no second event bus injection.
		 */
		private WebActivity injectWebActivity(WebActivity instance) {
			ActivityInjector.setSupportFragmentInjector(instance, fragmentInjectorProvider());
			ActivityInjector.setFragmentInjector(instance, AppComponentImpl.this.fragmentInjector());
			ActivityInjector.setRxEventBus(instance, AppComponentImpl.this.appSettingsProvider.get());
			ActivityInjector.setErrorManager(instance, AppComponentImpl.this.provideRepository());
			ActivityInjector.setDataManager(instance, createOrderRepository());
			ActivityInjector.setPreferencesHelper(instance, AppComponentImpl.this.analyticsTracker());
			ActivityInjector.setAnalyticsTracker(instance, AppComponentImpl.this.repositoryProvider2.get());
			WebPresenterInjector.setPresenter(instance, createWebFragment());
			return instance;
		}
	}

	/**
	 * Seeds the WebActivity. build throws IllegalStateException if none was seeded, and otherwise
	 * returns a WebActivityComponentImpl.
	 */
	private final class WebActivityBuilder extends WebActivityModule.WebSubcomponentFactory.WebSubcomponentBuilder {
		private WebActivity seedInstance;

		@Override
		public WebActivityModule.WebSubcomponentFactory build() {
			if (seedInstance == null) {
				throw new IllegalStateException(WebActivity.class.getCanonicalName() + " must be set");
			}
			return new WebActivityComponentImpl(this);
		}

		@Override
		public void seedInstance(WebActivity instance) {
			this.seedInstance = Preconditions.checkNotNull(instance);
		}
	}

	/**
	 * Follows the checkout pattern, using a FeedbackPresenter from
	 * FeedbackPresenter_Factory.create(). The only activity-specific step is
	 * FeedbackInjector.injectPresenter.
	 */
	private final class FeedbackActivityComponentImpl implements FeedbackActivityModule.FeedbackSubcomponentFactory {

		private FeedbackActivityComponentImpl(FeedbackActivityBuilder builder) {
		}

		/**
		 * The same sixteen fragment classes and providers as the other activity maps, rebuilt on
		 * every call.
		 */
		private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
			return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(16)
					.put(WebFragment.class, (Provider) AppComponentImpl.this.webFragmentBuilderProvider)
					.put(BucketFragment.class, (Provider) AppComponentImpl.this.bucketFragmentBuilderProvider)
					.put(CheckoutFragment.class, (Provider) AppComponentImpl.this.checkoutFragmentBuilderProvider)
					.put(AddressSelectionFragment.class, (Provider) AppComponentImpl.this.addressSelectionFragmentBuilderProvider)
					.put(OrderSuccessFragment.class, (Provider) AppComponentImpl.this.orderSuccessFragmentBuilderProvider)
					.put(VerticalCatalogFragment.class, (Provider) AppComponentImpl.this.verticalCatalogFragmentBuilderProvider)
					.put(HorizontalCatalogFragment.class, (Provider) AppComponentImpl.this.horizontalCatalogFragmentBuilderProvider)
					.put(PhoneNumberFragment.class, (Provider) AppComponentImpl.this.phoneNumberFragmentBuilderProvider)
					.put(CodeVerificationFragment.class, (Provider) AppComponentImpl.this.codeVerificationFragmentBuilderProvider)
					.put(FavoriteFragment.class, (Provider) AppComponentImpl.this.favoriteFragmentBuilderProvider)
					.put(PromocodesFragment.class, (Provider) AppComponentImpl.this.promocodesFragmentBuilderProvider)
					.put(ActionsFragment.class, (Provider) AppComponentImpl.this.actionsFragmentBuilderProvider)
					.put(PromocodeFragment.class, (Provider) AppComponentImpl.this.promocodeFragmentBuilderProvider)
					.put(PickupAddressFragment.class, (Provider) AppComponentImpl.this.pickupAddressFragmentBuilderProvider)
					.put(AddressListFragment.class, (Provider) AppComponentImpl.this.addressListFragmentBuilderProvider)
					.put(SectionFragment.class, (Provider) AppComponentImpl.this.sectionFragmentBuilderProvider)
					.build();
		}

		private DispatchingAndroidInjector<Fragment> fragmentInjectorProvider() {
			return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
		}

		/**
		 * A new AppRepository per call, as in the other components.
		 */
		private AppRepository createOrderRepository() {
			return new AppRepository(AppComponentImpl.this.dataSourceProvider.get(), AppComponentImpl.this.analyticsTracker(), AppComponentImpl.this.appSettingsProvider.get());
		}

		private ApiRepository createCartRepository() {
			return new ApiRepository(AppComponentImpl.this.dataSourceProvider.get(), AppComponentImpl.this.analyticsTracker(), AppComponentImpl.this.appSettingsProvider.get(), AppComponentImpl.this.okHttpClientProvider2.get());
		}

		/**
		 * Returns a FeedbackPresenter from its factory, already passed through
		 * injectFeedbackFragment.
		 */
		private FeedbackPresenter createFeedbackFragment() {
			return injectFeedbackFragment(FeedbackPresenter_Factory.create());
		}

		@Override
		public void inject(FeedbackActivity activity) {
			injectFeedbackActivity(activity);
		}

		/**
		 * Sets the same four presenter services as checkout, each repository newly created for
		 * this presenter.
		 */
		private FeedbackPresenter injectFeedbackFragment(FeedbackPresenter instance) {
			PresenterInjector.setPreferenceHelper(instance, AppComponentImpl.this.analyticsTracker());
			PresenterInjector.setDataManager(instance, createOrderRepository());
			PresenterInjector.setRxEventBus(instance, AppComponentImpl.this.appSettingsProvider.get());
			PresenterInjector.setOkHttpManager(instance, createCartRepository());
			return instance;
		}

		/**
		 * Fills the base fields through ActivityInjector, then the presenter. The presenter gets
		 * its own AppRepository separate from the activity's, since createOrderRepository runs
		 * once here and once during presenter setup.
		 */
		private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
			ActivityInjector.setSupportFragmentInjector(instance, fragmentInjectorProvider());
			ActivityInjector.setFragmentInjector(instance, AppComponentImpl.this.fragmentInjector());
			ActivityInjector.setRxEventBus(instance, AppComponentImpl.this.appSettingsProvider.get());
			ActivityInjector.setErrorManager(instance, AppComponentImpl.this.provideRepository());
			ActivityInjector.setDataManager(instance, createOrderRepository());
			ActivityInjector.setPreferencesHelper(instance, AppComponentImpl.this.analyticsTracker());
			ActivityInjector.setAnalyticsTracker(instance, AppComponentImpl.this.repositoryProvider2.get());
			FeedbackInjector.injectPresenter(instance, createFeedbackFragment());
			return instance;
		}
	}

	/**
	 * Seeds the FeedbackActivity and returns a FeedbackActivityComponentImpl from build. A builder
	 * without a seed throws IllegalStateException.
	 */
	private final class FeedbackActivityBuilder extends FeedbackActivityModule.FeedbackSubcomponentFactory.FeedbackSubcomponentBuilder {
		private FeedbackActivity seedInstance;

		@Override
		public FeedbackActivityModule.FeedbackSubcomponentFactory build() {
			if (seedInstance == null) {
				throw new IllegalStateException(FeedbackActivity.class.getCanonicalName() + " must be set");
			}
			return new FeedbackActivityComponentImpl(this);
		}

		@Override
		public void seedInstance(FeedbackActivity instance) {
			this.seedInstance = Preconditions.checkNotNull(instance);
		}
	}

	/**
	 * Follows the same pattern for the splash screen. The object passed as presenter has type
	 * SplashFragment and comes from SplashPresenterFactory.create().
	 */
	private final class SplashActivityComponentImpl implements SplashActivityModule.SplashSubcomponentFactory {

		private SplashActivityComponentImpl(SplashBuilder builder) {
		}

		/**
		 * The same sixteen-entry class-to-builder map, so the splash activity can inject any of
		 * these fragment types.
		 */
		private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
			return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(16)
					.put(WebFragment.class, (Provider) AppComponentImpl.this.webFragmentBuilderProvider)
					.put(BucketFragment.class, (Provider) AppComponentImpl.this.bucketFragmentBuilderProvider)
					.put(CheckoutFragment.class, (Provider) AppComponentImpl.this.checkoutFragmentBuilderProvider)
					.put(AddressSelectionFragment.class, (Provider) AppComponentImpl.this.addressSelectionFragmentBuilderProvider)
					.put(OrderSuccessFragment.class, (Provider) AppComponentImpl.this.orderSuccessFragmentBuilderProvider)
					.put(VerticalCatalogFragment.class, (Provider) AppComponentImpl.this.verticalCatalogFragmentBuilderProvider)
					.put(HorizontalCatalogFragment.class, (Provider) AppComponentImpl.this.horizontalCatalogFragmentBuilderProvider)
					.put(PhoneNumberFragment.class, (Provider) AppComponentImpl.this.phoneNumberFragmentBuilderProvider)
					.put(CodeVerificationFragment.class, (Provider) AppComponentImpl.this.codeVerificationFragmentBuilderProvider)
					.put(FavoriteFragment.class, (Provider) AppComponentImpl.this.favoriteFragmentBuilderProvider)
					.put(PromocodesFragment.class, (Provider) AppComponentImpl.this.promocodesFragmentBuilderProvider)
					.put(ActionsFragment.class, (Provider) AppComponentImpl.this.actionsFragmentBuilderProvider)
					.put(PromocodeFragment.class, (Provider) AppComponentImpl.this.promocodeFragmentBuilderProvider)
					.put(PickupAddressFragment.class, (Provider) AppComponentImpl.this.pickupAddressFragmentBuilderProvider)
					.put(AddressListFragment.class, (Provider) AppComponentImpl.this.addressListFragmentBuilderProvider)
					.put(SectionFragment.class, (Provider) AppComponentImpl.this.sectionFragmentBuilderProvider)
					.build();
		}

		private DispatchingAndroidInjector<Fragment> fragmentInjectorProvider() {
			return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
		}

		/**
		 * A new AppRepository per call, built from the ApiService, analyticsTracker() and the
		 * RxBus.
		 */
		private AppRepository createOrderRepository() {
			return new AppRepository(AppComponentImpl.this.dataSourceProvider.get(), AppComponentImpl.this.analyticsTracker(), AppComponentImpl.this.appSettingsProvider.get());
		}

		/**
		 * A new ApiRepository per call, which also takes the HTTP client.
		 */
		private ApiRepository createCartRepository() {
			return new ApiRepository(AppComponentImpl.this.dataSourceProvider.get(), AppComponentImpl.this.analyticsTracker(), AppComponentImpl.this.appSettingsProvider.get(), AppComponentImpl.this.okHttpClientProvider2.get());
		}

		/**
		 * Returns a SplashFragment from its factory after injectSplashFragment has set its
		 * services.
		 */
		private SplashFragment createSplashFragment() {
			return injectSplashFragment(SplashPresenterFactory.create());
		}

		@Override
		public void inject(SplashActivity activity) {
			injectSplashActivity(activity);
		}

		/**
		 * Sets the four presenter services through PresenterInjector, creating one AppRepository
		 * and one ApiRepository for this object.
		 */
		private SplashFragment injectSplashFragment(SplashFragment instance) {
			PresenterInjector.setPreferenceHelper(instance, AppComponentImpl.this.analyticsTracker());
			PresenterInjector.setDataManager(instance, createOrderRepository());
			PresenterInjector.setRxEventBus(instance, AppComponentImpl.this.appSettingsProvider.get());
			PresenterInjector.setOkHttpManager(instance, createCartRepository());
			return instance;
		}

		/**
		 * Fills the base activity fields, then sets the splash presenter. As in the other
		 * components, the activity's AppRepository is a different object from the one given to the
		 * presenter.
		 */
		private SplashActivity injectSplashActivity(SplashActivity instance) {
			ActivityInjector.setSupportFragmentInjector(instance, fragmentInjectorProvider());
			ActivityInjector.setFragmentInjector(instance, AppComponentImpl.this.fragmentInjector());
			ActivityInjector.setRxEventBus(instance, AppComponentImpl.this.appSettingsProvider.get());
			ActivityInjector.setErrorManager(instance, AppComponentImpl.this.provideRepository());
			ActivityInjector.setDataManager(instance, createOrderRepository());
			ActivityInjector.setPreferencesHelper(instance, AppComponentImpl.this.analyticsTracker());
			ActivityInjector.setAnalyticsTracker(instance, AppComponentImpl.this.repositoryProvider2.get());
			SplashPresenterInjector.setPresenter(instance, createSplashFragment());
			return instance;
		}
	}
}
