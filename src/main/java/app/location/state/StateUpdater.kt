/*
 * Wraps a MutableState as a callback that replaces its value with each delivered LocationState.
 */
package app.location.state

import androidx.compose.runtime.MutableState

internal class StateUpdater(val state: MutableState<LocationState>) : (LocationState) -> Unit {
    override fun invoke(locationState: LocationState) {
        state.value = locationState
    }
}
