/*
 * Takes a permission result map and routes it through dispatchPermissionResult with separate
 * handlers for granted, rationale and denied outcomes, each built from the stored tracker.
 */
package app.search.ui

import androidx.compose.runtime.MutableState
import app.location.permission.LocationPermissionDialogState
import app.permissions.dispatchPermissionResult
import app.tracking.events.Tracker

class PermissionResultCallback(
    private val state: Tracker,
    private val onGranted: () -> Unit,
    private val resultState: MutableState<LocationPermissionDialogState>,
) : (Map<String, Boolean>) -> Unit {
    /**
     * New handler objects are built on each call; the granted one also gets onGranted and the
     * denied one gets the dialog state holder.
     */
    override fun invoke(permissions: Map<String, Boolean>) {
        dispatchPermissionResult(
            permissions,
            onGranted = DismissAndRunAction(state, onGranted),
            onRationale = ReportClick(state),
            onDenied = ModalDismissAction(state, resultState),
        )
    }
}
