/*
 * Records, for each grid row, the largest height measured so far among that row's items, so the
 * row's other items can use it as their minimum height.
 */
package app.ui.transit

import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Dp
import app.util.DensityConverter

// Keeps the tallest measured height of the items in a row
class MeasureWidthLambda(
    private val context: Context,
    private val minWidth: Float,
    private val widthState: SnapshotStateList<Dp>,
    private val index: Int,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        // Height, not width, is read, then converted from pixels to dp before the comparison.
        val rawPx = layoutCoordinates.size.height
        val rawDp = DensityConverter.pxToDp(context, rawPx)
        val storedDp = widthState[index].value
        // An unset entry is NaN, so the first measurement is always stored; after that only a
        // taller one replaces it, e.g. stored 48, measured 56 gives 56.
        if (storedDp.isNaN() || storedDp < rawDp) {
            widthState[index] = Dp(rawDp)
        }
    }
}
