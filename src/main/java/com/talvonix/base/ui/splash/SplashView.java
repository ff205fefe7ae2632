/*
 * Moxy view contract for the splash screen: three navigation calls and two error displays.
 */
package com.talvonix.base.ui.splash;

import com.arellomobile.mvp.MvpView;

public interface SplashView extends MvpView {

    void openMain();

    void openSelectCity();

    void showNetworkError();

    void showError();

    void openModeSelect();
}
