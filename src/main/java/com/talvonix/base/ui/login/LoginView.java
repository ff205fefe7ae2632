package com.talvonix.base.ui.login;

import com.arellomobile.mvp.MvpView;

/**
 * Интерфейс потребен для создания вью-стейта экрана.
 */
public interface LoginView extends MvpView {
}
