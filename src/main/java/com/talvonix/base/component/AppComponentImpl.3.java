/*
 * Builds per-screen dependency injectors for several fragments and two activities, following the
 * dagger.android builder pattern. Each builder must receive its screen object through
 * seedInstance() before build() or buildSubcomponent() is called; otherwise building fails. Each
 * fragment subcomponent's inject() fills the fragment's BaseFragment fields and then its own
 * fields. For those fields it uses the outer class's providers, its analyticsTracker() result and
 * new presenter, DataSource and DataLoader objects. Each fragment also receives a
 * DispatchingAndroidInjector built from a sixteen-entry map of fragment classes to builder
 * providers, which it uses to inject its child fragments.
 */
package com.talvonix.base.component;

import android.support.v4.app.Fragment;
import com.talvonix.base.data.api.ApiService;
import com.talvonix.base.data.repository.DataLoader;
import com.talvonix.base.data.repository.DataSource;
import com.talvonix.base.data.repository.Repository;
import com.talvonix.base.injection.module.ActiveOrdersActivityModule;
import com.talvonix.base.injection.module.AddressDetailFragmentModule;
import com.talvonix.base.injection.module.AddressFragmentModule;
import com.talvonix.base.injection.module.AddressListFragmentModule;
import com.talvonix.base.injection.module.AddressPickerFragmentModule;
import com.talvonix.base.injection.BonusSpecialsActivityModule;
import com.talvonix.base.injection.module.CatalogDetailFragmentModule;
import com.talvonix.base.injection.module.CatalogListFragmentModule;
import com.talvonix.base.injection.module.CheckoutFragmentModule;
import com.talvonix.base.injection.CheckoutPaymentCardsActivityModule;
import com.talvonix.base.injection.module.CheckoutPaymentFragmentModule;
import com.talvonix.base.injection.module.CheckoutSummaryFragmentModule;
import com.talvonix.base.injection.DeliveryOrderDetailsActivityModule;
import com.talvonix.base.injection.FeedbackActivityModule;
import com.talvonix.base.injection.module.LoginCodeFragmentModule;
import com.talvonix.base.injection.module.LoginPhoneFragmentModule;
import com.talvonix.base.injection.MainActivityModule;
import com.talvonix.base.injection.module.MainFragmentModule;
import com.talvonix.base.injection.module.ProfileFragmentModule;
import com.talvonix.base.injection.module.SettingsFragmentModule;
import com.talvonix.base.injection.SplashActivityModule;
import com.talvonix.base.injection.module.SplashFragmentModule;
import com.talvonix.base.injection.module.WebFragmentModule;
import com.talvonix.base.ui.base.fragment.BaseFragment_MembersInjector;
import com.talvonix.base.ui.base.presenter.BasePresenter_MembersInjector;
import com.talvonix.base.ui.catalog.detail.CatalogDetailFragment;
import com.talvonix.base.ui.catalog.detail.CatalogDetailFragment_MembersInjector;
import com.talvonix.base.ui.catalog.detail.CatalogDetailPresenter;
import com.talvonix.base.ui.catalog.detail.CatalogDetailPresenter_Factory;
import com.talvonix.base.ui.catalog.detail.CatalogDetailRouter;
import com.talvonix.base.ui.catalog.list.CatalogListAdapter;
import com.talvonix.base.ui.catalog.list.CatalogListFragment;
import com.talvonix.base.ui.catalog.list.CatalogListFragment_MembersInjector;
import com.talvonix.base.ui.catalog.list.CatalogListPresenter;
import com.talvonix.base.ui.catalog.list.CatalogListPresenter_Factory;
import com.talvonix.base.ui.checkout.address.AddressFragment;
import com.talvonix.base.ui.checkout.address.detail.AddressDetailFragment;
import com.talvonix.base.ui.checkout.address.list.AddressListFragment;
import com.talvonix.base.ui.checkout.navigation.CheckoutFragment;
import com.talvonix.base.ui.checkout.payment.CheckoutPaymentFragment;
import com.talvonix.base.ui.checkout.specials.BonusSpecialsActivity;
import com.talvonix.base.ui.checkout.summary.CheckoutSummaryFragment;
import com.talvonix.base.ui.login.code.LoginCodeFragment;
import com.talvonix.base.ui.login.phone.LoginPhoneFragment;
import com.talvonix.base.ui.login.phone.LoginPhoneFragment_MembersInjector;
import com.talvonix.base.ui.login.phone.LoginPhonePresenter;
import com.talvonix.base.ui.login.phone.LoginPhonePresenter_Factory;
import com.talvonix.base.ui.main.MainFragment;
import com.talvonix.base.ui.main.profile.ProfileFragment;
import com.talvonix.base.ui.main.settings.SettingsFragment;
import com.talvonix.base.ui.order.list.ActiveOrdersActivity;
import com.talvonix.base.ui.picker.AddressPickerFragment;
import com.talvonix.base.ui.splash.SplashFragment;
import com.talvonix.base.ui.web.WebFragment;
import com.talvonix.base.util.RxBus;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;

