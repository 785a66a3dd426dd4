package app.util

import android.content.Context

/** Converts between pixels and dp with the display density of a context. */
object DensityConverter {
    fun pxToDp(context: Context, px: Int): Float = px / context.resources.displayMetrics.density

    fun dpToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density).toInt()
}
