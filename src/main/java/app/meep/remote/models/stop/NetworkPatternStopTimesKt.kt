/*
 * Builds a domain StopTimeInfo for one stop from a pattern's stop times, taking the first two
 * times as the current and next arrival and attaching the route found in the supplied list.
 */
package app.meep.remote.models.stop

import app.meep.domain.models.transit.Route
import app.meep.domain.models.transit.RouteId
import app.meep.domain.models.transit.StopTimeInfo
import app.meep.remote.models.alerts.toDomain
import logging.Logger

internal fun NetworkPatternStopTimes.toStopTimeInfo(
    stopId: String,
    routes: List<Route>
): StopTimeInfo? {
    // Only the first two entries are read; a null or short list leaves them null, giving null
    // times, an empty trip id and no trip alerts.
    val firstStopTime = times?.getOrNull(0)
    val secondStopTime = times?.getOrNull(1)
    val isRealtime = firstStopTime?.realtime == true
    // The first time's realtime flag alone picks the source for both arrivals, so the second
    // arrival also uses realtime fields whenever the first does.
    val (arrivalTime, nextArrivalTime) = if (isRealtime) {
        firstStopTime?.realtimeArrivalDate to secondStopTime?.realtimeArrivalDate
    } else {
        firstStopTime?.scheduledArrivalDate to secondStopTime?.scheduledArrivalDate
    }
    val routeId = RouteId(pattern.routeId)
    val route =
        routes.firstOrNull { it.id == routeId } ?: run {
            Logger.error("Route not found for id $routeId")
            return null
        }
    val origin = pattern.origin?.ifBlank { null }
    val destination = pattern.destination?.ifBlank { null }
    return StopTimeInfo(
        patternId = pattern.id,
        patternName = if (origin == null || destination == null || origin == destination) {
            pattern.longName
        } else {
            listOf(origin, destination).joinToString(" - ")
        },
        stopId = stopId,
        route = route,
        routeId = routeId,
        arrivalTime = arrivalTime,
        nextArrivalTime = nextArrivalTime,
        timePoint = firstStopTime?.scheduledDepartureDate,
        tripId = firstStopTime?.tripId ?: "",
        realtime = isRealtime,
        showAlternateStopTimeText = firstStopTime?.showAlternateStopTimeText ?: false,
        showAlternateStopTimeTextNext = secondStopTime?.showAlternateStopTimeText ?: false,
        alternateStopTimeText = firstStopTime?.alternateStopTimeText ?: "",
        alternateStopTimeTextNext = secondStopTime?.alternateStopTimeText ?: "",
        tripLocalizedAlerts = firstStopTime?.stopLocalizedAlerts?.map { it.toDomain() }
            ?: emptyList(),
        routeLocalizedAlerts = route.localizedAlerts,
        stopRouteLocalizedAlerts = route.stopAndRouteLocalizedAlerts.filter { it.stopId == stopId },
    )
}
