/*
 * Boolean callback that writes each value it receives into the given MutableState.
 */
package app.stops.ui

import androidx.compose.runtime.MutableState

private class SetFlagStateAction(val state: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        state.value = value
    }
}