public final class AppComponentImpl implements AppComponent {
	/**
	 * This provider and the fifteen below it, through splashBuilderProvider, are the values of
	 * every screenProviders() map. A child fragment is therefore served by whichever of these is
	 * stored under its class key.
	 */
	private Provider<WebFragmentModule.WebFragmentSubcomponent.Builder> webBuilderProvider;
	private Provider<CheckoutFragmentModule.CheckoutFragmentSubcomponent.Builder> checkoutFragmentProvider;
	private Provider<CheckoutPaymentFragmentModule.CheckoutPaymentFragmentSubcomponent.Builder> checkoutPaymentBuilderProvider;
	private Provider<AddressFragmentModule.AddressFragmentSubcomponent.Builder> addressBuilderProvider;
	private Provider<CheckoutSummaryFragmentModule.CheckoutSummaryFragmentSubcomponent.Builder> checkoutSummaryBuilderProvider;
	private Provider<CatalogListFragmentModule.CatalogListFragmentSubcomponent.Builder> catalogListBuilderProvider;
	private Provider<CatalogDetailFragmentModule.CatalogDetailFragmentSubcomponent.Builder> catalogDetailBuilderProvider;
	private Provider<LoginPhoneFragmentModule.LoginPhoneFragmentSubcomponent.Builder> loginPhoneBuilderProvider;
	private Provider<LoginCodeFragmentModule.LoginCodeFragmentSubcomponent.Builder> loginCodeBuilderProvider;
	private Provider<AddressPickerFragmentModule.AddressPickerFragmentSubcomponent.Builder> addressPickerBuilderProvider;
	private Provider<MainFragmentModule.MainFragmentSubcomponent.Builder> mainBuilderProvider;
	private Provider<ProfileFragmentModule.ProfileFragmentSubcomponent.Builder> profileBuilderProvider;
	private Provider<SettingsFragmentModule.SettingsFragmentSubcomponent.Builder> settingsBuilderProvider;
	private Provider<AddressListFragmentModule.AddressListFragmentSubcomponent.Builder> addressListBuilderProvider;
	private Provider<AddressDetailFragmentModule.AddressDetailFragmentSubcomponent.Builder> addressDetailBuilderProvider;
	private Provider<SplashFragmentModule.SplashFragmentSubcomponent.Builder> splashBuilderProvider;
	/**
	 * Each injection site calls get() separately, so one fragment and its presenter can call it
	 * several times in one inject() pass.
	 */
	private Provider<RxBus> rxBusProvider;
	/**
	 * Read only when a DataLoader is constructed, as its fourth constructor argument.
	 */
	private Provider<okhttp3.x> okHttpClientProvider;
	/**
	 * Both DataSource and DataLoader take this value as their first constructor argument.
	 */
	private Provider<ApiService> apiServiceProvider;
	/**
	 * Its value goes into the BaseFragment repository field of every fragment these subcomponents
	 * inject.
	 */
	private Provider<Repository> repositoryProvider;
	/**
	 * These activity builder providers are not keys in any of the fragment maps below, so a
	 * fragment's child injector cannot dispatch to them.
	 */
	private Provider<MainActivityModule.MainSubcomponentFactory.MainSubcomponentBuilder> mainActivityBuilderProvider;
	private Provider<CheckoutPaymentCardsActivityModule.CheckoutPaymentCardsSubcomponentFactory.CheckoutPaymentCardsSubcomponentBuilder> checkoutPaymentCardsBuilderProvider;
	private Provider<SplashActivityModule.SplashSubcomponentFactory.SplashSubcomponentBuilder> splashActivityBuilderProvider;
	private Provider<FeedbackActivityModule.FeedbackSubcomponentFactory.FeedbackSubcomponentBuilder> feedbackBuilderProvider;
	private Provider<DeliveryOrderDetailsActivityModule.DeliveryOrderDetailsSubcomponentFactory.DeliveryOrderDetailsSubcomponentBuilder> deliveryOrderDetailsBuilderProvider;

