/*
 * Logs DashboardZoneServices and then calls onAction; the two calls always happen in that order.
 */
package app.campaign.viewmodel

import app.tracking.events.Tracker
import app.tracking.events.DashboardZoneServices

class TrackAndRunAction(val events: Tracker, val onAction: () -> Unit) : () -> Unit {
    override fun invoke() {
        events.trackEvent(DashboardZoneServices.instance)
        onAction()
    }
}
