package app.dimens

import android.content.Context
import android.util.TypedValue

/** [dp] density-independent pixels in pixels of this context's display. */
fun Context.dpToPx(dp: Int): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics)

/** [sp] scale-independent pixels in pixels of this context's display (follows the font scale). */
fun Context.spToPx(sp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.displayMetrics)
