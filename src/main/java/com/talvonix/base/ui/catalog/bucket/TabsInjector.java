package com.talvonix.base.ui.catalog.bucket;

import com.talvonix.base.util.RxBus;

public final class TabsInjector {
    /**
     * Despite the method name, this fills the fragment's adapter field with a PositionDelegate.
     * setRxEventBus fills mRxEventBus.
     */
    public static void setRouter(HorizontalCatalogFragment injectionTarget, PositionDelegate afRouter) {
        injectionTarget.adapter = afRouter;
    }

    public static void setRxEventBus(HorizontalCatalogFragment injectionTarget, RxBus afSchedulers) {
        injectionTarget.mRxEventBus = afSchedulers;
    }

    public static void setPresenter(HorizontalCatalogFragment injectionTarget, CatalogPresenter presenter) {
        injectionTarget.presenter = presenter;
    }
}
