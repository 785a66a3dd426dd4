package app.meep.data.sourcesImpl.remote.models.stop

import app.meep.data.sourcesImpl.remote.models.alerts.toLocalizedAlert
import app.meep.data.sourcesImpl.remote.models.alerts.toStopAndRouteLocalizedAlert
import app.meep.domain.models.stop.StopTime
import java.time.ZoneId
import java.util.Date

/**
 * Placeholder instance with zero or empty values; serviceDay is the epoch instant shifted into the
 * device's default zone, so its offset depends on where it runs.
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
 * The stop is treated as cancelled when either pickup or dropoff is "CANCELLED"; any other value,
 * including null, counts as not cancelled.
 */
internal fun NetworkStopTime.toStopTime() = StopTime(
    stopId = stopId,
    stopIndex = stopIndex,
    realtime = realtime,
    tripId = tripId,
    pickupCancelled = pickupType == "CANCELLED" || dropoffType == "CANCELLED",
    realtimeArrivalDate = realtimeArrivalDate,
    realtimeDepartureDate = realtimeDepartureDate,
    scheduledArrivalDate = scheduledArrivalDate,
    localizedAlerts = stopLocalizedAlerts?.map { it.toLocalizedAlert() },
    stopAndRouteLocalizedAlerts = stopAndRouteLocalizedAlerts?.mapNotNull { it.toStopAndRouteLocalizedAlert() },

)
