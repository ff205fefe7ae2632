package com.talvonix.base.data.common;

import b.d.b.g;
import b.h_2;

import com.talvonix.base.data.model.remote.response.Positions;

final class CopyPromocode extends g implements b.d.a.b_2 {
    final Positions position;

    @Override
    public Object a(Object value) {
        a((Positions) value);
        return h_2.a;
    }

    /**
     * The captured field is the received promocode. The argument is the stored copy, whose
     * quantity and new-order flag are copied onto it.
     */
    public final void a(Positions promocode) {
        position.setQuantity(promocode.getQuantity());
        position.setNewOrder(promocode.isNewOrder());
    }

    CopyPromocode(Positions position) {
        super(1);
        this.position = position;
    }
}
