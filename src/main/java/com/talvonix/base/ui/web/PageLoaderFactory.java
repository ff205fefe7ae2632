package com.talvonix.base.ui.web;

/**
 * Makes WebActivity's presenter for the component, which then sets its fields.
 */
public final class PageLoaderFactory {
    private PageLoaderFactory() {
    }

    public static PageLoader create() {
        return new PageLoader();
    }
}
