/*
 * Logs the DashboardOptionsDoorToGate event first and then runs onAction, so the event is recorded
 * before the action's effects.
 */
package app.campaign.viewmodel

import app.tracking.events.Tracker
import app.tracking.events.DashboardOptionsDoorToGate

class TrackAndCallAction(val events: Tracker, val onAction: () -> Unit) : () -> Unit {
    override fun invoke() {
        events.trackEvent(DashboardOptionsDoorToGate.instance)
        onAction()
    }
}
