/*
 * Static setter that writes a PageLoader straight into WebActivity's presenter field.
 */
package com.talvonix.base.ui.web;

public final class WebPresenterInjector {

    public static final void setPresenter(WebActivity $receiver, PageLoader presenter) {
        $receiver.presenter = presenter;
    }
}
