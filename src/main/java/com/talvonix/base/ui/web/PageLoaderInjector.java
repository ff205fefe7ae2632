package com.talvonix.base.ui.web;

import okhttp3.OkHttpClient;

/**
 * Sets the PageLoader's own client (the app's OkHttpClient, with the session key).
 */
public final class PageLoaderInjector {
    private PageLoaderInjector() {
    }

    public static void injectClient(PageLoader instance, OkHttpClient client) {
        instance.client = client;
    }
}