	/**
	 * Holds the ProfileFragment to inject. Building is refused until seedInstance() has stored a
	 * non-null fragment; after that, each build creates a new ProfileScreenComponent from this
	 * builder.
	 */
	private final class ProfileFragmentBuilder extends ProfileFragmentModule.ProfileFragmentSubcomponent.Builder {
		/**
		 * Null until seedInstance() runs; the null test in buildSubcomponent() is the only place
		 * it is read.
		 */
		private ProfileFragment fragmentHolder;

		@Override
		public AndroidInjector build() {
			// The raw AndroidInjector path delegates to the typed one, so both go through the same
			// seeded check.
			return this.buildSubcomponent();
		}

		public ProfileFragmentModule.ProfileFragmentSubcomponent buildSubcomponent() {
			// Unseeded example: build() throws IllegalStateException with the message
			// "com.talvonix.base.ui.main.profile.ProfileFragment must be set".
			if(fragmentHolder == null) {
				throw new IllegalStateException (ProfileFragment.class.getCanonicalName() + " must be set");
			}

			return new  ProfileScreenComponent(this);
		}

		@Override
		public void seedInstance(ProfileFragment arg0) {
			// checkNotNull throws NullPointerException before the assignment happens, so passing
			// null keeps any earlier fragment instead of clearing it.
			this.fragmentHolder = Preconditions.checkNotNull(arg0);
		}
	}

	/**
	 * Uses the same seed-then-build contract as the fragment builders, but holds an
	 * ActiveOrdersActivity; a successful build passes this builder to
	 * ActiveOrdersSubcomponentImpl.
	 */
	private final class ActiveOrdersActivityBuilder extends ActiveOrdersActivityModule.ActiveOrdersSubcomponentFactory.ActiveOrdersSubcomponentBuilder {
		private ActiveOrdersActivity activity;

		@Override
		public AndroidInjector build() {
			return this.buildSubcomponent();
		}

		public ActiveOrdersActivityModule.ActiveOrdersSubcomponentFactory buildSubcomponent() {
			// If build() is called before seedInstance(), it throws IllegalStateException naming
			// ActiveOrdersActivity, and no subcomponent object is created.
			if(activity == null) {
				throw new IllegalStateException (ActiveOrdersActivity.class.getCanonicalName() + " must be set");
			}

			return new  ActiveOrdersSubcomponentImpl(this);
		}

		@Override
		public void seedInstance(ActiveOrdersActivity arg0) {
			// A null activity throws NullPointerException here, so the field is never set to null
			// through this method.
			this.activity = Preconditions.checkNotNull(arg0);
		}
	}

	/**
	 * Uses the seed-then-build contract for BonusSpecialsActivity; a successful build passes this
	 * builder to BonusSpecialsSubcomponentImpl.
	 */
	private final class BonusSpecialsActivityBuilder extends BonusSpecialsActivityModule.BonusSpecialsSubcomponentFactory.BonusSpecialsSubcomponentBuilder {
		private BonusSpecialsActivity activity;

		@Override
		public AndroidInjector build() {
			return this.buildSubcomponent();
		}

		public BonusSpecialsActivityModule.BonusSpecialsSubcomponentFactory buildSubcomponent() {
			// The guard fails with the canonical name of BonusSpecialsActivity in the message when
			// seedInstance() was never called.
			if(activity == null) {
				throw new IllegalStateException (BonusSpecialsActivity.class.getCanonicalName() + " must be set");
			}

			return new  BonusSpecialsSubcomponentImpl(this);
		}

		@Override
		public void seedInstance(BonusSpecialsActivity arg0) {
			this.activity = Preconditions.checkNotNull(arg0);
		}
	}

