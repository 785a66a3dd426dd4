/*
 * Wraps a dismiss callback so each call first tracks TripsBackAndroidEvent, then runs onDismiss.
 */
package app.lantalin

import app.tracking.events.Tracker
import app.tracking.events.TripsBackAndroidEvent

class ReserveDismissAction(private val tracker: Tracker, private val onDismiss: () -> Unit) : () -> Unit {
    override fun invoke() {
        tracker.trackEvent(TripsBackAndroidEvent)
        onDismiss()
    }
}
