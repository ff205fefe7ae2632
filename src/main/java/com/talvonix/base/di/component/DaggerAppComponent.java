/*
 * Connects Android screens to their dependencies. For each screen type, a builder takes the screen
 * instance and produces a subcomponent whose inject method fills that screen's fields. Builders
 * and subcomponents are inner classes, so they read the outer component's provider fields and call
 * its preferenceStore(), errorPresenter() and fragmentInjector() directly. During injection, an
 * activity subcomponent maps sixteen fragment classes to builder providers, wraps that map in a
 * DispatchingAndroidInjector, and passes it to the activity along with the RxBus, repositories and
 * tracker. Screens with a presenter have it created and fully injected first, then handed to the
 * activity. Each builder shown requires a non-null seedInstance before build() succeeds.
 */
package com.talvonix.base.di.component;

import android.support.v4.app.Fragment;
import com.talvonix.base.data.api.ApiService;
import com.talvonix.base.data.common.AnalyticsTracker;
import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.di.module.ActionsFragmentModule;
import com.talvonix.base.di.module.ActiveOrdersActivityModule;
import com.talvonix.base.di.module.AddressListFragmentModule;
import com.talvonix.base.di.module.AddressSelectionFragmentModule;
import com.talvonix.base.injection.BonusPaymentActivityModule;
import com.talvonix.base.injection.BonusSpecialsActivityModule;
import com.talvonix.base.di.module.BucketFragmentModule;
import com.talvonix.base.injection.CheckoutAddAddressActivityModule;
import com.talvonix.base.di.module.CheckoutFragmentModule;
import com.talvonix.base.injection.CheckoutPaymentCardsActivityModule;
import com.talvonix.base.injection.CheckoutTimeActivityModule;
import com.talvonix.base.di.module.CodeVerificationFragmentModule;
import com.talvonix.base.injection.DeliveryOrderDetailsActivityModule;
import com.talvonix.base.injection.DeliveryTypeActivityModule;
import com.talvonix.base.di.module.FavoriteFragmentModule;
import com.talvonix.base.injection.FeedbackActivityModule;
import com.talvonix.base.injection.GiftActivityModule;
import com.talvonix.base.di.module.HorizontalCatalogFragmentModule;
import com.talvonix.base.injection.LoginActivityModule;
import com.talvonix.base.injection.MainActivityModule;
import com.talvonix.base.di.module.OrderSuccessFragmentModule;
import com.talvonix.base.di.module.PhoneNumberFragmentModule;
import com.talvonix.base.di.module.PickupAddressFragmentModule;
import com.talvonix.base.di.module.PromocodeFragmentModule;
import com.talvonix.base.di.module.PromocodesFragmentModule;
import com.talvonix.base.di.module.SectionFragmentModule;
import com.talvonix.base.injection.SelectCityActivityModule;
import com.talvonix.base.injection.SplashActivityModule;
import com.talvonix.base.di.module.VerticalCatalogFragmentModule;
import com.talvonix.base.di.module.WebFragmentModule;
import com.talvonix.base.ui.common.ActivityInjector;
import com.talvonix.base.ui.base.presenter.PresenterInjector;
import com.talvonix.base.ui.catalog.bucket.HorizontalCatalogFragment;
import com.talvonix.base.ui.catalog.items.VerticalCatalogFragment;
import com.talvonix.base.ui.catalog2.FavoriteFragment;
import com.talvonix.base.ui.catalog3.SectionFragment;
import com.talvonix.base.ui.checkout.address.AddressSelectionFragment;
import com.talvonix.base.ui.checkout.address.add.AddAddressPresenter;
import com.talvonix.base.ui.checkout.address.add.AddAddressPresenterInjector;
import com.talvonix.base.ui.checkout.address.add.AddAddressPresenter_Factory;
import com.talvonix.base.ui.checkout.address.add.CheckoutAddAddressActivity;
import com.talvonix.base.ui.checkout.address.list.AddressListFragment;
import com.talvonix.base.ui.checkout.address.pickup.PickupAddressFragment;
import com.talvonix.base.ui.checkout.bucket.BucketFragment;
import com.talvonix.base.ui.checkout.navigation.CheckoutFragment;
import com.talvonix.base.ui.checkout.specials.BonusSpecialsActivity;
import com.talvonix.base.ui.checkout.success.OrderSuccessFragment;
import com.talvonix.base.ui.checkout.time.CheckoutTimeActivity;
import com.talvonix.base.ui.checkout.time.CheckoutTimeActivityInjector;
import com.talvonix.base.ui.checkout.time.CheckoutTimePresenter;
import com.talvonix.base.ui.checkout.time.CheckoutTimePresenterFactory;
import com.talvonix.base.ui.city.CityListAdapter;
import com.talvonix.base.ui.city.SelectCityActivity;
import com.talvonix.base.ui.city.SelectCityActivityInjector;
import com.talvonix.base.ui.city.SelectCityPresenter;
import com.talvonix.base.ui.city.SelectCityPresenterFactory;
import com.talvonix.base.ui.gift.GiftActivity;
import com.talvonix.base.ui.login.LoginActivity;
import com.talvonix.base.ui.login.code.CodeVerificationFragment;
import com.talvonix.base.ui.login.phone.PhoneNumberFragment;
import com.talvonix.base.ui.order.list.ActiveOrdersActivity;
import com.talvonix.base.ui.promocodes.PromocodesFragment;
import com.talvonix.base.ui.actions.ActionsFragment;
import com.talvonix.base.ui.promocode.PromocodeFragment;
import com.talvonix.base.ui.web.WebFragment;
import com.talvonix.base.util.RxBus;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;

