/*
 * Stores each card's height plus 16 dp under its index; for example, 120 dp becomes 136 dp.
 */
package app.meep.map

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class ZoneOffsetUpdater(
    private val offsetState: MutableState<Map<Int, Dp>>
) {
    operator fun invoke(index: Int, height: Dp) {
        // A new map is assigned rather than the old one mutated, so Compose sees a changed state
        // value.
        val current = offsetState.value.toMutableMap()
        current[index] = height + 16.dp
        offsetState.value = current
    }
}
