/*
 * Dp callback that writes each received value into the given MutableState.
 */
package app.booking

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

internal class DpStateSetter(private val state: MutableState<Dp>) : (Dp) -> Unit {
    override fun invoke(dp: Dp) {
        state.value = dp
    }
}
