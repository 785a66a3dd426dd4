/*
 * A no-argument callback that resets the shared permission dialog state to Idle, even when the
 * state is null.
 */
package app.search.ui

import androidx.compose.runtime.MutableState
import app.location.permission.LocationPermissionDialogState

private class ClearSelectionAction(private val selectedState: MutableState<LocationPermissionDialogState?>) :
    () -> Unit {
    override fun invoke() {
        selectedState.value = LocationPermissionDialogState.Idle
    }
}
