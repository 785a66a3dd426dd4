/*
 * Decodes a stop-time record from JSON and maps it to the domain StopTime. Times arrive as second
 * offsets from serviceDay, and computed properties turn them into absolute OffsetDateTime values.
 * The mapper passes those values on, together with a cancellation flag and converted alerts.
 */
package app.meep.data.sourcesImpl.remote.models.stop

import app.meep.data.sourcesImpl.remote.models.alerts.NetworkLocalizedAlert
import app.meep.data.sourcesImpl.remote.models.alerts.NetworkStopAndRouteLocalizedAlert
import java.time.OffsetDateTime
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.meep.data.sourcesImpl.remote.models.alerts.toLocalizedAlert
import app.meep.data.sourcesImpl.remote.models.alerts.toStopAndRouteLocalizedAlert
import app.meep.domain.models.stop.StopTime
import java.time.ZoneId
import java.util.Date

/**
 * Moshi generates the adapter for this class. The JSON key "timepoint" is bound to timePoint, and
 * the nullable fields may be absent or null in the payload.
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
     * For example, a serviceDay at midnight and a realtimeDeparture of 90 give 00:01:30 that day.
     * The result keeps serviceDay's offset.
     */
    val realtimeDepartureDate: OffsetDateTime? get() = if (realtimeDeparture != -1L) serviceDay.plusSeconds(realtimeDeparture) else null
    val scheduledArrivalDate: OffsetDateTime? get() = if (scheduledArrival != -1L) serviceDay.plusSeconds(scheduledArrival) else null
    val scheduledDepartureDate: OffsetDateTime? get() = if (scheduledDeparture != -1L) serviceDay.plusSeconds(scheduledDeparture) else null
}

/**
 * Every time is 0 rather than -1, so all four derived dates equal serviceDay itself. serviceDay is
 * the epoch in the system default zone, so its offset depends on the machine's zone.
 */
internal val fakeNetworkStopTime = NetworkStopTime(
    stopId = "",
    stopIndex = 1,
    stopCount = 0,
    scheduledArrival = 0L,
    scheduledDeparture = 0L,
    realtimeArrival = 0L,
    realtimeDeparture = 0L,
    arrivalDelay = 0,
    departureDelay = 0,
    timePoint = false,
    realtime = false,
    realtimeState = "",
    showAlternateStopTimeText = false,
    alternateStopTimeText = "",
    serviceDay = Date(0).toInstant()
        .atZone(ZoneId.systemDefault())
        .toOffsetDateTime(),
    tripId = "",
    pickupType = null,
    dropoffType = null,
    stopLocalizedAlerts = emptyList(),
    stopAndRouteLocalizedAlerts = emptyList()
)


/**
 * isDisabled is true when either pickupType or dropoffType equals "CANCELLED". Null alert lists
 * stay null. Stop-and-route alerts whose conversion returns null are dropped, while stop alerts
 * map one to one.
 */
internal fun NetworkStopTime.toStopTime() = StopTime(
    stopId = stopId,
    stopIndex = stopIndex,
    realtime = realtime,
    tripId = tripId,
    isDisabled = pickupType == "CANCELLED" || dropoffType == "CANCELLED",
    realtimeArrivalDate = realtimeArrivalDate,
    realtimeDepartureDate = realtimeDepartureDate,
    scheduledArrivalDate = scheduledArrivalDate,
    stopLocalizedAlerts = stopLocalizedAlerts?.map { it.toLocalizedAlert() },
    stopAndRouteLocalizedAlerts = stopAndRouteLocalizedAlerts?.mapNotNull { it.toStopAndRouteLocalizedAlert() },

)
