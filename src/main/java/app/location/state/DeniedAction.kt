/*
 * Handles a denied location permission result. When the request was started by the user's tap, it
 * switches the dialog state to the denied dialog. Any other state is left unchanged.
 */
package app.location.state

import androidx.compose.runtime.MutableState
import app.location.permission.LocationPermissionDialogState
import app.location.permission.LocationPermissionDialogState.PermissionLaunchedByUser
import app.location.permission.LocationPermissionDialogState.ShowLocationPermissionDeniedDialog
import app.tracking.events.LocationPermissionDenied
import app.tracking.events.Tracker

internal class DeniedAction(
    val eventSink: Tracker,
    val permissionState: MutableState<LocationPermissionDialogState>
) : () -> Unit {
    override fun invoke() {
        when (permissionState.value) {
            is PermissionLaunchedByUser -> {
                permissionState.value = ShowLocationPermissionDeniedDialog
            }

            else -> {}
        }
        // The denial event is recorded on every call, whichever dialog state was current.
        eventSink.trackEvent(LocationPermissionDenied)
    }
}
