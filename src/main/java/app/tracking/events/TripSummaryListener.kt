package app.tracking.events

import app.meep.domain.models.tripplan.Status

/**
 * Implementers receive trip status changes and summary dismissal, and the nested screen event.
 */
interface TripSummaryListener {

  /**
   * Only the section is set here, and toString returns "Screen".
   */
  data object TripSummaryScreen : Tracker.ExtendedEvent(
    section = "bookings_sc_tripsummary_time"
  ) {
    override fun toString(): String = "Screen"
  }

  fun onTripStatusChanged(status: Status)

  fun onTripSummaryDismissed()
}
