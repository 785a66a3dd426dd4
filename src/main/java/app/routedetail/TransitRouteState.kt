/*
 * Holds the route detail state: the arguments, the loaded route with its pattern, and the selected
 * stop. Equality is customised so that changes inside the realtime info alone don't make two
 * states unequal.
 */
package app.routedetail

import app.meep.domain.models.stop.LinePatternWithStopRealtimeInfo
import app.meep.domain.models.stop.Stop
import app.meep.domain.models.transit.Route
import app.meep.domain.models.transit.RouteDetailArgs

data class TransitRouteState(
    val routeDetailArgs: RouteDetailArgs,
    val transitRoute: Pair<Route, LinePatternWithStopRealtimeInfo>?,
    val selectedStopIdInRoute: String?,
    val selectedStopInRouteWithIndex: Pair<Stop, Int>?,
    val selectedStopTimes: Stop?,
) {
    // The route pattern is compared only by its id, polyline and stop ids.
    override fun equals(other: Any?): Boolean {
        if (other !is TransitRouteState) return false
        if (other.routeDetailArgs != this.routeDetailArgs) return false
        // The route uses its own equals, and two null routes count as equal.
        if (other.transitRoute?.first != transitRoute?.first) return false
        if (other.transitRoute?.second?.patternId != transitRoute?.second?.patternId) return false
        if (other.transitRoute?.second?.polyline != transitRoute?.second?.polyline) return false
        // Only the ordered stop ids are compared. Two patterns with the same stops in the same
        // order are equal even when the rest of their realtime data differs.
        if (other.transitRoute?.second?.stopRealtimeInfos?.map { it.stop.id } != transitRoute?.second?.stopRealtimeInfos?.map { it.stop.id }) return false
        if (other.selectedStopIdInRoute != this.selectedStopIdInRoute) return false
        if (other.selectedStopInRouteWithIndex != this.selectedStopInRouteWithIndex) return false
        if (other.selectedStopTimes != this.selectedStopTimes) return false
        return true
    }

    // Constant, so it stays consistent with the partial equals above.
    override fun hashCode() = TransitRouteState::class.hashCode()
}