// Generated application component: subcomponent builders and subcomponents for several
// screens, each injecting its activity and presenter.
public final class DaggerAppComponent implements AppComponent {
	/**
	 * Builder provider for WebFragment subcomponents. Each activity subcomponent reads this field
	 * whenever it assembles its fragment injector map, so that map holds whatever the field refers
	 * to at injection time, not at subcomponent creation.
	 */
	private Provider<WebFragmentModule.WebFragmentSubcomponent.Builder> webFragmentSubcomponentBuilderProvider;

	/**
	 * Read only inside the supportFragmentInjectorFactories methods shown here, where it is stored
	 * under BucketFragment.class, like the other fragment builder providers in this group.
	 */
	private Provider<BucketFragmentModule.BucketFragmentSubcomponent.Builder> bucketFragmentSubcomponentBuilderProvider;

	/**
	 * Stored under CheckoutFragment.class in each activity's fragment injector map.
	 */
	private Provider<CheckoutFragmentModule.CheckoutFragmentSubcomponent.Builder> checkoutFragmentSubcomponentBuilderProvider;

	/**
	 * Stored under AddressSelectionFragment.class in each activity's fragment injector map.
	 */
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

	/**
	 * The last of the sixteen fragment builder providers; each activity map's put chain ends with
	 * it before build().
	 */
	private Provider<SectionFragmentModule.SectionFragmentSubcomponent.Builder> sectionFragmentSubcomponentBuilderProvider;

	/**
	 * get() is called once per injection target, so an activity and its presenter each receive
	 * whatever this provider returns on that call.
	 */
	private Provider<RxBus> rxBusProvider;

	/**
	 * Its get() result is the fourth constructor argument of every AppRepository created by the
	 * subcomponents below.
	 */
	private Provider<okhttp3.x> okHttpClientProvider;

	/**
	 * Feeds both ApiRepository and AppRepository construction; each repository built calls get()
	 * on it afresh.
	 */
	private Provider<ApiService> apiServiceProvider;

	/**
	 * Its get() result is handed to every activity injected here through
	 * ActivityInjector.injectAnalyticsTracker.
	 */
	private Provider<AnalyticsTracker> analyticsTrackerProvider;

	private Provider<MainActivityModule.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

	private Provider<CheckoutPaymentCardsActivityModule.CheckoutPaymentCardsActivitySubcomponent.Builder> checkoutPaymentCardsActivitySubcomponentBuilderProvider;

	private Provider<SplashActivityModule.SplashActivitySubcomponent.Builder> splashActivitySubcomponentBuilderProvider;

	private Provider<FeedbackActivityModule.FeedbackActivitySubcomponent.Builder> feedbackActivitySubcomponentBuilderProvider;

	private Provider<BonusPaymentActivityModule.BonusPaymentActivitySubcomponent.Builder> bonusPaymentActivitySubcomponentBuilderProvider;

	private Provider<BonusSpecialsActivityModule.BonusSpecialsActivitySubcomponent.Builder> bonusSpecialsActivitySubcomponentBuilderProvider;

	private Provider<DeliveryTypeActivityModule.DeliveryTypeActivitySubcomponent.Builder> deliveryTypeActivitySubcomponentBuilderProvider;

	private Provider<DeliveryOrderDetailsActivityModule.DeliveryOrderDetailsActivitySubcomponent.Builder> deliveryOrderDetailsActivitySubcomponentBuilderProvider;

	/**
	 * Holds the ActionsFragment a subcomponent is being built for; build() will not succeed until
	 * seedInstance has stored a non-null value.
	 */
	private final class ActionsFragmentSubcomponentBuilder extends ActionsFragmentModule.ActionsFragmentSubcomponent.Builder {
		private ActionsFragment seedInstance;

		@Override
		public ActionsFragmentModule.ActionsFragmentSubcomponent build() {
			// Calling build() without a prior seedInstance fails at once, with a message made of
			// the fragment's canonical class name followed by " must be set".
			if (seedInstance == null) {
				throw new IllegalStateException(ActionsFragment.class.getCanonicalName() + " must be set");
			}
			// The subcomponent constructor receives this builder, so the seed only has to exist
			// for the check above to pass.
			return new DaggerAppComponent.ActionsFragmentSubcomponentImpl(this);
		}

