package com.talvonix.base.ui.gift;

import com.c.a.a.a.b.a_2;
import com.talvonix.base.data.model.remote.response.GiftPositions;

public final class GiftItem extends a_2<GiftPositions> {
    /**
     * Builds a header row. loadGifts always passes true here.
     */
    public GiftItem(boolean isHeader, String header) {
        super(isHeader, header);
        b.d.b.f.b(header, "header");
    }

    /**
     * Builds the row for a single gift.
     */
    public GiftItem(GiftPositions giftPositions) {
        super(giftPositions);
        b.d.b.f.b(giftPositions, "giftPositions");
    }
}
