/*
 * Returns a setter that writes the given flag into this state.
 */
package app.routedetail

import androidx.compose.runtime.MutableState

internal fun MutableState<Boolean>.createToggleStateLambda(): (Boolean) -> Unit {
    return { updateFlag ->
        value = updateFlag
    }
}
