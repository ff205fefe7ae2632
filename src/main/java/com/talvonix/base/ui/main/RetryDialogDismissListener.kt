/*
 * Singleton click listener whose only action, for any button index, is dismissing the dialog.
 */
package com.talvonix.base.ui.main

import android.content.DialogInterface

/**
 * Закрывает диалог по нажатию кнопки.
 */
internal object RetryDialogDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
