/*
 * Editor action listener that hides the soft keyboard for the view's window when the IME Done
 * action fires.
 */
package com.talvonix.base.ui.checkout.navigation

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

object HideKeyboardListener : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            val inputManager = v.context.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            inputManager.hideSoftInputFromWindow(
                v.windowToken, 0
            )
        }
        // Returning false leaves the action unconsumed, so the default editor handling still runs
        // after the keyboard is hidden.
        return false
    }
}
