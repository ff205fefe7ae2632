package com.talvonix.base.ui.catalog.items;

import com.talvonix.base.util.RxBus;

public final class ItemsInjector {
    /**
     * Despite the method name, this fills the fragment's adapter field. setSchedulers below fills
     * mRxEventBus.
     */
    public static void setRouter(VerticalCatalogFragment injectionTarget, CatalogSectionAdapter afRouter) {
        injectionTarget.adapter = afRouter;
    }

    public static void setSchedulers(VerticalCatalogFragment injectionTarget, RxBus afSchedulers) {
        injectionTarget.mRxEventBus = afSchedulers;
    }

    public static void setPresenter(VerticalCatalogFragment injectionTarget, ItemsPresenter presenter) {
        injectionTarget.presenter = presenter;
    }
}