	/**
	 * Injects LoginPhoneFragment. inject() first sets the BaseFragment fields (child injector,
	 * RxBus, Repository) and then sets a presenter built and injected here.
	 */
	private final class LoginScreenComponent implements LoginPhoneFragmentModule.LoginPhoneFragmentSubcomponent {
		/**
		 * Nothing is read from the builder, and the seeded fragment is not kept. inject() works
		 * only on the fragment passed to it.
		 */
		private LoginScreenComponent(LoginScreenBuilder builder) {}

		/**
		 * Builds the fragment-class to builder-provider table used by the child injector. Each
		 * call returns a new map with the same sixteen entries.
		 */
		private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> screenProviders () {
			// The size hint of 16 matches the sixteen put() calls. The raw Provider casts let each
			// typed builder provider fit the wildcard factory value type. Adding a fragment means
			// updating this copy and the identical copies in the other components.
			return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(16).put(WebFragment.class, (Provider) webBuilderProvider)
							.put(CheckoutFragment.class, (Provider) checkoutFragmentProvider)
							.put(CheckoutPaymentFragment.class, (Provider) checkoutPaymentBuilderProvider)
							.put(AddressFragment.class, (Provider) addressBuilderProvider)
							.put(CheckoutSummaryFragment.class, (Provider) checkoutSummaryBuilderProvider)
							.put(CatalogListFragment.class, (Provider) catalogListBuilderProvider)
							.put(CatalogDetailFragment.class, (Provider) catalogDetailBuilderProvider)
							.put(LoginPhoneFragment.class, (Provider) loginPhoneBuilderProvider)
							.put(LoginCodeFragment.class, (Provider) loginCodeBuilderProvider)
							.put(AddressPickerFragment.class, (Provider) addressPickerBuilderProvider)
							.put(MainFragment.class, (Provider) mainBuilderProvider)
							.put(ProfileFragment.class, (Provider) profileBuilderProvider)
							.put(SettingsFragment.class, (Provider) settingsBuilderProvider)
							.put(AddressListFragment.class, (Provider) addressListBuilderProvider)
							.put(AddressDetailFragment.class, (Provider) addressDetailBuilderProvider)
							.put(SplashFragment.class, (Provider) splashBuilderProvider)
							.build();
		}

		/**
		 * A new DispatchingAndroidInjector is built on every call. It finds a child fragment's
		 * factory by the child's exact class among the map keys, so a subclass of a listed
		 * fragment gets no entry.
		 */
		private DispatchingAndroidInjector<Fragment> fragmentFactory () {
			return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(screenProviders());
		}

		/**
		 * Creates a new DataSource on each call from the ApiService value, analyticsTracker() and
		 * the RxBus value. Each presenter therefore gets its own DataSource object.
		 */
		private DataSource createDataSource () {
			return new DataSource(apiServiceProvider.get(),analyticsTracker(),rxBusProvider.get());
		}

		/**
		 * Same inputs as createDataSource() plus the okHttpClientProvider value. This also builds
		 * a new object per call.
		 */
		private DataLoader createDataLoader () {
			return new DataLoader(apiServiceProvider.get(),analyticsTracker(),rxBusProvider.get(),okHttpClientProvider.get());
		}

		/**
		 * The factory creates a bare presenter, and injectPresenter() then fills its BasePresenter
		 * fields before the fragment receives it.
		 */
		private LoginPhonePresenter createLoginPresenter () {
			return injectPresenter(LoginPhonePresenter_Factory.newInstance());
		}

		@Override
		public void inject(LoginPhoneFragment fragment) {
			injectPhoneNumberFragment(fragment);
		}

		/**
		 * Sets the four BasePresenter fields on the given instance and returns that same instance.
		 * The DataSource and DataLoader are created new during this call.
		 */
		private LoginPhonePresenter injectPresenter (LoginPhonePresenter instance) {
			BasePresenter_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker());
			BasePresenter_MembersInjector.injectDataSource(instance, createDataSource());
			BasePresenter_MembersInjector.injectRxBus(instance, rxBusProvider.get());
			BasePresenter_MembersInjector.injectDataLoader(instance, createDataLoader());
			return instance;
		}

