package com.talvonix.base.ui.login;

/**
 * Вью-стейт экрана авторизации.
 */
public class LoginViewState extends com.talvonix.base.ui.common.MoxyViewState<LoginView> implements LoginView {
}
