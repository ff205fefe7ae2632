package com.talvonix.base.ui.splash;

import com.a.a.h;

/**
 * Screens the splash presenter can send the user to, plus the two retry prompts.
 */
public interface SplashView extends h {

    void openMain();

    void openSelectCity();

    void showNetworkError();

    void showError();

    void openModeSelect();
}
