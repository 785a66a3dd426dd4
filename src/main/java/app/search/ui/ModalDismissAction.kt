/*
 * Handles dismissal of the location permission dialog: a request launched by the user moves on to
 * the denied dialog, and every dismissal tracks a denial event.
 */
package app.search.ui

import app.location.permission.LocationPermissionDialogState
import app.tracking.events.LocationPermissionDenied
import app.tracking.events.Tracker
import androidx.compose.runtime.MutableState

class ModalDismissAction(
    private val navigator: Tracker,
    private val modalState: MutableState<LocationPermissionDialogState>
) : () -> Unit {
    override fun invoke() {
        // Any other dialog state is left unchanged.
        if (modalState.value is LocationPermissionDialogState.PermissionLaunchedByUser) {
            modalState.value = LocationPermissionDialogState.ShowLocationPermissionDeniedDialog
        }
        navigator.trackEvent(LocationPermissionDenied)
    }
}
