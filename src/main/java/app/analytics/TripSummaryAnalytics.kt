/*
 * Forwards trip-summary callbacks to the logger. A dismissal logs an event with no parameters, and
 * a status change logs the status value under the key status.
 */
package app.analytics

import app.meep.domain.models.tripplan.Status
import app.tracking.events.TripSummaryListener

class TripSummaryAnalytics(
    private val logger: EventLogger,
) : TripSummaryListener {
    override fun onTripSummaryDismissed() {
        logger.logEvent(
            action = NoOpBundleAction.instance,
            key = "bookings_sc_tripsummary_accept",
        )
    }

    override fun onTripStatusChanged(status: Status) {
        logger.logEvent(
            action = {
                putString("status", status.value)
            },
            key = "bookings_sc_tripsummary_status",
        )
    }
}
