/*
 * Wraps a Boolean state so callers can set it with a plain function call.
 */
package itinerary.ui

import androidx.compose.runtime.MutableState

class BooleanSetter(private val state: MutableState<Boolean>) {
    operator fun invoke(value: Boolean) {
        state.value = value
    }
}
