package com.talvonix.base.ui.login;

/**
 * Вью-стейт экрана авторизации.
 */
public class LoginViewState extends com.arellomobile.mvp.viewstate.MvpViewState<LoginView> implements LoginView {
}
