/*
 * Records a location-permission-denied tracking event when invoked; Content passes it as the
 * rationale action.
 */
package app.ui.buttons

import app.tracking.events.LocationPermissionDenied
import app.tracking.events.Tracker

internal class NavigateAction(private val analytics: Tracker) : () -> Unit {
    override fun invoke() {
        analytics.trackEvent(LocationPermissionDenied)
    }
}
