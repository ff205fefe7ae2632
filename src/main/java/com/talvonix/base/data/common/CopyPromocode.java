/*
 * Copies quantity and the newOrder flag from the Positions it is invoked with onto the held one.
 * PromocodeMapper holds the received promocode and invokes this with the stored copy, so state
 * moves from stored to received.
 */
package com.talvonix.base.data.common;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import com.talvonix.base.data.model.remote.response.Positions;
import kotlin.jvm.functions.Function1;

final class CopyPromocode extends Lambda implements Function1 {
    final Positions position;

    @Override
    public Object invoke(Object value) {
        a((Positions) value);
        return Unit.INSTANCE;
    }

    public final void a(Positions promocode) {
        position.setQuantity(promocode.getQuantity());
        position.setNewOrder(promocode.isNewOrder());
    }

    CopyPromocode(Positions position) {
        super(1);
        this.position = position;
    }
}
