/*
 * Describes one stop's place within a trip and picks which of its private arrival or departure
 * dates to show.
 */
package app.meep.domain.models.stop

import app.meep.domain.models.alerts.LocalizedAlert
import app.meep.domain.models.alerts.StopAndRouteLocalizedAlert
import java.time.OffsetDateTime

data class StopTime(
  val stopId: String,
  val stopIndex: Int,
  val realtime: Boolean,
  val tripId: String,
  val isDisabled: Boolean,
  val stopLocalizedAlerts: List<LocalizedAlert>?,
  val stopAndRouteLocalizedAlerts: List<StopAndRouteLocalizedAlert>?,
  private val realtimeArrivalDate: OffsetDateTime?,
  private val realtimeDepartureDate: OffsetDateTime?,
  private val scheduledArrivalDate: OffsetDateTime?
) {
  fun getTime(areAllStopTimesRealtime: Boolean): OffsetDateTime? =
    if (areAllStopTimesRealtime) {
      // Index 0 takes the realtime departure, and every later index takes the realtime arrival.
      if (stopIndex == 0) {
        realtimeDepartureDate
      } else {
        realtimeArrivalDate
      }
    } else {
      // If the caller says not all stop times are realtime, the scheduled arrival is used even for
      // this stop's realtime data.
      scheduledArrivalDate
    }
}
