package app.meep.remote.models.stop

import app.meep.domain.models.stop.StopTime
import app.meep.remote.models.alerts.toDomain

/**
 * Arguments are positional, so their order must match StopTime's constructor. The three date
 * values are not among the keys the JSON adapter reads, and a null alert list stays null instead
 * of becoming an empty list.
 */
fun NetworkStopTime.toStopTime(): StopTime {
    return StopTime(
        stopId,
        stopIndex,
        stopCount,
        scheduledArrival,
        scheduledDeparture,
        realtimeArrival,
        realtimeDeparture,
        arrivalDelay,
        departureDelay,
        timePoint,
        realtime,
        realtimeState,
        showAlternateStopTimeText,
        alternateStopTimeText,
        serviceDay,
        tripId,
        realtimeArrivalDate,
        scheduledArrivalDate,
        scheduledDepartureDate,
        stopLocalizedAlerts?.map { it.toDomain() },
        stopAndRouteLocalizedAlerts?.map { it.toDomain() }
    )
}
