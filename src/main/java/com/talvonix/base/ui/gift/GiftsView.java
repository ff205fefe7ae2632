/*
 * A single call that receives the finished list of header and gift rows.
 */
package com.talvonix.base.ui.gift;

import com.arellomobile.mvp.MvpView;

import java.util.List;

public interface GiftsView extends MvpView {

    void showGifts(List<GiftItem> gifts);
}
