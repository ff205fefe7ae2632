package com.talvonix.base.ui.login.phone;

import com.talvonix.base.ui.common.BaseView;

/**
 * Интерфейс потребен для создания вью-стейта экрана.
 */
public interface PhoneView extends BaseView {
    /**
     * Called only when the phone check returns no error and reports the code as sent.
     */
    void redirectToConfirmCode();
}
