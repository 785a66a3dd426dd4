/*
 * Builds the domain StopTimeInfo for one stop from a pattern and at most its first two stop times.
 * getArrivalDepartures picks realtime or scheduled instants for both times, and getName builds the
 * headsign from the pattern's ends. The route is found by id in the given routes list. If no route
 * matches, a verbose log is written and null is returned.
 */
package app.meep.data.sourcesImpl.remote.models.stop

import app.meep.data.sourcesImpl.remote.models.alerts.toLocalizedAlert
import app.meep.domain.models.transit.Route
import app.meep.domain.models.transit.RouteId
import app.meep.domain.models.transit.StopTimeInfo
import java.time.OffsetDateTime
import app.logging.AppLogger

/**
 * Blank ends count as missing. Origin "A" alone gives "A", and both ends give "A - B".
 */
private fun NetworkPattern.getName(): String? = listOf(origin?.takeUnless { it.isBlank() }, destination?.takeUnless { it.isBlank() })
    .let {
        // When both ends are the same non-null text, joining would give "A - A", so longName is
        // used instead.
        if (it[0] == it[1] && it[0] != null) {
            return@let longName
        }
        it.filterNotNull().joinToString(" - ").ifBlank { null }
    }


fun NetworkPatternStopTimes.toStopTimeInfo(stopId: String, routes: List<Route>): StopTimeInfo? {
    // A missing or short times list yields null entries here, which the null-safe reads below turn
    // into empty text, false or null.
    val stopTime1 = this.times?.getOrNull(0)
    val stopTime2 = this.times?.getOrNull(1)
    val alternateStopTimeText1 = stopTime1?.alternateStopTimeText ?: ""
    val alternateStopTimeText2 = stopTime2?.alternateStopTimeText ?: ""
    val showAlternateStopTimeText1 = stopTime1?.showAlternateStopTimeText ?: false
    val showAlternateStopTimeText2 = stopTime2?.showAlternateStopTimeText ?: false

    // Only the first time decides realtime, and the result applies to both times.
    val isRealtime = stopTime1?.realtime == true
    val (realtimeDeparture, realtimeArrival) = getArrivalDepartures(
        stopTime1 = stopTime1,
        stopTime2 = stopTime2,
        isRealtime = isRealtime,
    )

    val routeId = RouteId(this.pattern.routeId)
    // A CANCELLED pickup or dropoff on either of the two times marks the whole entry as cancelled.
    val isCancelled =
        stopTime1?.pickupType == "CANCELLED" || stopTime1?.dropoffType == "CANCELLED"
                || stopTime2?.pickupType == "CANCELLED" || stopTime2?.dropoffType == "CANCELLED"
    val route =
        routes.firstOrNull { route -> route.id == routeId }

    return if (route != null) {
        StopTimeInfo(
            stopId = stopId,
            route = route,
            routeId = routeId,
            patternId = pattern.id,
            tripId = times?.firstOrNull()?.tripId ?: "",
            stopIndex = stopTime1?.stopIndex ?: stopTime2?.stopIndex ?: -1,
            headsign = pattern.getName(),
            realtimeDeparture = realtimeDeparture,
            realtimeArrival = realtimeArrival,
            scheduledDeparture = stopTime1?.scheduledDepartureDate,
            isRealtime = isRealtime,
            isCancelled = isCancelled,
            showAlternateStopTimeText1 = showAlternateStopTimeText1,
            showAlternateStopTimeText2 = showAlternateStopTimeText2,
            alternateStopTimeText1 = alternateStopTimeText1,
            alternateStopTimeText2 = alternateStopTimeText2,
            stopLocalizedAlerts = stopTime1?.stopLocalizedAlerts.orEmpty().map { it.toLocalizedAlert() },
            routeLocalizedAlerts = route.localizedAlerts,
            stopAndRouteAlerts = route.stopAndRouteLocalizedAlerts.filter {
                // Only combined alerts whose stopId matches this stop are kept.
                it.stopId == stopId
            },
        )
    } else {
        (AppLogger.instance).logVerbose("Route not found for id $routeId")
        null
    }
}

private fun getArrivalDepartures(
    stopTime1: NetworkStopTime?,
    stopTime2: NetworkStopTime?,
    isRealtime: Boolean,
): Pair<OffsetDateTime?, OffsetDateTime?> = if (isRealtime) {
    Pair(
        if (stopTime1?.stopIndex == 0) {
            // At stop index 0 the realtime departure is used in place of the arrival.
            stopTime1.realtimeDepartureDate
        } else stopTime1?.realtimeArrivalDate,
        if (stopTime2?.stopIndex == 0) {
            stopTime2.realtimeDepartureDate
        } else stopTime2?.realtimeArrivalDate
    )
} else {
    // Without realtime, scheduled arrivals are used even at stop index 0, unlike the realtime
    // branch.
    Pair(stopTime1?.scheduledArrivalDate, stopTime2?.scheduledArrivalDate)
}
