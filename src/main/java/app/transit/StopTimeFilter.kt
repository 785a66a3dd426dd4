package app.transit

import app.meep.domain.models.transit.RoutesSortMode
import app.meep.domain.models.transit.StopTimeInfo

/** Orders a stop's next times as the app's setting asks: by the next time, or the realtime ones first. */
object StopTimeFilter {
    fun sort(data: List<StopTimeInfo>, sort: RoutesSortMode): List<StopTimeInfo> = when (sort) {
        RoutesSortMode.BY_NEXT_ARRIVAL -> data.sortedWith(compareBy { it.realtimeDeparture })
        RoutesSortMode.BY_NEXT_ARRIVAL_REALTIME_FIRST -> data.sortedWith(compareBy<StopTimeInfo> { !it.isRealtime }.thenBy { it.realtimeDeparture })
    }
}
