/*
 * Static setter that writes a presenter straight into SplashActivity's public presenter field.
 */
package com.talvonix.base.ui.splash;

public final class SplashPresenterInjector {

    public static final void setPresenter(SplashActivity $receiver, PaymentMoneyPresenter presenter) {
        $receiver.presenter = presenter;
    }
}