		@Override
		public void seedInstance(ActionsFragment instance) {
			// checkNotNull throws on a null argument, so a null is rejected here rather than
			// surfacing later as the build-time IllegalStateException.
			seedInstance = Preconditions.checkNotNull(instance);
		}
	}

	/**
	 * Same contract as the other builders: seedInstance first, then build(); calling them in the
	 * other order throws.
	 */
	private final class BucketFragmentSubcomponentBuilder extends BucketFragmentModule.BucketFragmentSubcomponent.Builder {
		private BucketFragment seedInstance;

		@Override
		public BucketFragmentModule.BucketFragmentSubcomponent build() {
			// Guards against build() being called without any BucketFragment having been seeded.
			if (seedInstance == null) {
				throw new IllegalStateException(BucketFragment.class.getCanonicalName()
						+ " must be set");
			}
			return new BucketFragmentSubcomponentImpl(this);
		}

		@Override
		public void seedInstance(BucketFragment instance) {
			// A null fragment is rejected immediately; a second call simply replaces the stored
			// instance.
			seedInstance = Preconditions.checkNotNull(instance);
		}
	}

	/**
	 * Builder for the active-orders screen; it stores the activity only so build() can confirm one
	 * was supplied.
	 */
	private final class ActiveOrdersActivitySubcomponentBuilder
			extends ActiveOrdersActivityModule.ActiveOrdersActivitySubcomponent.Builder {
		private ActiveOrdersActivity seedInstance;

		@Override
		public ActiveOrdersActivityModule.ActiveOrdersActivitySubcomponent build() {
			// A missing seed turns into an IllegalStateException naming ActiveOrdersActivity.
			if (seedInstance == null) {
				throw new IllegalStateException(ActiveOrdersActivity.class.getCanonicalName() + " must be set");
			}
			return new ActiveOrdersActivitySubcomponentImpl(this);
		}

		@Override
		public void seedInstance(ActiveOrdersActivity activity) {
			// The non-null check keeps the field either unset or holding a real activity, which is
			// what build() tests.
			seedInstance = Preconditions.checkNotNull(activity);
		}
	}

	/**
	 * Builder for the bonus specials screen, with the usual seed-then-build order.
	 */
	private final class BonusSpecialsActivitySubcomponentBuilder
			extends BonusSpecialsActivityModule.BonusSpecialsActivitySubcomponent.Builder {
		private BonusSpecialsActivity seedInstance;

		@Override
		public BonusSpecialsActivityModule.BonusSpecialsActivitySubcomponent build() {
			// Fails fast if build() runs before the activity is seeded.
			if (seedInstance == null) {
				throw new IllegalStateException(BonusSpecialsActivity.class.getCanonicalName() + " must be set");
			}
			return new BonusSpecialsActivitySubcomponentImpl(this);
		}

		@Override
		public void seedInstance(BonusSpecialsActivity activity) {
			// Null is rejected here, so build() only ever sees null when seedInstance was never
			// called.
			seedInstance = Preconditions.checkNotNull(activity);
		}
	}

	/**
	 * Builder for the gift screen; the seeded activity is checked but not otherwise read in
	 * build().
	 */
	private final class GiftActivitySubcomponentBuilder extends GiftActivityModule.GiftActivitySubcomponent.Builder {
		private GiftActivity seedInstance;

		@Override
		public GiftActivityModule.GiftActivitySubcomponent build() {
			// Same failure mode as the other builders: IllegalStateException with the class name
			// when unseeded.
			if (seedInstance == null) {
				throw new IllegalStateException(GiftActivity.class.getCanonicalName() + " must be set");
			}
			return new GiftActivitySubcomponentImpl(this);
		}

		@Override
		public void seedInstance(GiftActivity activity) {
			// Rejects null so that the build-time check is the only path by which an unseeded
			// builder is reported.
			seedInstance = Preconditions.checkNotNull(activity);
		}
	}

	/**
	 * Injects only the fields every activity here receives through ActivityInjector; no presenter
	 * is created for the login screen.
	 */
	private final class LoginActivitySubcomponentImpl implements LoginActivityModule.LoginActivitySubcomponent {
		private LoginActivitySubcomponentImpl(LoginActivitySubcomponentBuilder builder) {}

