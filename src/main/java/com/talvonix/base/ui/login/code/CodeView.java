package com.talvonix.base.ui.login.code;

import com.talvonix.base.ui.common.BaseView;

/**
 * Интерфейс потребен для создания вью-стейта экрана.
 */
public interface CodeView extends BaseView {
    /**
     * Each method matches a CodePresenter outcome: resend success, verify success or request
     * failure.
     */
    void afterSuccessSendCode();

    void afterSuccessVerifyCode();

    void afterFailedVerifyCode();
}
