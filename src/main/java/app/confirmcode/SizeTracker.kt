/*
 * Layout callback that writes the node's integer pixel size, converted to a float Size, into the
 * held state. Each call overwrites the last value, so a 200×48 node stores Size(200f, 48f).
 */
package app.confirmcode

import androidx.compose.ui.unit.toSize
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.geometry.Size
import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function1

class SizeTracker(
    private val sizeState: MutableState<Size>
) : Function1<LayoutCoordinates, Unit> {

    override fun invoke(coordinates: LayoutCoordinates) {
        sizeState.value = coordinates.size.toSize()
    }
}
