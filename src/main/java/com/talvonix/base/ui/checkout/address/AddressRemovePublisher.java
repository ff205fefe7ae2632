/*
 * Turns each onAddressRemoved call into an AddressRemovedEvent with the same position and forwards
 * the position to every listener in b. The event's own handler repeats that call on whichever
 * listener it is given.
 */
package com.talvonix.base.ui.checkout.address;

public class AddressRemovePublisher extends com.talvonix.base.ui.common.MoxyViewState<AddressRemoveListener> implements AddressRemoveListener {
    
    @Override
    public void onAddressRemoved(int itemPosition) {
        AddressRemovedEvent event = new AddressRemovedEvent(itemPosition);

        a.a(event);

        // With b null or empty the method returns after a.a, so a.b is not called for this event.
        if (b == null || b.isEmpty()) {
            return;
        }

        for (AddressRemoveListener subscriber : b) {
            subscriber.onAddressRemoved(itemPosition);
        }

        a.b(event);
    }

    public class AddressRemovedEvent extends com.talvonix.base.ui.common.MoxyCommand<AddressRemoveListener> {
        public final int addressId;

        AddressRemovedEvent(int addressId) {
            // Registered under the name afterSuccessRemoveAddress with AddToEndStrategy; addressId
            // holds the item position.
            super("afterSuccessRemoveAddress", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.addressId = addressId;
        }

        @Override
        public void a(AddressRemoveListener eventHandler) {
            eventHandler.onAddressRemoved(this.addressId);
        }
    }
}
