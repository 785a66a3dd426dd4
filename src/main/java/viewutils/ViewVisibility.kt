package viewutils

import android.content.Context
import android.content.res.Resources
import android.view.View
import kotlin.math.roundToInt

/** Visibility and size helpers that the View-based screens call on their views. */

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.makeVisible() = show()

fun View.gone() = hide()

fun View.visible() = show()

fun View.toVisible() = show()

fun View.toGone() = hide()

/** Density-independent pixels to pixels, by the screen's density. */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).roundToInt()

fun Context.dpToPx(dp: Int): Int = dp.dp

fun Int.dpToPx(): Int = dp
