// Stand-in for RichUtilsKt (pyxis.uzuki.live.richutilskt, served on JitPack only, not by the registry): only the members this app calls.
package pyxis.uzuki.live.richutilskt.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

/** The drawable as a bitmap: a bitmap drawable's own bitmap, else the drawable drawn at its intrinsic size (1 px where it has none). */
fun drawableToBitmap(drawable: Drawable): Bitmap {
    if (drawable is BitmapDrawable && drawable.bitmap != null) {
        return drawable.bitmap
    }
    val width = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 1
    val height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 1
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
}

/** The same, as an extension. */
fun Drawable.toBitmap(): Bitmap = drawableToBitmap(this)
