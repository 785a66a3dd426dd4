package app.tracking.events

import app.meep.domain.models.tripplan.Status

/**
 * Hears the trip summary being dismissed and the trip status changing.
 */
interface TripSummaryListener {
    fun onTripSummaryDismissed()

    fun onTripStatusChanged(status: Status)
}
