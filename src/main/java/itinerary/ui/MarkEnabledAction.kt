/*
 * Each invocation sets the given Boolean state to true. It never sets it back to false.
 */
package itinerary.ui

import androidx.compose.runtime.MutableState

class MarkEnabledAction(private val flag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        flag.value = true
    }
}
