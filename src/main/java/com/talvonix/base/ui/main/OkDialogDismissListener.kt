/*
 * One shared stateless instance; any button click it handles just dismisses the dialog.
 */
package com.talvonix.base.ui.main

import android.content.DialogInterface

/**
 * Закрывает диалог по нажатию кнопки.
 */
internal object OkDialogDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
