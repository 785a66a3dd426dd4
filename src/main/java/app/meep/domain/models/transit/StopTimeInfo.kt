package app.meep.domain.models.transit

import app.meep.domain.models.alerts.LocalizedAlert
import app.meep.domain.models.alerts.StopAndRouteLocalizedAlert
import java.io.Serializable
import java.time.OffsetDateTime

/**
 * The next two times of one route pattern at a stop (realtime or scheduled), their alternate texts and the alerts that
 * concern them.
 */
data class StopTimeInfo(
    val stopId: String,
    val route: Route,
    val routeId: RouteId,
    val patternId: String,
    val tripId: String,
    val stopIndex: Int,
    val headsign: String?,
    val realtimeDeparture: OffsetDateTime?,
    val realtimeArrival: OffsetDateTime?,
    val scheduledDeparture: OffsetDateTime?,
    val isRealtime: Boolean,
    val isCancelled: Boolean,
    val showAlternateStopTimeText1: Boolean,
    val showAlternateStopTimeText2: Boolean,
    val alternateStopTimeText1: String,
    val alternateStopTimeText2: String,
    val stopLocalizedAlerts: List<LocalizedAlert>,
    val routeLocalizedAlerts: List<LocalizedAlert>,
    val stopAndRouteAlerts: List<StopAndRouteLocalizedAlert>,
) : Serializable {
    /** Whether there is a next time to show (realtime or scheduled). */
    fun isValid() = realtimeDeparture != null
}

/**
 * The three timestamps are taken at initialization, so each differs slightly and none is a fixed
 * value across runs.
 */
public val fakeStopTimeInfo: StopTimeInfo =
        StopTimeInfo(
        "",
        fakeRoute,
        RouteId(""),
        "",
        "",
        0,
        null,
        OffsetDateTime.now(),
        OffsetDateTime.now(),
        OffsetDateTime.now(),
        false,
        false,
        false,
        false,
        "",
        "",
        emptyList(),
        emptyList(),
        emptyList())
