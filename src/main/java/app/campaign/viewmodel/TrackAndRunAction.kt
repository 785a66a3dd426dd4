package app.campaign.viewmodel

import app.tracking.events.Tracker
import app.tracking.events.DashboardZoneServices
import app.search.flow.NavigateToRouteLambda

/**
 * Tracks DashboardZoneServices before invoking the route navigation, so the event is logged first.
 */
class TrackAndRunAction(val events: Tracker, val onAction: NavigateToRouteLambda) : () -> Unit {
    override fun invoke() {
        events.trackEvent(DashboardZoneServices.instance)
        onAction()
    }
}
