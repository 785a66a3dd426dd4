/*
 * Holds one stop's schedule and real-time values within a trip, read from JSON through the
 * annotated Moshi support, with the key "timepoint" mapped to timePoint. Arrival and departure
 * values are offsets in seconds from serviceDay, and the computed dates add them to it, treating
 * -1 as no value.
 */
package app.meep.remote.models.stop

import app.meep.remote.models.alerts.NetworkLocalizedAlert
import app.meep.remote.models.alerts.NetworkStopAndRouteLocalizedAlert
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class NetworkStopTime(
    val stopId: String,
    val stopIndex: Int,
    val stopCount: Int,
    val scheduledArrival: Long,
    val scheduledDeparture: Long,
    val realtimeArrival: Long,
    val realtimeDeparture: Long,
    val arrivalDelay: Int,
    val departureDelay: Int,
    @Json(name = "timepoint") val timePoint: Boolean,
    val realtime: Boolean,
    val realtimeState: String,
    val showAlternateStopTimeText: Boolean?,
    val alternateStopTimeText: String?,
    val serviceDay: OffsetDateTime,
    val tripId: String,
    val stopLocalizedAlerts: List<NetworkLocalizedAlert>?,
    val stopAndRouteLocalizedAlerts: List<NetworkStopAndRouteLocalizedAlert>?,
) {
    /**
     * For example, a serviceDay of midnight at +02:00 with realtimeArrival 3600 gives 01:00 the
     * same day at +02:00, while -1 gives null; a date is built anew on each read.
     */
    val realtimeArrivalDate: OffsetDateTime?
        get() = if (realtimeArrival != -1L) {
            serviceDay.plusSeconds(realtimeArrival)
        } else {
            null
        }

    val scheduledArrivalDate: OffsetDateTime?
        get() = if (scheduledArrival != -1L) {
            serviceDay.plusSeconds(scheduledArrival)
        } else {
            null
        }

    val scheduledDepartureDate: OffsetDateTime?
        get() = if (scheduledDeparture != -1L) {
            serviceDay.plusSeconds(scheduledDeparture)
        } else {
            null
        }
}
