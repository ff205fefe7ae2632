/*
 * Keeps three static lookup tables for Moxy: presenter class to the provider of its view state,
 * view class (activity or fragment) to the list of its presenter binders, and strategy class to a
 * strategy object. The static initializer fills the first two once, when the class is first used,
 * and the three public getters only read the maps after that. Keys are Class objects, so
 * presenters that share a simple name in different packages stay separate entries. A lookup for a
 * class that was never registered returns null rather than throwing, and callers have to handle
 * that.
 */
package com.arellomobile.mvp;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Moxy's registry of the app's view-state providers and presenter binders (moxy 1.5.5 calls it
 * for every presenter, view state and binder; the app's annotation processor normally writes it).
 * One registration line per class, grouped per screen.
 */
public final class MoxyReflector {
    /**
     * Values are typed Object, but only viewState() writes here and it only passes
     * ViewStateProvider instances, which is why the cast in getViewState holds.
     */
    private static final Map<Class<?>, Object> sViewStateProviders = new HashMap<>();
    /**
     * One list per view class; a second binders() call for the same class would replace the first
     * list, not add to it.
     */
    private static final Map<Class<?>, List<Object>> sPresenterBinders = new HashMap<>();
    /**
     * Looked up by getStrategy with the strategy class as key.
     */
    private static final Map<Class<?>, Object> sStrategies = new HashMap<>();

    static {
        // Splash
        viewState(com.talvonix.base.ui.splash.PaymentMoneyPresenter.class, new com.talvonix.base.ui.splash.SplashViewStateFactory());
        // Binders are keyed by the view class while view states are keyed by the presenter class,
        // so getPresenterBinders(SplashActivity.class) returns a one-element list holding this
        // SplashPresenterBinder.
        binders(com.talvonix.base.ui.splash.SplashActivity.class, new com.talvonix.base.ui.splash.SplashPresenterBinder());
        // Login
        viewState(com.talvonix.base.ui.login.LoginPresenter.class, new com.talvonix.base.ui.login.LoginPresenterFactory());
        // PhoneNumber
        viewState(com.talvonix.base.ui.login.phone.PhonePresenter.class, new com.talvonix.base.ui.login.phone.PhonePresenterFactory());
        // The Login block above registers a view state provider only and has no binders() line, so
        // no view class gets binders from that block.
        binders(com.talvonix.base.ui.login.phone.PhoneNumberFragment.class, new com.talvonix.base.ui.login.phone.PhonePresenterBinder());
        // CodeVerification
        viewState(com.talvonix.base.ui.login.code.CodePresenter.class, new com.talvonix.base.ui.login.code.CodePresenterFactory());
        binders(com.talvonix.base.ui.login.code.CodeVerificationFragment.class, new com.talvonix.base.ui.login.code.CodePresenterBinder());
        // SelectCity
        viewState(com.talvonix.base.ui.city.SelectCityPresenter.class, new com.talvonix.base.ui.city.SelectCityViewStateFactory());
        // SelectCityActivity and ui.city.SelectCityPresenter form their own pair, separate from
        // the address screen's entries just below.
        binders(com.talvonix.base.ui.city.SelectCityActivity.class, new com.talvonix.base.ui.city.SelectCityPresenterProvider());
        // ModeSelect
        viewState(com.talvonix.base.ui.mode.ModeSelectPresenter.class, new com.talvonix.base.ui.mode.ModeSelectViewStateProvider());
        binders(com.talvonix.base.ui.mode.ModeSelectActivity.class, new com.talvonix.base.ui.mode.ModeSelectPresenterBinder());
        // RestaurantAddress
        viewState(com.talvonix.base.ui.address.SelectCityPresenter.class, new com.talvonix.base.ui.address.RestaurantAddressModule());
        // ui.address.SelectCityPresenter is a different class from ui.city.SelectCityPresenter, so
        // both keep their own entry in sViewStateProviders.
        binders(com.talvonix.base.ui.address.RestaurantAddressActivity.class, new com.talvonix.base.ui.address.RestaurantAddressMemberBindings());
        // Promocodes (the promos screen)
        viewState(com.talvonix.base.ui.promocodes.PromocodesPresenter.class, new com.talvonix.base.ui.promocodes.PromocodesViewStateProvider());
        binders(com.talvonix.base.ui.promocodes.PromocodesFragment.class, new com.talvonix.base.ui.promocodes.PromocodesPresenterBinder());
        // Promocode
        viewState(com.talvonix.base.ui.promocode.PromocodePresenter.class, new com.talvonix.base.ui.promocode.PromocodeProvider());
        binders(com.talvonix.base.ui.promocode.PromocodeFragment.class, new com.talvonix.base.ui.promocode.PromocodeBinder());
        // Actions
        viewState(com.talvonix.base.ui.actions.ActionsPresenter.class, new com.talvonix.base.ui.actions.ActionsPresenterProvider());
        binders(com.talvonix.base.ui.actions.ActionsFragment.class, new com.talvonix.base.ui.actions.ActionsPresenterBinder());
        // Horizontal catalog
        viewState(com.talvonix.base.ui.catalog.bucket.CatalogPresenter.class, new com.talvonix.base.ui.catalog.bucket.CatalogLoaderFactory());
        // Likewise catalog.bucket.CatalogPresenter here and catalog2.CatalogPresenter under
        // Favourites are distinct Class keys, so neither overwrites the other.
        binders(com.talvonix.base.ui.catalog.bucket.HorizontalCatalogFragment.class, new com.talvonix.base.ui.catalog.bucket.TabsPresenterBinders());
        // Checkout (the order draft)
        viewState(com.talvonix.base.ui.checkout.CheckoutPresenter.class, new com.talvonix.base.ui.checkout.CheckoutPresenterProvider());
        binders(com.talvonix.base.ui.checkout.CheckoutActivity.class, new com.talvonix.base.ui.checkout.CheckoutPresenterBinder());
        // Cart (BucketFragment)
        viewState(com.talvonix.base.ui.checkout.bucket.CheckoutPresenter.class, new com.talvonix.base.ui.checkout.bucket.CheckoutPresenterDelegate());
        // Three presenters named CheckoutPresenter (checkout, checkout.bucket,
        // checkout.navigation) are registered in this and the neighbouring blocks; each key is its
        // own Class, so none replaces another.
        binders(com.talvonix.base.ui.checkout.bucket.BucketFragment.class, new com.talvonix.base.ui.checkout.bucket.CheckoutPresenterBinding());
        // Order form (navigation.CheckoutFragment)
        viewState(com.talvonix.base.ui.checkout.navigation.CheckoutPresenter.class, new com.talvonix.base.ui.checkout.navigation.BonusPaymentFactoryBinder());
        binders(com.talvonix.base.ui.checkout.navigation.CheckoutFragment.class, new com.talvonix.base.ui.checkout.navigation.CheckoutPresenterProvider());
        // Main
        viewState(com.talvonix.base.ui.main.OrderPresenter.class, new com.talvonix.base.ui.main.MainSettings());
        binders(com.talvonix.base.ui.main.MainActivity.class, new com.talvonix.base.ui.main.MainPresenterProvider());
        // ActiveOrders
        viewState(com.talvonix.base.ui.order.list.ActiveOrdersPresenter.class, new com.talvonix.base.ui.order.list.ActiveOrdersViewStateProvider());
        binders(com.talvonix.base.ui.order.list.ActiveOrdersActivity.class, new com.talvonix.base.ui.order.list.ActiveOrdersActivityPresenterBinder());
        // DeliveryOrderDetails
        viewState(com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsPresenter.class, new com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsViewStateProvider());
        binders(com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsActivity.class, new com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsPresenterBinder());
        // PickupOrderDetails
        viewState(com.talvonix.base.ui.order.details.pickup.PickupOrderDetailsPresenter.class, new com.talvonix.base.ui.order.details.pickup.PickupOrderDetailsViewStateProvider());
        binders(com.talvonix.base.ui.order.details.pickup.PickupOrderDetailsActivity.class, new com.talvonix.base.ui.order.details.pickup.PickupOrderDetailsPresenterBinder());
        // Web
        viewState(com.talvonix.base.ui.web.PageLoader.class, new com.talvonix.base.ui.web.WebFragmentViewStateProvider());
        // The Web screen's view state is found under web.PageLoader.class; getViewState with any
        // other class returns null for it.
        binders(com.talvonix.base.ui.web.WebActivity.class, new com.talvonix.base.ui.web.WebPresenterBinder());
        // Feedback
        viewState(com.talvonix.base.ui.feedback.FeedbackPresenter.class, new com.talvonix.base.ui.feedback.FeedbackModule());
        binders(com.talvonix.base.ui.feedback.FeedbackActivity.class, new com.talvonix.base.ui.feedback.FeedbackPresenterBinder());
        // Cashback
        viewState(com.talvonix.base.ui.cashback.CashbackPresenter.class, new com.talvonix.base.ui.cashback.CashbackViewStateProvider());
        binders(com.talvonix.base.ui.cashback.CashbackActivity.class, new com.talvonix.base.ui.cashback.CashbackPresenterBinder());
        // BonusPayment
        viewState(com.talvonix.base.ui.checkout.bonus.BonusPaymentPresenter.class, new com.talvonix.base.ui.checkout.bonus.BonusPaymentViewBinder());
        binders(com.talvonix.base.ui.checkout.bonus.BonusPaymentActivity.class, new com.talvonix.base.ui.checkout.bonus.BonusPaymentPresenterBinder());
        // BonusSpecials
        viewState(com.talvonix.base.ui.checkout.specials.BonusSpecialsPresenter.class, new com.talvonix.base.ui.checkout.specials.BonusSpecialsViewStateProvider());
        binders(com.talvonix.base.ui.checkout.specials.BonusSpecialsActivity.class, new com.talvonix.base.ui.checkout.specials.BonusSpecialsPresenterProvider());
        // Vertical catalog
        viewState(com.talvonix.base.ui.catalog.items.ItemsPresenter.class, new com.talvonix.base.ui.catalog.items.ItemsViewStateProvider());
        binders(com.talvonix.base.ui.catalog.items.VerticalCatalogFragment.class, new com.talvonix.base.ui.catalog.items.ItemsPresenterBinders());
        // Position details
        viewState(com.talvonix.base.ui.catalog.details.PositionDetailsPresenter.class, new com.talvonix.base.ui.catalog.details.PositionDetailsViewStateProvider());
        binders(com.talvonix.base.ui.catalog.details.PositionDetailsActivity.class, new com.talvonix.base.ui.catalog.details.PositionDetailsPresenterBinder());
        // Favourites
        viewState(com.talvonix.base.ui.catalog2.CatalogPresenter.class, new com.talvonix.base.ui.catalog2.PositionsViewStateProvider());
        binders(com.talvonix.base.ui.catalog2.FavoriteFragment.class, new com.talvonix.base.ui.catalog2.PositionsPresenterBinder());
        // Section (a tab of the promos screen)
        viewState(com.talvonix.base.ui.catalog3.PositionsPresenter.class, new com.talvonix.base.ui.catalog3.PositionsViewStateProvider());
        // catalog3.PositionsPresenter and SectionFragment are separate keys from the catalog2
        // entries just above.
        binders(com.talvonix.base.ui.catalog3.SectionFragment.class, new com.talvonix.base.ui.catalog3.PositionsPresenterProvider());
        // Gift
        viewState(com.talvonix.base.ui.gift.GiftPresenter.class, new com.talvonix.base.ui.gift.GiftModule());
        binders(com.talvonix.base.ui.gift.GiftActivity.class, new com.talvonix.base.ui.gift.GiftPresenterBinder());
        // CheckoutAddress (the address tabs: the activity and each tab's AddressSelectionFragment)
        viewState(com.talvonix.base.ui.checkout.address.CheckoutAddressPresenter.class, new com.talvonix.base.ui.checkout.address.AddressRemoveModule());
        // This screen registers two view classes: the activity and its tab fragment each get their
        // own binder list, and every AddressSelectionFragment instance resolves to the same list
        // through its class.
        binders(com.talvonix.base.ui.checkout.address.CheckoutAddressActivity.class, new com.talvonix.base.ui.checkout.address.AddressPresenterModule());
        binders(com.talvonix.base.ui.checkout.address.AddressSelectionFragment.class, new com.talvonix.base.ui.checkout.address.AddressDeliveryModule());
        // CheckoutAddAddress
        viewState(com.talvonix.base.ui.checkout.address.add.AddAddressPresenter.class, new com.talvonix.base.ui.checkout.address.add.AddAddressPresenterProvider());
        binders(com.talvonix.base.ui.checkout.address.add.CheckoutAddAddressActivity.class, new com.talvonix.base.ui.checkout.address.add.AddAddressPresenterBinder());
        // TypeAddress, with PickupAddressFragment or AddressListFragment
        viewState(com.talvonix.base.ui.checkout.address.type.TypeAddressPresenter.class, new com.talvonix.base.ui.checkout.address.type.TypeAddressViewStateProvider());
        // This group registers three presenter and view pairs, one for the activity and one for
        // each of the two fragments.
        binders(com.talvonix.base.ui.checkout.address.type.TypeAddressActivity.class, new com.talvonix.base.ui.checkout.address.type.TypeAddressActivityBinder());
        viewState(com.talvonix.base.ui.checkout.address.pickup.AddressSelectionPresenter.class, new com.talvonix.base.ui.checkout.address.pickup.AddressSelectionViewStateProvider());
        binders(com.talvonix.base.ui.checkout.address.pickup.PickupAddressFragment.class, new com.talvonix.base.ui.checkout.address.pickup.AddressSelectionBinder());
        viewState(com.talvonix.base.ui.checkout.address.list.AddressListPresenter.class, new com.talvonix.base.ui.checkout.address.list.AddressListFactory());
        // AddressListFragment here and PickupAddressFragment two lines up each resolve to their
        // own single-binder list.
        binders(com.talvonix.base.ui.checkout.address.list.AddressListFragment.class, new com.talvonix.base.ui.checkout.address.list.AddressViewProvider());
        // CheckoutPayment
        viewState(com.talvonix.base.ui.checkout.payment.PaymentPresenter.class, new com.talvonix.base.ui.checkout.payment.PaymentViewStateProvider());
        // checkout.payment and its subpackages money and cards each register their own pair below,
        // so the three payment screens do not share binders.
        binders(com.talvonix.base.ui.checkout.payment.CheckoutPaymentActivity.class, new com.talvonix.base.ui.checkout.payment.CheckoutPaymentPresenterProvider());
        // DeliveryType
        viewState(com.talvonix.base.ui.checkout.delivery.DeliveryTypePresenter.class, new com.talvonix.base.ui.checkout.delivery.DeliveryTypeViewBinder());
        binders(com.talvonix.base.ui.checkout.delivery.DeliveryTypeActivity.class, new com.talvonix.base.ui.checkout.delivery.DeliveryTypePresenterBinder());
        // CheckoutPaymentMoney
        viewState(com.talvonix.base.ui.checkout.payment.money.CheckoutPaymentMoneyPresenter.class, new com.talvonix.base.ui.checkout.payment.money.CheckoutPaymentMoneyViewStateProvider());
        binders(com.talvonix.base.ui.checkout.payment.money.CheckoutPaymentMoneyActivity.class, new com.talvonix.base.ui.checkout.payment.money.CheckoutPaymentMoneyPresenterProvider());
        // CheckoutPaymentCards
        viewState(com.talvonix.base.ui.checkout.payment.cards.CheckoutPaymentCardsPresenter.class, new com.talvonix.base.ui.checkout.payment.cards.CardsViewStateProvider());
        // Every key in this block is a distinct class, so the order of the registrations changes
        // no lookup.
        binders(com.talvonix.base.ui.checkout.payment.cards.CheckoutPaymentCardsActivity.class, new com.talvonix.base.ui.checkout.payment.cards.CheckoutPaymentCardsPresenterBinder());
    }

    /** presenterClass's view state comes from provider (a ViewStateProvider). */
    private static void viewState(Class<?> presenterClass, ViewStateProvider provider) {
        // A second call for the same presenterClass would replace the earlier provider.
        sViewStateProviders.put(presenterClass, provider);
    }

    /** The PresenterBinders of view (an activity or fragment class). */
    private static void binders(Class<?> view, PresenterBinder<?>... binders) {
        // The explicit <Object> makes asList return List<Object> to match the map's value type;
        // the list is fixed-size and backed by the varargs array, so callers cannot add binders to
        // it. Called with no binders it would store an empty list, which getPresenterBinders
        // returns as such, unlike the null for an unregistered class.
        sPresenterBinders.put(view, Arrays.<Object>asList(binders));
    }

    /**
     * Asks the registered provider for a view state on each call; what it returns, and whether it
     * is a new object each time, is up to the provider.
     */
    public static Object getViewState(Class<?> presenterClass) {
        ViewStateProvider provider = (ViewStateProvider) sViewStateProviders.get(presenterClass);
        // Null when presenterClass has no provider, e.g. any presenter class not listed in the
        // static block.
        return provider == null ? null : provider.getViewState();
    }

    /**
     * Returns the registered list as stored, or null when delegated had no binders() call; lookup
     * is by exact class, so a subclass of a registered view finds nothing.
     */
    public static List<Object> getPresenterBinders(Class<?> delegated) {
        return sPresenterBinders.get(delegated);
    }

    /**
     * Exact-class lookup in sStrategies; null when the class has no entry.
     */
    public static Object getStrategy(Class<?> strategyClass) {
        return sStrategies.get(strategyClass);
    }
}
