package dimens

import android.content.res.Resources
import kotlin.math.roundToInt

/** Converts dp values to pixels with the display density of the system resources. */
object DimenConverter {
    fun toPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    fun dpToPx(dp: Int): Int = toPx(dp)
}