		@SuppressWarnings({ "unchecked", "rawtypes" })
		private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> supportFragmentInjectorFactories() {
			return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(16)
					.put(WebFragment.class, (Provider) DaggerAppComponent.this.webFragmentSubcomponentBuilderProvider)
					.put(BucketFragment.class, (Provider) DaggerAppComponent.this.bucketFragmentSubcomponentBuilderProvider)
					.put(CheckoutFragment.class, (Provider) DaggerAppComponent.this.checkoutFragmentSubcomponentBuilderProvider)
					.put(AddressSelectionFragment.class, (Provider) DaggerAppComponent.this.addressSelectionFragmentSubcomponentBuilderProvider)
					.put(OrderSuccessFragment.class, (Provider) DaggerAppComponent.this.orderSuccessFragmentSubcomponentBuilderProvider)
					.put(VerticalCatalogFragment.class, (Provider) DaggerAppComponent.this.verticalCatalogFragmentSubcomponentBuilderProvider)
					.put(HorizontalCatalogFragment.class, (Provider) DaggerAppComponent.this.horizontalCatalogFragmentSubcomponentBuilderProvider)
					.put(PhoneNumberFragment.class, (Provider) DaggerAppComponent.this.phoneNumberFragmentSubcomponentBuilderProvider)
					.put(CodeVerificationFragment.class, (Provider) DaggerAppComponent.this.codeVerificationFragmentSubcomponentBuilderProvider)
					.put(FavoriteFragment.class, (Provider) DaggerAppComponent.this.favoriteFragmentSubcomponentBuilderProvider).put(PromocodesFragment.class, (Provider) DaggerAppComponent.this.promocodesFragmentSubcomponentBuilderProvider)
					.put(ActionsFragment.class, (Provider) DaggerAppComponent.this.actionsFragmentSubcomponentBuilderProvider).put(PromocodeFragment.class, (Provider) DaggerAppComponent.this.promocodeFragmentSubcomponentBuilderProvider)
					.put(PickupAddressFragment.class, (Provider) DaggerAppComponent.this.pickupAddressFragmentSubcomponentBuilderProvider)
					.put(AddressListFragment.class, (Provider) DaggerAppComponent.this.addressListFragmentSubcomponentBuilderProvider)
					.put(SectionFragment.class, (Provider) DaggerAppComponent.this.sectionFragmentSubcomponentBuilderProvider).build();
		}

		/**
		 * Wraps a freshly built map in a dispatching injector. Each call rebuilds both, so two
		 * injections of login activities get distinct injector objects backed by the same outer
		 * builder providers.
		 */
		private DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
			return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(supportFragmentInjectorFactories());
		}

		/**
		 * Builds a new ApiRepository on every call from the outer ApiService, preference store and
		 * RxBus; nothing is cached between calls.
		 */
		private ApiRepository apiRepository() {
			return new ApiRepository(DaggerAppComponent.this.apiServiceProvider.get(), DaggerAppComponent.this.preferenceStore(),
					DaggerAppComponent.this.rxBusProvider.get());
		}

		@Override
		public void inject(LoginActivity activity) {
			// The returned activity is discarded; injection works by mutating the passed instance.
			injectLoginActivity(activity);
		}

