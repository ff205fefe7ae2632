/*
 * Builds Dagger subcomponents that fill the fields of individual fragments and activities, each
 * reached through a builder that must be seeded with its target before build() is called. The
 * outer component holds the providers for the event bus, HTTP client, API service and service
 * helper, plus one builder provider per injectable fragment type, and every fragment subcomponent
 * reads them through AppComponentImpl.this at injection time. When a fragment is injected, its
 * subcomponent first gives it a dispatching injector built from a sixteen-entry map of fragment
 * class to builder provider, so the fragment can in turn inject child fragments. The subcomponent
 * then hands over the event bus, the service helper, a freshly assembled presenter and the
 * screen's adapters. Presenters are created by their factories and then receive preferences, a new
 * AppRepository, the bus and a new ApiRepository through PresenterInjector setters.
 */
package com.talvonix.base.component;

import android.support.v4.app.Fragment;
import com.talvonix.base.data.api.ApiService;
import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.data.common.ServiceHelper;
import com.talvonix.base.injection.module.ActionsFragmentModule;
import com.talvonix.base.injection.module.ActiveOrdersActivityModule;
import com.talvonix.base.injection.module.AddressListFragmentModule;
import com.talvonix.base.injection.module.AddressSelectionFragmentModule;
import com.talvonix.base.injection.BonusSpecialsActivityModule;
import com.talvonix.base.injection.module.BucketFragmentModule;
import com.talvonix.base.injection.module.CheckoutFragmentModule;
import com.talvonix.base.injection.module.CodeVerificationFragmentModule;
import com.talvonix.base.injection.module.FavoriteFragmentModule;
import com.talvonix.base.injection.module.FifthInjectorModule;
import com.talvonix.base.injection.module.FirstInjectorModule;
import com.talvonix.base.injection.module.FourthInjectorModule;
import com.talvonix.base.injection.module.HorizontalCatalogFragmentModule;
import com.talvonix.base.injection.module.OrderSuccessFragmentModule;
import com.talvonix.base.injection.module.PhoneNumberFragmentModule;
import com.talvonix.base.injection.module.PickupAddressFragmentModule;
import com.talvonix.base.injection.module.PromocodeFragmentModule;
import com.talvonix.base.injection.module.PromocodesFragmentModule;
import com.talvonix.base.injection.module.SecondInjectorModule;
import com.talvonix.base.injection.module.SectionFragmentModule;
import com.talvonix.base.injection.module.ThirdInjectorModule;
import com.talvonix.base.injection.module.VerticalCatalogFragmentModule;
import com.talvonix.base.injection.module.WebFragmentModule;
import com.talvonix.base.ui.common.FragmentInjector;
import com.talvonix.base.ui.presenter.PresenterInjector;
import com.talvonix.base.ui.catalog.bucket.HorizontalCatalogFragment;
import com.talvonix.base.ui.catalog.items.VerticalCatalogFragment;
import com.talvonix.base.ui.catalog3.PositionAdapter;
import com.talvonix.base.ui.catalog3.PositionsFieldSetters;
import com.talvonix.base.ui.catalog3.PositionsPresenter;
import com.talvonix.base.ui.catalog3.PositionsPresenterFactory;
import com.talvonix.base.ui.catalog3.SectionFragment;
import com.talvonix.base.ui.checkout.address.AddressSelectionFragment;
import com.talvonix.base.ui.checkout.address.list.AddressItemAdapter;
import com.talvonix.base.ui.checkout.address.list.AddressListFragment;
import com.talvonix.base.ui.checkout.address.list.AddressListPresenter;
import com.talvonix.base.ui.checkout.address.list.AddressListPresenterFactory;
import com.talvonix.base.ui.checkout.address.list.AddressViewInjector;
import com.talvonix.base.ui.checkout.address.pickup.PickupAddressAdapter;
import com.talvonix.base.ui.checkout.address.pickup.PickupAddressFragment;
import com.talvonix.base.ui.checkout.address.pickup.PickupAddressInjector;
import com.talvonix.base.ui.checkout.address.pickup.PickupAddressPresenter;
import com.talvonix.base.ui.checkout.address.pickup.PickupAddressPresenterFactory;
import com.talvonix.base.ui.checkout.bucket.BucketFragment;
import com.talvonix.base.ui.checkout.navigation.CheckoutFragment;
import com.talvonix.base.ui.checkout.specials.BonusSpecialsActivity;
import com.talvonix.base.ui.checkout.success.OrderSuccessFragment;
import com.talvonix.base.ui.catalog2.FavoriteFragment;
import com.talvonix.base.ui.login.code.CodeVerificationFragment;
import com.talvonix.base.ui.login.phone.PhoneNumberFragment;
import com.talvonix.base.ui.order.list.ActiveOrdersActivity;
import com.talvonix.base.ui.promocodes.PromocodesFragment;
import com.talvonix.base.ui.actions.ActionsFragment;
import com.talvonix.base.ui.promocode.PromoPositionAdapter;
import com.talvonix.base.ui.promo.promocode.PromoPositionAdapterFactory;
import com.talvonix.base.ui.promo.promocode.PromoPositionAdapterInjector;
import com.talvonix.base.ui.promocode.PromocodeFragment;
import com.talvonix.base.ui.promocode.PromocodePresenter;
import com.talvonix.base.ui.promo.promocode.PromocodePresenterFactory;
import com.talvonix.base.ui.promocode.PromocodeSetters;
import com.talvonix.base.ui.promocode.SocialNetworkAdapter;
import com.talvonix.base.ui.promocode.SocialNetworkAdapterFactory;
import com.talvonix.base.ui.promocode.SocialNetworkInjector;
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
 * Root component implementation whose provider fields are read by the inner subcomponents through
 * AppComponentImpl.this; each field must hold a provider before a subcomponent uses it, because
 * every use calls get() on the field directly and a null field fails there with a
 * NullPointerException.
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * One builder provider per injectable fragment type; these sixteen are the values of every
     * fragment injector map below. The class used as each map key must match the subcomponent its
     * builder makes, because the raw casts in the maps stop the compiler from checking that
     * pairing.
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
     * Dependencies used across subcomponents; every injection calls get() on these rather than
     * caching a result, so whether two fragments or presenters see the same bus, client, API
     * service or service helper depends entirely on how these providers behave.
     */
    private Provider<RxBus> rxBusProvider;
    private Provider<OkHttpClient> okHttpClientProvider;
    private Provider<ApiService> apiServiceProvider;
    private Provider<ServiceHelper> serviceHelperProvider;
    private Provider<FirstInjectorModule.FirstInjectorSubcomponent.Builder> firstInjectorBuilderProvider;
    private Provider<SecondInjectorModule.SecondInjectorSubcomponent.Builder> secondInjectorBuilderProvider;
    private Provider<ThirdInjectorModule.ThirdInjectorSubcomponent.Builder> thirdInjectorBuilderProvider;
    private Provider<FourthInjectorModule.FourthInjectorSubcomponent.Builder> fourthInjectorBuilderProvider;
    private Provider<FifthInjectorModule.FifthInjectorSubcomponent.Builder> fifthInjectorBuilderProvider;

    /**
     * Builder for the actions fragment subcomponent; seedInstance must be called with the fragment
     * before build(), since build() refuses to run while nothing has been seeded.
     */
    private final class ActionsFragmentSubcomponentBuilder extends ActionsFragmentModule.ActionsFragmentSubcomponent.Builder {
        private ActionsFragment instance;

        @Override
        public ActionsFragmentModule.ActionsFragmentSubcomponent build() {
            // An unseeded builder fails here with an IllegalStateException naming the fragment
            // class, instead of returning a subcomponent with no target.
            if (instance == null) {
                throw new IllegalStateException(ActionsFragment.class.getCanonicalName() + " must be set");
            }
            return new ActionsFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ActionsFragment fragment) {
            // Preconditions.checkNotNull throws a NullPointerException for null, so a null
            // fragment is rejected at seeding time and instance is either unset or non-null;
            // seeding twice keeps the later fragment.
            instance = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Same seed-then-build protocol as the fragment builders, applied to ActiveOrdersActivity.
     */
    private final class ActiveOrdersActivitySubcomponentBuilder extends ActiveOrdersActivityModule.ActiveOrdersActivitySubcomponent.Builder {
        private ActiveOrdersActivity instance;

        @Override
        public ActiveOrdersActivityModule.ActiveOrdersActivitySubcomponent build() {
            // Reached only when seedInstance was never called on this builder.
            if (instance == null) {
                throw new IllegalStateException(ActiveOrdersActivity.class.getCanonicalName() + " must be set");
            }
            return new ActiveOrdersActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ActiveOrdersActivity activity) {
            // Rejects a null activity before it is stored, so build() cannot pass on a null
            // instance.
            instance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Same seed-then-build protocol, applied to BonusSpecialsActivity.
     */
    private final class BonusSpecialsActivitySubcomponentBuilder extends BonusSpecialsActivityModule.BonusSpecialsActivitySubcomponent.Builder {
        private BonusSpecialsActivity instance;

        @Override
        public BonusSpecialsActivityModule.BonusSpecialsActivitySubcomponent build() {
            // Reached only when seedInstance was never called on this builder.
            if (instance == null) {
                throw new IllegalStateException(BonusSpecialsActivity.class.getCanonicalName() + " must be set");
            }
            return new BonusSpecialsActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BonusSpecialsActivity activity) {
            // Rejects a null activity before it is stored.
            instance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Subcomponent that fills a SectionFragment's fields; its constructor keeps nothing from the
     * builder, so every dependency is pulled from the outer component's providers at the moment
     * inject runs.
     */
    private final class SectionFragmentSubcomponentImpl implements SectionFragmentModule.SectionFragmentSubcomponent {
        private SectionFragmentSubcomponentImpl(SectionFragmentSubcomponentBuilder builder) {}

        /**
         * Maps each of the sixteen fragment classes to the provider of its subcomponent builder,
         * so the dispatching injector can look up a child fragment's builder by the child's class;
         * for example, a child PromocodeFragment resolves to promocodeFragmentBuilderProvider.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorFactories() {
            // The capacity of 16 equals the sixteen put calls below. A new map is built on every
            // call, so injections share no map instance. The raw (Provider) casts let a provider
            // of one specific builder type sit where a provider of a generic
            // AndroidInjector.Factory is expected.
            return MapBuilder
                    .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(16)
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
         * Wraps a freshly built map in a DispatchingAndroidInjector that is handed to the fragment
         * through FragmentInjector. A child fragment whose class is not one of the sixteen keys
         * has no factory here and cannot be injected through this dispatcher.
         */
        private DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorFactories());
        }

        /**
         * Builds a new AppRepository on each call from the API service, the preference store and
         * the event bus; it is called once per presenter, so each presenter receives its own
         * repository object.
         */
        private AppRepository appRepository() {
            return new AppRepository(AppComponentImpl.this.apiServiceProvider.get(), AppComponentImpl.this.preferenceStore(),
                    AppComponentImpl.this.rxBusProvider.get());
        }

        /**
         * Like appRepository, but also takes the HTTP client. It is built anew for each presenter,
         * and because both repositories ask apiServiceProvider separately, one presenter injection
         * calls apiServiceProvider.get() twice.
         */
        private ApiRepository apiRepository() {
            return new ApiRepository(AppComponentImpl.this.apiServiceProvider.get(), AppComponentImpl.this.preferenceStore(),
                    AppComponentImpl.this.rxBusProvider.get(), AppComponentImpl.this.okHttpClientProvider.get());
        }

        /**
         * Creates the presenter through its factory and sets all its fields before returning, so
         * injectSectionFragment only ever receives a complete presenter.
         */
        private PositionsPresenter positionsPresenter() {
            return injectPositionsPresenter(PositionsPresenterFactory.newInstance());
        }

        /**
         * This adapter takes the preference store through its constructor, unlike the promo
         * adapters further down, which receive it through a setter after creation.
         */
        private PositionAdapter positionAdapter() {
            return new PositionAdapter(AppComponentImpl.this.preferenceStore());
        }

        /**
         * Fills the fields of the fragment passed here, which need not be the instance that was
         * seeded into the builder; the return value of the helper is discarded.
         */
        @Override
        public void inject(SectionFragment fragment) {
            injectSectionFragment(fragment);
        }

        /**
         * Sets the four presenter fields through PresenterInjector. preferenceStore() is called
         * three times per presenter: once directly and once inside each repository. Since
         * appRepository() and apiRepository() each build a new object, the data manager and the
         * HTTP manager are distinct objects and belong to this presenter alone.
         */
        private PositionsPresenter injectPositionsPresenter(PositionsPresenter presenter) {
            PresenterInjector.setPreferenceHelper(presenter, AppComponentImpl.this.preferenceStore());
            PresenterInjector.setDataManager(presenter, appRepository());
            PresenterInjector.setRxEventBus(presenter, AppComponentImpl.this.rxBusProvider.get());
            PresenterInjector.setOkHttpManager(presenter, apiRepository());
            return presenter;
        }

        /**
         * Sets the base fragment fields first (dispatching injector, event bus, service helper),
         * then the screen's own presenter and adapter through PositionsFieldSetters; the fragment
         * is returned only so the call can be chained.
         */
        private SectionFragment injectSectionFragment(SectionFragment fragment) {
            // Each injection gets its own dispatcher backed by a new map, so child fragments of
            // this fragment are resolved with the same sixteen builders as every other screen.
            FragmentInjector.setSupportFragmentInjector(fragment, supportFragmentInjector());
            FragmentInjector.setRxEventBus(fragment, AppComponentImpl.this.rxBusProvider.get());
            FragmentInjector.setServiceHelper(fragment, AppComponentImpl.this.serviceHelperProvider.get());
            // The presenter is created and fully injected inside this argument expression, so no
            // partly set presenter reaches the fragment.
            PositionsFieldSetters.setPresenter(fragment, positionsPresenter());
            PositionsFieldSetters.setAdapter(fragment, positionAdapter());
            return fragment;
        }
    }

    /**
     * Builder for SectionFragment subcomponents, with the same rules: seedInstance rejects null,
     * and build() throws IllegalStateException until an instance has been seeded.
     */
    private final class SectionFragmentSubcomponentBuilder extends SectionFragmentModule.SectionFragmentSubcomponent.Builder {
        private SectionFragment instance;

        @Override
        public SectionFragmentModule.SectionFragmentSubcomponent build() {
            // Reached only when seedInstance was never called on this builder.
            if (instance == null) {
                throw new IllegalStateException(SectionFragment.class.getCanonicalName() + " must be set");
            }
            return new SectionFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SectionFragment fragment) {
            instance = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Subcomponent for AddressListFragment; apart from the presenter and adapter types, it repeats
     * the section subcomponent's wiring, including its own copy of the sixteen-entry map.
     */
    private final class AddressListFragmentSubcomponentImpl implements AddressListFragmentModule.AddressListFragmentSubcomponent {
        private AddressListFragmentSubcomponentImpl(AddressListFragmentSubcomponentBuilder builder) {}

        /**
         * When a fragment type is added, its entry must be added here and in every other copy of
         * this map. Otherwise that type could be injected as a child of some fragments but not of
         * others.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorFactories() {
            return MapBuilder
                    .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(16)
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
         * A fresh dispatcher and map for each injected address list fragment.
         */
        private DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorFactories());
        }

        /**
         * A new repository per presenter, built from the same three dependencies as in the other
         * subcomponents.
         */
        private AppRepository appRepository() {
            return new AppRepository(AppComponentImpl.this.apiServiceProvider.get(), AppComponentImpl.this.preferenceStore(),
                    AppComponentImpl.this.rxBusProvider.get());
        }

        /**
         * A new repository per presenter, also carrying the HTTP client from okHttpClientProvider.
         */
        private ApiRepository apiRepository() {
            return new ApiRepository(AppComponentImpl.this.apiServiceProvider.get(), AppComponentImpl.this.preferenceStore(),
                    AppComponentImpl.this.rxBusProvider.get(), AppComponentImpl.this.okHttpClientProvider.get());
        }

        /**
         * Factory creation followed by field injection, so the fragment receives a presenter whose
         * four fields are already set.
         */
        private AddressListPresenter addressListPresenter() {
            return injectAddressListPresenter(AddressListPresenterFactory.newInstance());
        }

        @Override
        public void inject(AddressListFragment fragment) {
            injectAddressListFragment(fragment);
        }

        /**
         * Identical field order to the other presenters, so all presenters in this file start with
         * the same four kinds of dependency.
         */
        private AddressListPresenter injectAddressListPresenter(AddressListPresenter presenter) {
            PresenterInjector.setPreferenceHelper(presenter, AppComponentImpl.this.preferenceStore());
            PresenterInjector.setDataManager(presenter, appRepository());
            PresenterInjector.setRxEventBus(presenter, AppComponentImpl.this.rxBusProvider.get());
            PresenterInjector.setOkHttpManager(presenter, apiRepository());
            return presenter;
        }

        /**
         * Base fields first, then the presenter and adapter through AddressViewInjector rather
         * than the FragmentInjector used for the base fields.
         */
        private AddressListFragment injectAddressListFragment(AddressListFragment fragment) {
            FragmentInjector.setSupportFragmentInjector(fragment, supportFragmentInjector());
            FragmentInjector.setRxEventBus(fragment, AppComponentImpl.this.rxBusProvider.get());
            FragmentInjector.setServiceHelper(fragment, AppComponentImpl.this.serviceHelperProvider.get());
            AddressViewInjector.injectPresenter(fragment, addressListPresenter());
            // AddressItemAdapter is built with no arguments and gets no injected fields, so it
            // depends on nothing in this component; each injection still gets its own new adapter.
            AddressViewInjector.injectAdapter(fragment, new AddressItemAdapter());
            return fragment;
        }
    }

    /**
     * Builder for AddressListFragment subcomponents; seedInstance must come before build().
     */
    private final class AddressListFragmentSubcomponentBuilder extends AddressListFragmentModule.AddressListFragmentSubcomponent.Builder {
        private AddressListFragment instance;

        @Override
        public AddressListFragmentModule.AddressListFragmentSubcomponent build() {
            // Reached only when seedInstance was never called on this builder.
            if (instance == null) {
                throw new IllegalStateException(AddressListFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new AddressListFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AddressListFragment fragment) {
            // A null fragment is rejected here with a NullPointerException instead of failing
            // later in build().
            instance = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Subcomponent for PickupAddressFragment; its wiring matches the address list, with
     * PickupAddressInjector in place of AddressViewInjector.
     */
    private final class PickupAddressFragmentSubcomponentImpl implements PickupAddressFragmentModule.PickupAddressFragmentSubcomponent {
        private PickupAddressFragmentSubcomponentImpl(PickupAddressFragmentSubcomponentBuilder builder) {}

        /**
         * Must list the same sixteen entries as the other maps so that child injection behaves the
         * same under this fragment.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorFactories() {
            return MapBuilder
                    .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(16)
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
         * A new dispatcher per injection, backed by a map built on this call.
         */
        private DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorFactories());
        }

        /**
         * A new AppRepository each time a pickup presenter is assembled.
         */
        private AppRepository appRepository() {
            return new AppRepository(AppComponentImpl.this.apiServiceProvider.get(), AppComponentImpl.this.preferenceStore(),
                    AppComponentImpl.this.rxBusProvider.get());
        }

        /**
         * A new ApiRepository each time, carrying the HTTP client in addition to the
         * AppRepository's inputs.
         */
        private ApiRepository apiRepository() {
            return new ApiRepository(AppComponentImpl.this.apiServiceProvider.get(), AppComponentImpl.this.preferenceStore(),
                    AppComponentImpl.this.rxBusProvider.get(), AppComponentImpl.this.okHttpClientProvider.get());
        }

        /**
         * The pickup presenter is created by its factory and completed before it is returned.
         */
        private PickupAddressPresenter pickupAddressPresenter() {
            return injectPickupAddressPresenter(PickupAddressPresenterFactory.newInstance());
        }

        @Override
        public void inject(PickupAddressFragment fragment) {
            injectPickupAddressFragment(fragment);
        }

        /**
         * The same four setter calls as the other presenters; leaving one out would leave that
         * field of the presenter unset.
         */
        private PickupAddressPresenter injectPickupAddressPresenter(PickupAddressPresenter presenter) {
            PresenterInjector.setPreferenceHelper(presenter, AppComponentImpl.this.preferenceStore());
            PresenterInjector.setDataManager(presenter, appRepository());
            PresenterInjector.setRxEventBus(presenter, AppComponentImpl.this.rxBusProvider.get());
            PresenterInjector.setOkHttpManager(presenter, apiRepository());
            return presenter;
        }

        /**
         * Base fields first, then the screen's presenter and adapter through
         * PickupAddressInjector.
         */
        private PickupAddressFragment injectPickupAddressFragment(PickupAddressFragment fragment) {
            FragmentInjector.setSupportFragmentInjector(fragment, supportFragmentInjector());
            FragmentInjector.setRxEventBus(fragment, AppComponentImpl.this.rxBusProvider.get());
            FragmentInjector.setServiceHelper(fragment, AppComponentImpl.this.serviceHelperProvider.get());
            PickupAddressInjector.setPresenter(fragment, pickupAddressPresenter());
            // PickupAddressAdapter is constructed directly with no dependencies, so a new adapter
            // is made on each injection.
            PickupAddressInjector.setAdapter(fragment, new PickupAddressAdapter());
            return fragment;
        }
    }

    /**
     * Builder for PickupAddressFragment subcomponents, following the same seed-then-build rule.
     */
    private final class PickupAddressFragmentSubcomponentBuilder extends PickupAddressFragmentModule.PickupAddressFragmentSubcomponent.Builder {
        private PickupAddressFragment instance;

        @Override
        public PickupAddressFragmentModule.PickupAddressFragmentSubcomponent build() {
            // Reached only when seedInstance was never called on this builder.
            if (instance == null) {
                throw new IllegalStateException(PickupAddressFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new PickupAddressFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(PickupAddressFragment fragment) {
            // Rejects null before storing, so build() never sees a null fragment stored here.
            instance = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Subcomponent for PromocodeFragment, the only one shown that builds two adapters with
     * injected fields and sets the event bus on the fragment a second time through
     * PromocodeSetters.
     */
    private final class PromocodeFragmentSubcomponentImpl implements PromocodeFragmentModule.PromocodeFragmentSubcomponent {
        private PromocodeFragmentSubcomponentImpl(PromocodeFragmentSubcomponentBuilder builder) {}

        /**
         * The same sixteen entries as every other map, so promo screens can host the same child
         * fragment types.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorFactories() {
            return MapBuilder
                    .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(16)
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
         * A fresh dispatcher per injection, as in the other subcomponents.
         */
        private DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorFactories());
        }

        /**
         * Built once for the promo presenter; neither adapter receives a repository.
         */
        private AppRepository appRepository() {
            return new AppRepository(AppComponentImpl.this.apiServiceProvider.get(), AppComponentImpl.this.preferenceStore(),
                    AppComponentImpl.this.rxBusProvider.get());
        }

        /**
         * Built once for the promo presenter, with the HTTP client included.
         */
        private ApiRepository apiRepository() {
            return new ApiRepository(AppComponentImpl.this.apiServiceProvider.get(), AppComponentImpl.this.preferenceStore(),
                    AppComponentImpl.this.rxBusProvider.get(), AppComponentImpl.this.okHttpClientProvider.get());
        }

        /**
         * Factory creation followed by the standard four presenter fields.
         */
        private PromocodePresenter promocodePresenter() {
            return injectPromocodePresenter(PromocodePresenterFactory.newInstance());
        }

        /**
         * Created through its factory and then given the preference store by setter, in contrast
         * to PositionAdapter, which takes it as a constructor argument.
         */
        private PromoPositionAdapter promoPositionAdapter() {
            return injectPromoPositionAdapter(PromoPositionAdapterFactory.newInstance());
        }

        /**
         * Also created by a factory and completed by setter before the fragment receives it.
         */
        private SocialNetworkAdapter socialNetworkAdapter() {
            return injectSocialNetworkAdapter(SocialNetworkAdapterFactory.newInstance());
        }

        @Override
        public void inject(PromocodeFragment fragment) {
            injectPromocodeFragment(fragment);
        }

        /**
         * The same four fields as the other presenters, set in the same order.
         */
        private PromocodePresenter injectPromocodePresenter(PromocodePresenter presenter) {
            PresenterInjector.setPreferenceHelper(presenter, AppComponentImpl.this.preferenceStore());
            PresenterInjector.setDataManager(presenter, appRepository());
            PresenterInjector.setRxEventBus(presenter, AppComponentImpl.this.rxBusProvider.get());
            PresenterInjector.setOkHttpManager(presenter, apiRepository());
            return presenter;
        }

        /**
         * Only the preference helper is set on this adapter; no repository or bus reaches it.
         */
        private PromoPositionAdapter injectPromoPositionAdapter(PromoPositionAdapter adapter) {
            PromoPositionAdapterInjector.setPreferenceHelper(adapter, AppComponentImpl.this.preferenceStore());
            return adapter;
        }

        /**
         * Only the preference helper is set here as well, through SocialNetworkInjector.
         */
        private SocialNetworkAdapter injectSocialNetworkAdapter(SocialNetworkAdapter adapter) {
            SocialNetworkInjector.setPreferenceHelper(adapter, AppComponentImpl.this.preferenceStore());
            return adapter;
        }

        /**
         * Order: base fields, then the presenter, the two adapters and finally the event bus
         * again. Every dependency the fragment receives is fully built before its setter runs.
         */
        private PromocodeFragment injectPromocodeFragment(PromocodeFragment fragment) {
            FragmentInjector.setSupportFragmentInjector(fragment, supportFragmentInjector());
            // The first of two rxBusProvider.get() calls for this fragment; this one fills the
            // field that FragmentInjector manages.
            FragmentInjector.setRxEventBus(fragment, AppComponentImpl.this.rxBusProvider.get());
            FragmentInjector.setServiceHelper(fragment, AppComponentImpl.this.serviceHelperProvider.get());
            PromocodeSetters.setPresenter(fragment, promocodePresenter());
            PromocodeSetters.setPromoPositionAdapter(fragment, promoPositionAdapter());
            PromocodeSetters.setSocialNetworkAdapter(fragment, socialNetworkAdapter());
            // The second rxBusProvider.get() call, filling the field that PromocodeSetters
            // manages; the two fields hold whatever the provider returns on these two separate
            // calls.
            PromocodeSetters.setRxEventBus(fragment, AppComponentImpl.this.rxBusProvider.get());
            return fragment;
        }
    }

    /**
     * Builder for PromocodeFragment subcomponents; build() requires a prior seedInstance with a
     * non-null fragment.
     */
    private final class PromocodeFragmentSubcomponentBuilder extends PromocodeFragmentModule.PromocodeFragmentSubcomponent.Builder {
        private PromocodeFragment instance;

        @Override
        public PromocodeFragmentModule.PromocodeFragmentSubcomponent build() {
            // Reached only when seedInstance was never called on this builder.
            if (instance == null) {
                throw new IllegalStateException(PromocodeFragment.class.getCanonicalName() + " must be set");
            }
            return new PromocodeFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(PromocodeFragment fragment) {
            // A null fragment fails here with a NullPointerException, so build() only ever sees a
            // stored non-null instance or none.
            instance = Preconditions.checkNotNull(fragment);
        }
    }
}
