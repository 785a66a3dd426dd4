package app.search.ui

import app.tracking.events.LocationPermissionGranted
import app.tracking.events.Tracker

/**
 * Tracks the event, then runs the given operation.
 */
internal class DismissAndRunAction(
    private val navigator: Tracker,
    private val onConfirm: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // The event is recorded before the operation runs, so it is still logged if the operation
        // throws.
        navigator.trackEvent(LocationPermissionGranted.instance)
        onConfirm()
    }
}
