/*
 * Static setters that write dependencies into PromocodeFragment fields; setView stores the
 * PromoPositionAdapter in adapter, setRepository stores the RxBus in mRxEventBus, and setAdapter
 * stores the SocialNetworkAdapter.
 */
package com.talvonix.base.ui.promocode;

import com.talvonix.base.util.RxBus;

public final class PromocodeSetters {

  public static void setPresenter(PromocodeFragment fragment, PromocodePresenter presenter) {
    fragment.presenter = presenter;
  }

  public static void setView(PromocodeFragment fragment, PromoPositionAdapter adapter) {
    fragment.adapter = adapter;
  }

  public static void setRepository(PromocodeFragment fragment, RxBus rxEventBus) {
    fragment.mRxEventBus = rxEventBus;
  }

  public static void setAdapter(PromocodeFragment fragment, SocialNetworkAdapter socialNetworkAdapter) {
    fragment.socialNetworkAdapter = socialNetworkAdapter;
  }
}
