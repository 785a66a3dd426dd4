/*
 * Writes each reported height into the shared state, so composables reading it recompose.
 */
package app.booking

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

class SheetHeightUpdater(
    private val heightState: MutableState<Dp>
) : (Dp) -> Unit {
    override fun invoke(height: Dp) {
        heightState.value = height
    }
}