		/**
		 * Sets BaseFragment fields first and LoginPhoneFragment's own presenter last, so the
		 * fragment's base members are in place before its subclass member. The presenter is
		 * created new for every inject() call.
		 */
		private LoginPhoneFragment injectPhoneNumberFragment (LoginPhoneFragment instance) {
			BaseFragment_MembersInjector.injectChildFragmentInjector(instance,fragmentFactory());
			BaseFragment_MembersInjector.injectRxBus(instance,rxBusProvider.get());
			BaseFragment_MembersInjector.injectRepository(instance,repositoryProvider.get());
			LoginPhoneFragment_MembersInjector.injectPresenter(instance,createLoginPresenter());
			return instance;
		}
	}

	/**
	 * Holds the LoginPhoneFragment to inject. A successful build creates a new
	 * LoginScreenComponent from this builder.
	 */
	private final class LoginScreenBuilder extends LoginPhoneFragmentModule.LoginPhoneFragmentSubcomponent.Builder {
		private LoginPhoneFragment screen;

		@Override
		public AndroidInjector build() {
			return this.buildSubcomponent();
		}

		public LoginPhoneFragmentModule.LoginPhoneFragmentSubcomponent buildSubcomponent() {
			// If nothing was seeded, building stops here with IllegalStateException naming
			// LoginPhoneFragment.
			if(screen == null) {
				throw new IllegalStateException (LoginPhoneFragment.class.getCanonicalName() + " must be set");
			}

			return new  LoginScreenComponent(this);
		}

		@Override
		public void seedInstance(LoginPhoneFragment arg0) {
			// A null fragment throws NullPointerException, leaving the field at its previous
			// value.
			this.screen = Preconditions.checkNotNull(arg0);
		}
	}

	/**
	 * Injects CatalogDetailFragment. It sets the BaseFragment fields and then the fragment's own
	 * presenter, router and RxBus, all resolved fresh on each inject() call.
	 */
	private final class CatalogDetailScreenComponent implements CatalogDetailFragmentModule.CatalogDetailFragmentSubcomponent {
		/**
		 * The builder is not read, so the seeded fragment plays no part after the build check.
		 */
		private CatalogDetailScreenComponent(CatalogDetailScreenBuilder builder) {}

		/**
		 * Builds the same sixteen-entry table as the login component, rebuilt on every
		 * fragmentFactory() call.
		 */
		private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> screenProviders () {
			return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(16).put(WebFragment.class, (Provider) webBuilderProvider)
							.put(CheckoutFragment.class, (Provider) checkoutFragmentProvider)
							.put(CheckoutPaymentFragment.class, (Provider) checkoutPaymentBuilderProvider)
							.put(AddressFragment.class, (Provider) addressBuilderProvider)
							.put(CheckoutSummaryFragment.class, (Provider) checkoutSummaryBuilderProvider)
							.put(CatalogListFragment.class, (Provider) catalogListBuilderProvider)
							.put(CatalogDetailFragment.class, (Provider) catalogDetailBuilderProvider)
							.put(LoginPhoneFragment.class, (Provider) loginPhoneBuilderProvider)
							.put(LoginCodeFragment.class, (Provider) loginCodeBuilderProvider)
							.put(AddressPickerFragment.class, (Provider) addressPickerBuilderProvider)
							.put(MainFragment.class, (Provider) mainBuilderProvider)
							.put(ProfileFragment.class, (Provider) profileBuilderProvider)
							.put(SettingsFragment.class, (Provider) settingsBuilderProvider)
							.put(AddressListFragment.class, (Provider) addressListBuilderProvider)
							.put(AddressDetailFragment.class, (Provider) addressDetailBuilderProvider)
							.put(SplashFragment.class, (Provider) splashBuilderProvider)
							.build();
		}

		private DispatchingAndroidInjector<Fragment> fragmentFactory () {
			return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(screenProviders());
		}

		/**
		 * Creates a new DataSource per call from ApiService, analyticsTracker() and RxBus. It is
		 * used only for the presenter's DataSource field.
		 */
		private DataSource createDataSource () {
			return new DataSource(apiServiceProvider.get(),analyticsTracker(),rxBusProvider.get());
		}

		private DataLoader createDataLoader () {
			return new DataLoader(apiServiceProvider.get(),analyticsTracker(),rxBusProvider.get(),okHttpClientProvider.get());
		}

		/**
		 * The presenter comes from its factory with no constructor arguments, and all of its
		 * dependencies arrive through injectPresenter().
		 */
		private CatalogDetailPresenter createCatalogPresenter () {
			return injectPresenter(CatalogDetailPresenter_Factory.newInstance());
		}

		/**
		 * The router's only constructor input is the analyticsTracker() result, and a new router
		 * is made for every injection.
		 */
		private CatalogDetailRouter createCatalogRouter () {
			return new CatalogDetailRouter(analyticsTracker());
		}

		@Override
		public void inject(CatalogDetailFragment fragment) {
			injectCatalogDetailFragment(fragment);
		}

		/**
		 * Sets the BasePresenter fields in this order: analytics tracker, DataSource, RxBus,
		 * DataLoader. It returns the same presenter object it was given.
		 */
		private CatalogDetailPresenter injectPresenter (CatalogDetailPresenter instance) {
			BasePresenter_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker());
			BasePresenter_MembersInjector.injectDataSource(instance, createDataSource());
			BasePresenter_MembersInjector.injectRxBus(instance, rxBusProvider.get());
			BasePresenter_MembersInjector.injectDataLoader(instance, createDataLoader());
			return instance;
		}

		/**
		 * Base members are injected before the CatalogDetailFragment members. The fragment's
		 * BaseFragment RxBus field and its own RxBus field each come from a separate
		 * rxBusProvider.get() call.
		 */
		private CatalogDetailFragment injectCatalogDetailFragment (CatalogDetailFragment instance) {
			BaseFragment_MembersInjector.injectChildFragmentInjector(instance,fragmentFactory());
			BaseFragment_MembersInjector.injectRxBus(instance,rxBusProvider.get());
			BaseFragment_MembersInjector.injectRepository(instance,repositoryProvider.get());
			CatalogDetailFragment_MembersInjector.injectPresenter(instance,createCatalogPresenter());
			CatalogDetailFragment_MembersInjector.injectRouter(instance,createCatalogRouter());
			// This is the fragment's own RxBus field, separate from the BaseFragment field set
			// above.
			CatalogDetailFragment_MembersInjector.injectRxBus(instance,rxBusProvider.get());
			return instance;
		}
	}

	/**
	 * Holds the CatalogDetailFragment to inject. A successful build creates a new
	 * CatalogDetailScreenComponent from this builder.
	 */
	private final class CatalogDetailScreenBuilder extends CatalogDetailFragmentModule.CatalogDetailFragmentSubcomponent.Builder {
		private CatalogDetailFragment screen;

		@Override
		public AndroidInjector build() {
			return this.buildSubcomponent();
		}

		public CatalogDetailFragmentModule.CatalogDetailFragmentSubcomponent buildSubcomponent() {
			// If build() is called before seedInstance(), this throws IllegalStateException naming
			// CatalogDetailFragment.
			if(screen == null) {
				throw new IllegalStateException (CatalogDetailFragment.class.getCanonicalName() + " must be set");
			}

			return new  CatalogDetailScreenComponent(this);
		}

		@Override
		public void seedInstance(CatalogDetailFragment arg0) {
			this.screen = Preconditions.checkNotNull(arg0);
		}
	}

	/**
	 * Injects CatalogListFragment. It sets the base members, then a newly injected presenter, a
	 * new list adapter and an RxBus value.
	 */
	private final class CatalogListScreenComponent implements CatalogListFragmentModule.CatalogListFragmentSubcomponent {
		/**
		 * The builder argument is ignored; only the fragment passed to inject() is modified.
		 */
		private CatalogListScreenComponent(CatalogListScreenBuilder builder) {}

		/**
		 * Builds another copy of the sixteen-entry fragment table; any change to the key set must
		 * match the other components.
		 */
		private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> screenProviders () {
			return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(16).put(WebFragment.class, (Provider) webBuilderProvider)
							.put(CheckoutFragment.class, (Provider) checkoutFragmentProvider)
							.put(CheckoutPaymentFragment.class, (Provider) checkoutPaymentBuilderProvider)
							.put(AddressFragment.class, (Provider) addressBuilderProvider)
							.put(CheckoutSummaryFragment.class, (Provider) checkoutSummaryBuilderProvider)
							.put(CatalogListFragment.class, (Provider) catalogListBuilderProvider)
							.put(CatalogDetailFragment.class, (Provider) catalogDetailBuilderProvider)
							.put(LoginPhoneFragment.class, (Provider) loginPhoneBuilderProvider)
							.put(LoginCodeFragment.class, (Provider) loginCodeBuilderProvider)
							.put(AddressPickerFragment.class, (Provider) addressPickerBuilderProvider)
							.put(MainFragment.class, (Provider) mainBuilderProvider)
							.put(ProfileFragment.class, (Provider) profileBuilderProvider)
							.put(SettingsFragment.class, (Provider) settingsBuilderProvider)
							.put(AddressListFragment.class, (Provider) addressListBuilderProvider)
							.put(AddressDetailFragment.class, (Provider) addressDetailBuilderProvider)
							.put(SplashFragment.class, (Provider) splashBuilderProvider)
							.build();
		}

		private DispatchingAndroidInjector<Fragment> fragmentFactory () {
			return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(screenProviders());
		}

		/**
		 * Creates a new DataSource on each call from ApiService, analyticsTracker() and RxBus.
		 */
		private DataSource createDataSource () {
			return new DataSource(apiServiceProvider.get(),analyticsTracker(),rxBusProvider.get());
		}

		/**
		 * Creates a new DataLoader on each call, which also receives the okHttpClientProvider
		 * value.
		 */
		private DataLoader createDataLoader () {
			return new DataLoader(apiServiceProvider.get(),analyticsTracker(),rxBusProvider.get(),okHttpClientProvider.get());
		}

		/**
		 * Creates the presenter through its no-argument factory and then passes it through
		 * injectPresenter().
		 */
		private CatalogListPresenter createCatalogListPresenter () {
			return injectPresenter(CatalogListPresenter_Factory.newInstance());
		}

		@Override
		public void inject(CatalogListFragment fragment) {
			injectCatalogListFragment(fragment);
		}

		/**
		 * Sets the same four BasePresenter fields as in the other components, and returns the
		 * instance it was given.
		 */
		private CatalogListPresenter injectPresenter (CatalogListPresenter instance) {
			BasePresenter_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker());
			BasePresenter_MembersInjector.injectDataSource(instance, createDataSource());
			BasePresenter_MembersInjector.injectRxBus(instance, rxBusProvider.get());
			BasePresenter_MembersInjector.injectDataLoader(instance, createDataLoader());
			return instance;
		}

		/**
		 * BaseFragment fields are set first, then presenter, adapter and RxBus. Every call builds
		 * a new presenter and a new adapter, so injecting the same fragment twice replaces both.
		 */
		private CatalogListFragment injectCatalogListFragment (CatalogListFragment instance) {
			BaseFragment_MembersInjector.injectChildFragmentInjector(instance,fragmentFactory());
			BaseFragment_MembersInjector.injectRxBus(instance,rxBusProvider.get());
			BaseFragment_MembersInjector.injectRepository(instance,repositoryProvider.get());
			CatalogListFragment_MembersInjector.injectPresenter(instance,createCatalogListPresenter());
			// The adapter is constructed directly with no arguments, so it takes no dependencies
			// from this graph.
			CatalogListFragment_MembersInjector.injectAdapter(instance,new CatalogListAdapter());
			CatalogListFragment_MembersInjector.injectRxBus(instance,rxBusProvider.get());
			return instance;
		}
	}

	/**
	 * Holds the CatalogListFragment to inject. A successful build creates a new
	 * CatalogListScreenComponent from this builder.
	 */
	private final class CatalogListScreenBuilder extends CatalogListFragmentModule.CatalogListFragmentSubcomponent.Builder {
		private CatalogListFragment screen;

		@Override
		public AndroidInjector build() {
			return this.buildSubcomponent();
		}

		public CatalogListFragmentModule.CatalogListFragmentSubcomponent buildSubcomponent() {
			// Building without a seeded fragment throws IllegalStateException naming
			// CatalogListFragment.
			if(screen == null) {
				throw new IllegalStateException (CatalogListFragment.class.getCanonicalName() + " must be set");
			}

			return new  CatalogListScreenComponent(this);
		}

		@Override
		public void seedInstance(CatalogListFragment arg0) {
			this.screen = Preconditions.checkNotNull(arg0);
		}
	}

	/**
	 * Injects CheckoutSummaryFragment. Only the three BaseFragment fields are set, so no
	 * presenter, DataSource or DataLoader is created on this path.
	 */
	private final class CheckoutScreenComponent implements CheckoutSummaryFragmentModule.CheckoutSummaryFragmentSubcomponent {
		/**
		 * The builder argument is ignored, as in the other fragment components.
		 */
		private CheckoutScreenComponent(CheckoutScreenBuilder builder) {}

		/**
		 * Builds the same sixteen-entry table again, so checkout child fragments are dispatched by
		 * the same class keys as every other screen here.
		 */
		private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> screenProviders () {
			return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(16).put(WebFragment.class, (Provider) webBuilderProvider)
							.put(CheckoutFragment.class, (Provider) checkoutFragmentProvider)
							.put(CheckoutPaymentFragment.class, (Provider) checkoutPaymentBuilderProvider)
							.put(AddressFragment.class, (Provider) addressBuilderProvider)
							.put(CheckoutSummaryFragment.class, (Provider) checkoutSummaryBuilderProvider)
							.put(CatalogListFragment.class, (Provider) catalogListBuilderProvider)
							.put(CatalogDetailFragment.class, (Provider) catalogDetailBuilderProvider)
							.put(LoginPhoneFragment.class, (Provider) loginPhoneBuilderProvider)
							.put(LoginCodeFragment.class, (Provider) loginCodeBuilderProvider)
							.put(AddressPickerFragment.class, (Provider) addressPickerBuilderProvider)
							.put(MainFragment.class, (Provider) mainBuilderProvider)
							.put(ProfileFragment.class, (Provider) profileBuilderProvider)
							.put(SettingsFragment.class, (Provider) settingsBuilderProvider)
							.put(AddressListFragment.class, (Provider) addressListBuilderProvider)
							.put(AddressDetailFragment.class, (Provider) addressDetailBuilderProvider)
							.put(SplashFragment.class, (Provider) splashBuilderProvider)
							.build();
		}

		/**
		 * A new dispatching injector and map are built for each injected summary fragment.
		 */
		private DispatchingAndroidInjector<Fragment> fragmentFactory () {
			return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(screenProviders());
		}

		@Override
		public void inject(CheckoutSummaryFragment fragment) {
			injectSummaryFragment(fragment);
		}

		/**
		 * Sets the child injector, the RxBus value and the Repository value, in that order. It
		 * returns the same fragment it was given.
		 */
		private CheckoutSummaryFragment injectSummaryFragment (CheckoutSummaryFragment instance) {
			BaseFragment_MembersInjector.injectChildFragmentInjector(instance,fragmentFactory());
			BaseFragment_MembersInjector.injectRxBus(instance,rxBusProvider.get());
			BaseFragment_MembersInjector.injectRepository(instance,repositoryProvider.get());
			return instance;
		}
	}

	/**
	 * Holds the CheckoutSummaryFragment to inject. A successful build creates a new
	 * CheckoutScreenComponent from this builder.
	 */
	private final class CheckoutScreenBuilder extends CheckoutSummaryFragmentModule.CheckoutSummaryFragmentSubcomponent.Builder {
		private CheckoutSummaryFragment screen;

		@Override
		public AndroidInjector build() {
			return this.buildSubcomponent();
		}

		public CheckoutSummaryFragmentModule.CheckoutSummaryFragmentSubcomponent buildSubcomponent() {
			// If seedInstance() was never called, this throws IllegalStateException naming
			// CheckoutSummaryFragment.
			if(screen == null) {
				throw new IllegalStateException (CheckoutSummaryFragment.class.getCanonicalName() + " must be set");
			}

			return new  CheckoutScreenComponent(this);
		}

		@Override
		public void seedInstance(CheckoutSummaryFragment arg0) {
			// A null argument throws NullPointerException, and the field keeps whatever value it
			// had.
			this.screen = Preconditions.checkNotNull(arg0);
		}
	}

}
