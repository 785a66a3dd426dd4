/*
 * Runs the caller's granted callback first, then records a location-permission-granted event.
 */
package app.ui.buttons

import app.tracking.events.LocationPermissionGranted
import app.tracking.events.Tracker

internal class OnGrantAction(
    private val analytics: Tracker,
    private val onGranted: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onGranted()
        analytics.trackEvent(LocationPermissionGranted.instance)
    }
}
