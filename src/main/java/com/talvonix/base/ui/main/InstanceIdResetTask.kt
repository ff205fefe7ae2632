package com.talvonix.base.ui.main

import com.google.firebase.iid.FirebaseInstanceId

import java.io.IOException

/**
 * Удаляет Instance ID Firebase; ошибки ввода-вывода только печатаются.
 */
internal object InstanceIdResetTask : Runnable {

    override fun run() {
        try {
            // Blocking call, so run this task off the main thread. Only IOException is caught.
            FirebaseInstanceId.getInstance().deleteInstanceId()
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }

}
