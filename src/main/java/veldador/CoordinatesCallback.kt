/*
 * Computes an element's horizontal centre, in its parent's coordinates, from layout coordinates
 * and passes it to the given callback.
 */
package veldador

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

internal class CoordinatesCallback(private val onPositionChanged: (Int) -> Unit) :
    (LayoutCoordinates) -> Unit {
    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        val coordinates = layoutCoordinates
        // Horizontal centre of the element, relative to its parent
        val x = coordinates.parentLayoutCoordinates?.localPositionOf(coordinates, Offset.Zero) ?: Offset.Zero
        // The left edge is truncated to Int and half the width is added, e.g. left 40.7 and width
        // 101 give 40 + 50 = 90.
        val x2 = x.x.toInt() + layoutCoordinates.size.width / 2

        onPositionChanged(x2)

    }
}
