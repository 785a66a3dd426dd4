/*
 * Renders a Drawable into a Bitmap of the requested size and config, reusing or scaling a
 * BitmapDrawable's own bitmap when the config allows it, otherwise drawing into a new bitmap.
 */
package app.bitmap

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

fun Drawable.toBitmap(
    width: Int = intrinsicWidth,
    height: Int = intrinsicHeight,
    config: Bitmap.Config? = null
): Bitmap {
    if (this is BitmapDrawable) {
        require(bitmap != null) { "bitmap is null" }
        // Fast path for BitmapDrawable holding a config same to request config
        if (config == null || bitmap.config == config) {
            // When the size also matches, the drawable's own bitmap object is returned, so the
            // caller shares it.
            if (width == bitmap.width &&
                height == bitmap.height) return bitmap
            return Bitmap.createScaledBitmap(bitmap, width, height, true)
        }
    }

    // The edges are copied as ints because setBounds below updates the same Rect that bounds
    // returns.
    val oldBounds = bounds
    val oldLeft = oldBounds.left
    val oldTop = oldBounds.top
    val oldRight = oldBounds.right
    val oldBottom = oldBounds.bottom

    val bitmap = Bitmap.createBitmap(width, height, config ?: Bitmap.Config.ARGB_8888)
    setBounds(0, 0, width, height)
    draw(Canvas(bitmap))
    setBounds(oldLeft, oldTop, oldRight, oldBottom)
    return bitmap
}
