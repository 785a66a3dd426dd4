/*
 * Runs the supplied granted callback first and then records a permission-granted tracking event.
 */
package app.location.state

import app.tracking.events.LocationPermissionGranted
import app.tracking.events.Tracker

internal class GrantedAction(val onGranted: () -> Unit, val eventSink: Tracker) : () -> Unit {
    override fun invoke() {
        onGranted()
        eventSink.trackEvent(LocationPermissionGranted.instance)
    }
}
