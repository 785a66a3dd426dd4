/*
 * Used as the rationale callback. It only records a permission-denied event and changes no state.
 */
package app.location.state

import app.tracking.events.LocationPermissionDenied
import app.tracking.events.Tracker

internal class SettingsAction(val eventSink: Tracker) : () -> Unit {
    override fun invoke() {
        eventSink.trackEvent(LocationPermissionDenied)
    }
}