		private LoginActivity injectLoginActivity(LoginActivity activity) {
			// The support-fragment injector comes from this subcomponent's own map, while the
			// framework-fragment injector is taken from the outer component.
			ActivityInjector.injectSupportFragmentInjector(activity, supportFragmentInjector());
			ActivityInjector.injectFrameworkFragmentInjector(activity, DaggerAppComponent.this.fragmentInjector());
			ActivityInjector.injectRxBus(activity, DaggerAppComponent.this.rxBusProvider.get());
			ActivityInjector.injectErrorPresenter(activity, DaggerAppComponent.this.errorPresenter());
			// Calls apiRepository(), so this activity gets its own newly constructed
			// ApiRepository.
			ActivityInjector.injectApiRepository(activity, apiRepository());
			ActivityInjector.injectPreferenceStore(activity, DaggerAppComponent.this.preferenceStore());
			ActivityInjector.injectAnalyticsTracker(activity, DaggerAppComponent.this.analyticsTrackerProvider.get());
			// Returning the same instance lets callers chain the injection, though inject()
			// ignores it.
			return activity;
		}
	}

	/**
	 * Builder for the login screen; build() checks the seed, and the subcomponent built from it
	 * injects the common activity fields.
	 */
	private final class LoginActivitySubcomponentBuilder extends LoginActivityModule.LoginActivitySubcomponent.Builder {
		private LoginActivity seedInstance;

		@Override
		public LoginActivityModule.LoginActivitySubcomponent build() {
			if (seedInstance == null) {
				// An unseeded builder reports LoginActivity's canonical name in the exception
				// message.
				throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
			}
			return new LoginActivitySubcomponentImpl(this);
		}

		@Override
		public void seedInstance(LoginActivity activity) {
			// Non-null is enforced at seed time, keeping build()'s null test meaningful.
			seedInstance = Preconditions.checkNotNull(activity);
		}
	}

	/**
	 * Besides the common activity fields, this subcomponent creates and injects a
	 * SelectCityPresenter and a new CityListAdapter for each activity it injects.
	 */
	private final class SelectCityActivitySubcomponentImpl implements SelectCityActivityModule.SelectCityActivitySubcomponent {
		private SelectCityActivitySubcomponentImpl(SelectCityActivitySubcomponentBuilder builder) {}

		@SuppressWarnings({ "unchecked", "rawtypes" })
		private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> supportFragmentInjectorFactories() {
			return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(16)
					.put(WebFragment.class, (Provider) DaggerAppComponent.this.webFragmentSubcomponentBuilderProvider)
					.put(BucketFragment.class, (Provider) DaggerAppComponent.this.bucketFragmentSubcomponentBuilderProvider)
					.put(CheckoutFragment.class, (Provider) DaggerAppComponent.this.checkoutFragmentSubcomponentBuilderProvider)
					.put(AddressSelectionFragment.class, (Provider) DaggerAppComponent.this.addressSelectionFragmentSubcomponentBuilderProvider)
					.put(OrderSuccessFragment.class, (Provider) DaggerAppComponent.this.orderSuccessFragmentSubcomponentBuilderProvider)
					.put(VerticalCatalogFragment.class, (Provider) DaggerAppComponent.this.verticalCatalogFragmentSubcomponentBuilderProvider)
					.put(HorizontalCatalogFragment.class, (Provider) DaggerAppComponent.this.horizontalCatalogFragmentSubcomponentBuilderProvider)
					.put(PhoneNumberFragment.class, (Provider) DaggerAppComponent.this.phoneNumberFragmentSubcomponentBuilderProvider)
					.put(CodeVerificationFragment.class, (Provider) DaggerAppComponent.this.codeVerificationFragmentSubcomponentBuilderProvider)
					.put(FavoriteFragment.class, (Provider) DaggerAppComponent.this.favoriteFragmentSubcomponentBuilderProvider).put(PromocodesFragment.class, (Provider) DaggerAppComponent.this.promocodesFragmentSubcomponentBuilderProvider)
					.put(ActionsFragment.class, (Provider) DaggerAppComponent.this.actionsFragmentSubcomponentBuilderProvider).put(PromocodeFragment.class, (Provider) DaggerAppComponent.this.promocodeFragmentSubcomponentBuilderProvider)
					.put(PickupAddressFragment.class, (Provider) DaggerAppComponent.this.pickupAddressFragmentSubcomponentBuilderProvider)
					.put(AddressListFragment.class, (Provider) DaggerAppComponent.this.addressListFragmentSubcomponentBuilderProvider)
					.put(SectionFragment.class, (Provider) DaggerAppComponent.this.sectionFragmentSubcomponentBuilderProvider).build();
		}

		/**
		 * Each injection gets a new dispatching injector over a new map.
		 */
		private DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
			return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(supportFragmentInjectorFactories());
		}

		/**
		 * New ApiRepository per call. The activity and its presenter each call this separately, so
		 * they hold two different ApiRepository objects.
		 */
		private ApiRepository apiRepository() {
			return new ApiRepository(DaggerAppComponent.this.apiServiceProvider.get(), DaggerAppComponent.this.preferenceStore(),
					DaggerAppComponent.this.rxBusProvider.get());
		}

		/**
		 * Like apiRepository() but with a fourth argument from okHttpClientProvider; a new
		 * AppRepository is created per call.
		 */
		private AppRepository appRepository() {
			return new AppRepository(DaggerAppComponent.this.apiServiceProvider.get(), DaggerAppComponent.this.preferenceStore(),
					DaggerAppComponent.this.rxBusProvider.get(), DaggerAppComponent.this.okHttpClientProvider.get());
		}

		/**
		 * The presenter is built by the factory with no arguments and receives its dependencies
		 * only through the field injection that follows. It is fully injected before this method
		 * returns.
		 */
		private SelectCityPresenter selectCityPresenter() {
			return injectSelectCityPresenter(SelectCityPresenterFactory.newSelectCityPresenter());
		}

		@Override
		public void inject(SelectCityActivity activity) {
			injectSelectCityActivity(activity);
		}

		/**
		 * The presenter receives the preference store, its own ApiRepository, the RxBus and its
		 * own AppRepository, in that order. Each repository call constructs a fresh object.
		 */
		private SelectCityPresenter injectSelectCityPresenter(SelectCityPresenter presenter) {
			PresenterInjector.injectPreferenceStore(presenter, DaggerAppComponent.this.preferenceStore());
			PresenterInjector.injectApiRepository(presenter, apiRepository());
			PresenterInjector.injectRxBus(presenter, DaggerAppComponent.this.rxBusProvider.get());
			PresenterInjector.injectAppRepository(presenter, appRepository());
			return presenter;
		}

		/**
		 * The common ActivityInjector fields are set first, then the screen-specific presenter and
		 * adapter.
		 */
		private SelectCityActivity injectSelectCityActivity(SelectCityActivity activity) {
			ActivityInjector.injectSupportFragmentInjector(activity, supportFragmentInjector());
			ActivityInjector.injectFrameworkFragmentInjector(activity, DaggerAppComponent.this.fragmentInjector());
			ActivityInjector.injectRxBus(activity, DaggerAppComponent.this.rxBusProvider.get());
			ActivityInjector.injectErrorPresenter(activity, DaggerAppComponent.this.errorPresenter());
			ActivityInjector.injectApiRepository(activity, apiRepository());
			ActivityInjector.injectPreferenceStore(activity, DaggerAppComponent.this.preferenceStore());
			ActivityInjector.injectAnalyticsTracker(activity, DaggerAppComponent.this.analyticsTrackerProvider.get());
			// The presenter is built at this point, so every injected SelectCityActivity gets its
			// own presenter instance.
			SelectCityActivityInjector.injectPresenter(activity, selectCityPresenter());
			// A new adapter is created per injection, so no adapter is shared between activity
			// instances.
			SelectCityActivityInjector.injectAdapter(activity, new CityListAdapter());
			return activity;
		}
	}

	/**
	 * Builder for the city selection screen; it requires a non-null seed before build().
	 */
	private final class SelectCityActivitySubcomponentBuilder extends SelectCityActivityModule.SelectCityActivitySubcomponent.Builder {
		private SelectCityActivity seedInstance;

		@Override
		public SelectCityActivityModule.SelectCityActivitySubcomponent build() {
			if (seedInstance == null) {
				// Thrown when build() is reached with no activity seeded.
				throw new IllegalStateException(SelectCityActivity.class.getCanonicalName() + " must be set");
			}
			return new SelectCityActivitySubcomponentImpl(this);
		}

		@Override
		public void seedInstance(SelectCityActivity activity) {
			// Rejects null immediately instead of deferring the failure to build().
			seedInstance = Preconditions.checkNotNull(activity);
		}
	}

	/**
	 * Injects the common activity fields plus a CheckoutTimePresenter wired with both
	 * repositories.
	 */
	private final class CheckoutTimeActivitySubcomponentImpl implements CheckoutTimeActivityModule.CheckoutTimeActivitySubcomponent {
		private CheckoutTimeActivitySubcomponentImpl(CheckoutTimeActivitySubcomponentBuilder builder) {}

		@SuppressWarnings({ "unchecked", "rawtypes" })
		private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> supportFragmentInjectorFactories() {
			return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(16)
					.put(WebFragment.class, (Provider) DaggerAppComponent.this.webFragmentSubcomponentBuilderProvider)
					.put(BucketFragment.class, (Provider) DaggerAppComponent.this.bucketFragmentSubcomponentBuilderProvider)
					.put(CheckoutFragment.class, (Provider) DaggerAppComponent.this.checkoutFragmentSubcomponentBuilderProvider)
					.put(AddressSelectionFragment.class, (Provider) DaggerAppComponent.this.addressSelectionFragmentSubcomponentBuilderProvider)
					.put(OrderSuccessFragment.class, (Provider) DaggerAppComponent.this.orderSuccessFragmentSubcomponentBuilderProvider)
					.put(VerticalCatalogFragment.class, (Provider) DaggerAppComponent.this.verticalCatalogFragmentSubcomponentBuilderProvider)
					.put(HorizontalCatalogFragment.class, (Provider) DaggerAppComponent.this.horizontalCatalogFragmentSubcomponentBuilderProvider)
					.put(PhoneNumberFragment.class, (Provider) DaggerAppComponent.this.phoneNumberFragmentSubcomponentBuilderProvider)
					.put(CodeVerificationFragment.class, (Provider) DaggerAppComponent.this.codeVerificationFragmentSubcomponentBuilderProvider)
					.put(FavoriteFragment.class, (Provider) DaggerAppComponent.this.favoriteFragmentSubcomponentBuilderProvider).put(PromocodesFragment.class, (Provider) DaggerAppComponent.this.promocodesFragmentSubcomponentBuilderProvider)
					.put(ActionsFragment.class, (Provider) DaggerAppComponent.this.actionsFragmentSubcomponentBuilderProvider).put(PromocodeFragment.class, (Provider) DaggerAppComponent.this.promocodeFragmentSubcomponentBuilderProvider)
					.put(PickupAddressFragment.class, (Provider) DaggerAppComponent.this.pickupAddressFragmentSubcomponentBuilderProvider)
					.put(AddressListFragment.class, (Provider) DaggerAppComponent.this.addressListFragmentSubcomponentBuilderProvider)
					.put(SectionFragment.class, (Provider) DaggerAppComponent.this.sectionFragmentSubcomponentBuilderProvider).build();
		}

		/**
		 * Rebuilt per call, so the injector handed to the activity is not shared with other
		 * activities.
		 */
		private DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
			return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(supportFragmentInjectorFactories());
		}

		/**
		 * Constructs a fresh ApiRepository each time; the activity and the presenter end up with
		 * separate instances.
		 */
		private ApiRepository apiRepository() {
			return new ApiRepository(DaggerAppComponent.this.apiServiceProvider.get(), DaggerAppComponent.this.preferenceStore(),
					DaggerAppComponent.this.rxBusProvider.get());
		}

		/**
		 * Fresh AppRepository per call, built from the same four outer sources as in the other
		 * subcomponents.
		 */
		private AppRepository appRepository() {
			return new AppRepository(DaggerAppComponent.this.apiServiceProvider.get(), DaggerAppComponent.this.preferenceStore(),
					DaggerAppComponent.this.rxBusProvider.get(), DaggerAppComponent.this.okHttpClientProvider.get());
		}

		/**
		 * The factory supplies a bare presenter, and injectCheckoutTimePresenter fills it before
		 * it is returned.
		 */
		private CheckoutTimePresenter checkoutTimePresenter() {
			return injectCheckoutTimePresenter(CheckoutTimePresenterFactory.newCheckoutTimePresenter());
		}

		@Override
		public void inject(CheckoutTimeActivity activity) {
			injectCheckoutTimeActivity(activity);
		}

		/**
		 * Injection order: preference store, ApiRepository, RxBus, then AppRepository. All four
		 * are set before the presenter reaches the activity.
		 */
		private CheckoutTimePresenter injectCheckoutTimePresenter(CheckoutTimePresenter presenter) {
			PresenterInjector.injectPreferenceStore(presenter, DaggerAppComponent.this.preferenceStore());
			PresenterInjector.injectApiRepository(presenter, apiRepository());
			PresenterInjector.injectRxBus(presenter, DaggerAppComponent.this.rxBusProvider.get());
			PresenterInjector.injectAppRepository(presenter, appRepository());
			return presenter;
		}

		/**
		 * The common activity fields come first; the presenter is attached last.
		 */
		private CheckoutTimeActivity injectCheckoutTimeActivity(CheckoutTimeActivity activity) {
			ActivityInjector.injectSupportFragmentInjector(activity, supportFragmentInjector());
			ActivityInjector.injectFrameworkFragmentInjector(activity, DaggerAppComponent.this.fragmentInjector());
			ActivityInjector.injectRxBus(activity, DaggerAppComponent.this.rxBusProvider.get());
			ActivityInjector.injectErrorPresenter(activity, DaggerAppComponent.this.errorPresenter());
			ActivityInjector.injectApiRepository(activity, apiRepository());
			ActivityInjector.injectPreferenceStore(activity, DaggerAppComponent.this.preferenceStore());
			ActivityInjector.injectAnalyticsTracker(activity, DaggerAppComponent.this.analyticsTrackerProvider.get());
			// A new presenter is created for each activity injection through
			// checkoutTimePresenter().
			CheckoutTimeActivityInjector.injectPresenter(activity, checkoutTimePresenter());
			return activity;
		}
	}

	/**
	 * Builder for the checkout time screen, following the same seed-then-build contract.
	 */
	private final class CheckoutTimeActivitySubcomponentBuilder extends CheckoutTimeActivityModule.CheckoutTimeActivitySubcomponent.Builder {
		private CheckoutTimeActivity seedInstance;

		@Override
		public CheckoutTimeActivityModule.CheckoutTimeActivitySubcomponent build() {
			if (seedInstance == null) {
				// An unseeded build() throws with CheckoutTimeActivity's canonical name in the
				// message.
				throw new IllegalStateException(CheckoutTimeActivity.class.getCanonicalName() + " must be set");
			}
			return new CheckoutTimeActivitySubcomponentImpl(this);
		}

		@Override
		public void seedInstance(CheckoutTimeActivity activity) {
			// A null activity is refused at seed time.
			seedInstance = Preconditions.checkNotNull(activity);
		}
	}

	/**
	 * Injects the common activity fields plus an AddAddressPresenter, attached through
	 * AddAddressPresenterInjector rather than an activity-named injector class.
	 */
	private final class CheckoutAddAddressActivitySubcomponentImpl
			implements CheckoutAddAddressActivityModule.CheckoutAddAddressActivitySubcomponent {
		private CheckoutAddAddressActivitySubcomponentImpl(CheckoutAddAddressActivitySubcomponentBuilder builder) {}

		@SuppressWarnings({ "unchecked", "rawtypes" })
		private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> supportFragmentInjectorFactories() {
			return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(16)
					.put(WebFragment.class, (Provider) DaggerAppComponent.this.webFragmentSubcomponentBuilderProvider)
					.put(BucketFragment.class, (Provider) DaggerAppComponent.this.bucketFragmentSubcomponentBuilderProvider)
					.put(CheckoutFragment.class, (Provider) DaggerAppComponent.this.checkoutFragmentSubcomponentBuilderProvider)
					.put(AddressSelectionFragment.class, (Provider) DaggerAppComponent.this.addressSelectionFragmentSubcomponentBuilderProvider)
					.put(OrderSuccessFragment.class, (Provider) DaggerAppComponent.this.orderSuccessFragmentSubcomponentBuilderProvider)
					.put(VerticalCatalogFragment.class, (Provider) DaggerAppComponent.this.verticalCatalogFragmentSubcomponentBuilderProvider)
					.put(HorizontalCatalogFragment.class, (Provider) DaggerAppComponent.this.horizontalCatalogFragmentSubcomponentBuilderProvider)
					.put(PhoneNumberFragment.class, (Provider) DaggerAppComponent.this.phoneNumberFragmentSubcomponentBuilderProvider)
					.put(CodeVerificationFragment.class, (Provider) DaggerAppComponent.this.codeVerificationFragmentSubcomponentBuilderProvider)
					.put(FavoriteFragment.class, (Provider) DaggerAppComponent.this.favoriteFragmentSubcomponentBuilderProvider).put(PromocodesFragment.class, (Provider) DaggerAppComponent.this.promocodesFragmentSubcomponentBuilderProvider)
					.put(ActionsFragment.class, (Provider) DaggerAppComponent.this.actionsFragmentSubcomponentBuilderProvider).put(PromocodeFragment.class, (Provider) DaggerAppComponent.this.promocodeFragmentSubcomponentBuilderProvider)
					.put(PickupAddressFragment.class, (Provider) DaggerAppComponent.this.pickupAddressFragmentSubcomponentBuilderProvider)
					.put(AddressListFragment.class, (Provider) DaggerAppComponent.this.addressListFragmentSubcomponentBuilderProvider)
					.put(SectionFragment.class, (Provider) DaggerAppComponent.this.sectionFragmentSubcomponentBuilderProvider).build();
		}

		/**
		 * Wraps a freshly built map, so every injection gets a new dispatching injector.
		 */
		private DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
			return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(supportFragmentInjectorFactories());
		}

		/**
		 * New ApiRepository per call; the presenter and the activity each receive their own.
		 */
		private ApiRepository apiRepository() {
			return new ApiRepository(DaggerAppComponent.this.apiServiceProvider.get(), DaggerAppComponent.this.preferenceStore(),
					DaggerAppComponent.this.rxBusProvider.get());
		}

		/**
		 * New AppRepository per call, taking its fourth argument from okHttpClientProvider.
		 */
		private AppRepository appRepository() {
			return new AppRepository(DaggerAppComponent.this.apiServiceProvider.get(), DaggerAppComponent.this.preferenceStore(),
					DaggerAppComponent.this.rxBusProvider.get(), DaggerAppComponent.this.okHttpClientProvider.get());
		}

		/**
		 * The presenter comes from the factory's no-argument creator and is completed by field
		 * injection before being returned.
		 */
		private AddAddressPresenter addAddressPresenter() {
			return injectAddAddressPresenter(AddAddressPresenter_Factory.newAddAddressPresenter());
		}

		@Override
		public void inject(CheckoutAddAddressActivity activity) {
			injectCheckoutAddAddressActivity(activity);
		}

		/**
		 * Sets the four presenter fields in a fixed order: preference store, ApiRepository, RxBus,
		 * AppRepository.
		 */
		private AddAddressPresenter injectAddAddressPresenter(AddAddressPresenter presenter) {
			PresenterInjector.injectPreferenceStore(presenter, DaggerAppComponent.this.preferenceStore());
			PresenterInjector.injectApiRepository(presenter, apiRepository());
			PresenterInjector.injectRxBus(presenter, DaggerAppComponent.this.rxBusProvider.get());
			PresenterInjector.injectAppRepository(presenter, appRepository());
			return presenter;
		}

		/**
		 * The activity receives the common fields first; the presenter step runs last, once
		 * everything else is set.
		 */
		private CheckoutAddAddressActivity injectCheckoutAddAddressActivity(CheckoutAddAddressActivity activity) {
			ActivityInjector.injectSupportFragmentInjector(activity, supportFragmentInjector());
			ActivityInjector.injectFrameworkFragmentInjector(activity, DaggerAppComponent.this.fragmentInjector());
			ActivityInjector.injectRxBus(activity, DaggerAppComponent.this.rxBusProvider.get());
			ActivityInjector.injectErrorPresenter(activity, DaggerAppComponent.this.errorPresenter());
			ActivityInjector.injectApiRepository(activity, apiRepository());
			ActivityInjector.injectPreferenceStore(activity, DaggerAppComponent.this.preferenceStore());
			ActivityInjector.injectAnalyticsTracker(activity, DaggerAppComponent.this.analyticsTrackerProvider.get());
			// Builds and injects a new AddAddressPresenter for this activity, so presenters are
			// not reused across injections.
			AddAddressPresenterInjector.injectPresenter(activity, addAddressPresenter());
			return activity;
		}
	}

	/**
	 * Builder for the add-address checkout screen; build() succeeds only after a non-null
	 * seedInstance.
	 */
	private final class CheckoutAddAddressActivitySubcomponentBuilder
			extends CheckoutAddAddressActivityModule.CheckoutAddAddressActivitySubcomponent.Builder {
		private CheckoutAddAddressActivity seedInstance;

		@Override
		public CheckoutAddAddressActivityModule.CheckoutAddAddressActivitySubcomponent build() {
			if (seedInstance == null) {
				// Reports a missing seed with CheckoutAddAddressActivity's canonical class name.
				throw new IllegalStateException(CheckoutAddAddressActivity.class.getCanonicalName() + " must be set");
			}
			return new CheckoutAddAddressActivitySubcomponentImpl(this);
		}

		@Override
		public void seedInstance(CheckoutAddAddressActivity activity) {
			// checkNotNull stops a null activity here, so build()'s check only catches a builder
			// that was never seeded.
			seedInstance = Preconditions.checkNotNull(activity);
		}
	}
}
