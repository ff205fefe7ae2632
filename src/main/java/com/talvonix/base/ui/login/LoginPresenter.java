package com.talvonix.base.ui.login;

import com.talvonix.base.ui.presenter.BasePresenter;

/**
 * Презентер экрана авторизации, собственной логики не содержит.
 */
public final class LoginPresenter extends BasePresenter<LoginView> {
}
