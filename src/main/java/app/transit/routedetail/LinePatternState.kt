package app.transit.routedetail

import app.meep.domain.models.stop.LinePatternWithStopRealtimeInfo
import app.meep.domain.models.transit.Route

/** What the route sheet's view model reports once a line's pattern has loaded, or failed to. */
sealed interface LinePatternState {
    data class LinePatternReady(val route: Route, val linePattern: LinePatternWithStopRealtimeInfo) : LinePatternState

    data object LoadingFailed : LinePatternState
}
