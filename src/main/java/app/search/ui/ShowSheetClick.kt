/*
 * Sets the shared permission dialog state to Idle, then records LocationPermissionDisableSettings.
 * Invoking it twice sends the event twice, because nothing checks whether the state was already
 * Idle.
 */
package app.search.ui

import androidx.compose.runtime.MutableState
import app.location.permission.LocationPermissionDialogState
import app.tracking.events.LocationPermissionDisableSettings
import app.tracking.events.Tracker

private class ShowSheetClick(
    private val navigator: Tracker,
    private val selectedState: MutableState<LocationPermissionDialogState?>
) : () -> Unit {
    override fun invoke() {
        selectedState.value = LocationPermissionDialogState.Idle
        navigator.trackEvent(LocationPermissionDisableSettings.instance)
    }
}
