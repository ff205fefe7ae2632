// The project's view helpers (facade class app.ui.ViewUtilsKt). Callers spell them under several
// packages (app.ui.ext, .extensions, .util, .utils, .view) and obfuscated (app.ui.h, d.a.a.h,
// app.ui.a-d, b_2, d_2, d.a.a.g); this is their one home.
package app.ui

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.Toast

fun View.show() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun isVisible(view: View): Boolean = view.visibility == View.VISIBLE

/** The action receives the clicked view. */
fun <T : View> T.setClickAction(action: (T) -> Unit) {
    setOnClickListener { action(this) }
}

fun dpToPx(dp: Int): Int = Math.round(dp * Resources.getSystem().displayMetrics.density)

fun Context.drawable(id: Int): Drawable? = ContextCompat.getDrawable(this, id)

object StatusBarUtils {
    @JvmStatic
    fun getStatusBarHeight(): Int {
        val resources = Resources.getSystem()
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}

/** Closes the screen that hosts this fragment. */
fun Fragment.finishActivity() {
    activity?.finish()
}

/** Back to the bucket that started the host screen for a result. */
object BucketRouter {
    @JvmStatic
    fun open(fragment: Fragment) {
        fragment.activity?.run {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}

/** Set by the App on create; toast() shows its messages through it. */
lateinit var appContext: Context

fun toast(message: String, long: Boolean = false) {
    Toast.makeText(appContext, message, if (long) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
}
