package com.talvonix.base.ui.gift;

import com.a.a.h;

import java.util.List;

public interface GiftsView extends h {

    /**
     * Receives header rows and gift rows together in one flat list, in display order.
     */
    void showGifts(List<GiftItem> gifts);
}
