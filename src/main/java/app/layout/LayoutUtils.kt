package app.layout

import android.view.View
import nestedscroll.core.NestedScrollFallback
import nodes.StopDetailState

object LayoutUtils {
    /**
     * Implements the fallback interface with only its default members.
     */
    val noopListener = object : NestedScrollFallback { }

    fun layout(view: View, lp: StopDetailState) {
        // Offset of the coordinates' origin, so x0 and y0 are where that origin lands.
        val localOffset = lp.rateable.coordinates.offset(0L)
        // The offset packs x and y as float bits in the high and low 32 bits.
        val x0 = Math.round(Float.fromBits((localOffset shr 32).toInt()))
        val y0 = Math.round(Float.fromBits((localOffset and 0xffffffffL).toInt()))
        // Size comes from the last measure pass, so the view must be measured before this runs.
        val x1 = x0 + view.measuredWidth
        val y1 = y0 + view.measuredHeight
        view.layout(x0, y0, x1, y1)
    }
}
