/*
 * Reports to a callback the element's vertical offset inside its parent layout, in whole pixels.
 */
package app.placeholder

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

class PositionCallbackLambda(
    val callback: (Int) -> Unit,
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(coordinates: LayoutCoordinates) {
        // Offset.Zero maps the child's top-left corner into the parent's coordinates.
        val center =
            coordinates.parentLayoutCoordinates?.let { parent ->
                parent.localPositionOf(coordinates, Offset.Zero)
            }
        // With no parent, the callback gets 0. Fractions are truncated, so 12.7 becomes 12.
        callback.invoke((center?.y ?: 0f).toInt())
    }
}
