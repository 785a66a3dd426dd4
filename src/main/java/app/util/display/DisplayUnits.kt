package app.util.display

import android.content.Context
import android.util.TypedValue

/** [dp] in whole pixels of this context's display. */
fun Context.toPx(dp: Int): Int = toPxFloat(dp.toFloat()).toInt()

/** [dp] in whole pixels of this context's display. */
fun Context.toPx(dp: Float): Int = toPxFloat(dp).toInt()

/** [dp] in pixels of this context's display. */
fun Context.toPxFloat(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
