/*
 * Sets the held flag when called: kind 0 sets it true, and any other kind sets it false.
 */
package itinerary.ui

import androidx.compose.runtime.MutableState

private class UnitCallback(private val kind: Int, private val state: MutableState<Boolean>) {
    operator fun invoke() {
        when (kind) {
            0 -> state.value = true
            else -> state.value = false
        }
    }
}
