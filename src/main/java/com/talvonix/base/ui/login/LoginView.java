package com.talvonix.base.ui.login;

import com.a.a.h;

/**
 * Интерфейс потребен для создания вью-стейта экрана.
 */
public interface LoginView extends h {
}
