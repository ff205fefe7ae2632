// Stand-in for RichUtilsKt (pyxis.uzuki.live.richutilskt, served on JitPack only, not by the registry): only the members this app calls.
package pyxis.uzuki.live.richutilskt.utils

import android.os.Handler
import android.os.Looper

/** Runs the action on the main thread (posted, so after the caller returns). */
fun runOnUiThread(action: () -> Unit) {
    Handler(Looper.getMainLooper()).post { action() }
}

/** Runs the action on the main thread after delayMillis. */
fun runDelayed(delayMillis: Long, action: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed({ action() }, delayMillis)
}
