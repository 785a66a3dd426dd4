/*
 * Handles a denied location request using the dialog state shared with Content, and records a
 * denied event in both branches.
 */
package app.ui.buttons

import androidx.compose.runtime.MutableState
import app.location.permission.LocationPermissionDialogState
import app.tracking.events.LocationPermissionDenied
import app.tracking.events.Tracker

internal class RetryPermissionAction(
    private val analytics: Tracker,
    private val onRetry: () -> Unit,
    private val state: MutableState<LocationPermissionDialogState>,
) : () -> Unit {
    override fun invoke() {
        // Only the button's click sets this state before relaunching the request, so only that
        // path opens the denied dialog.
        if (state.value is LocationPermissionDialogState.PermissionLaunchedByUser) {
            state.value = LocationPermissionDialogState.ShowLocationPermissionDeniedDialog
        } else {
            onRetry()
        }
        analytics.trackEvent(LocationPermissionDenied)
    }
}
