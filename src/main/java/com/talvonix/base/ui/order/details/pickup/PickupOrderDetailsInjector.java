package com.talvonix.base.ui.order.details.pickup;

/** The class containing injection logic for {@link PickupOrderDetailsActivity}. **/
public final class PickupOrderDetailsInjector {

    /** Setter for {@link PickupOrderDetailsActivity#presenter}. **/
    public static void setPresenter(PickupOrderDetailsActivity component,
            PickupOrderDetailsPresenter presenter) {
        // Plain field writes with no checks; passing null simply clears the field.
        component.presenter = presenter;
    }

    /** Setter for {@link PickupOrderDetailsActivity#positionAdapter}. **/
    public static void setAdapter(PickupOrderDetailsActivity component, PickupPositionAdapter adapter) {
        component.positionAdapter = adapter;
    }
}
