package com.talvonix.base.ui.login;

/**
 * Вью-стейт экрана авторизации.
 */
public class LoginViewState extends com.a.a.b.a_2<LoginView> implements LoginView {
}
