package app.meep.data.sourcesImpl.remote.models.stop

import app.meep.data.sourcesImpl.remote.models.alerts.NetworkLocalizedAlert
import app.meep.data.sourcesImpl.remote.models.alerts.NetworkStopAndRouteLocalizedAlert
import java.time.OffsetDateTime
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key "timepoint" maps to timePoint; other fields use their property names as keys.
 */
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
        val pickupType: String?,
        val dropoffType: String?,
        val stopLocalizedAlerts: List<NetworkLocalizedAlert>?,
        val stopAndRouteLocalizedAlerts: List<NetworkStopAndRouteLocalizedAlert>?
) {
    // Times are seconds from the service day; -1 means no time is available.
    val realtimeArrivalDate: OffsetDateTime? get() = if (realtimeArrival != -1L) serviceDay.plusSeconds(realtimeArrival) else null
    /**
     * Only the exact value -1 maps to null; any other negative offset is added as is and yields a
     * time before the service day start. Offsets past 86400 roll into the next calendar day, e.g.
     * 90000 gives 01:00 the day after.
     */
    val realtimeDepartureDate: OffsetDateTime? get() = if (realtimeDeparture != -1L) serviceDay.plusSeconds(realtimeDeparture) else null
    val scheduledArrivalDate: OffsetDateTime? get() = if (scheduledArrival != -1L) serviceDay.plusSeconds(scheduledArrival) else null
    /**
     * Adding seconds keeps serviceDay's offset, so the result is not shifted by a daylight saving
     * change during the day.
     */
    val scheduledDepartureDate: OffsetDateTime? get() = if (scheduledDeparture != -1L) serviceDay.plusSeconds(scheduledDeparture) else null
}
