/*
 * Forwards each slider value into the held int state.
 */
package itinerary.ui

import androidx.compose.runtime.MutableIntState

class SliderChangeHandler(private val state: MutableIntState) {
    operator fun invoke(value: Int) {
        state.intValue = value
    }
}
