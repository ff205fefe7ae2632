package com.talvonix.base.ui.main

import android.content.Intent

/**
 * Пустая настройка Intent: ничего не меняет.
 */
internal object IntentNoOpFunction : (Intent) -> Unit {
    /**
     * Empty body, so the passed intent keeps all its extras and flags.
     */
    override fun invoke(intent: Intent) {}
}
