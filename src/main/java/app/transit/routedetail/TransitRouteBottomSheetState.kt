/*
 * Immutable UI state for the route bottom sheet, replaced only through copies in updateState. Both
 * loading flags start true, so the sheet reads as loading until a load completes.
 */
package app.transit.routedetail

import app.meep.domain.models.stop.LinePatternWithStopRealtimeInfo
import app.meep.domain.models.stop.Pattern
import app.meep.domain.models.transit.Route
import app.meep.domain.models.transit.StopTimeInfo

data class TransitRouteBottomSheetState(
    val route: Route? = null,
    val linePattern: LinePatternWithStopRealtimeInfo? = null,
    val patterns: List<Pattern> = emptyList(),
    val lineItineraryName: String? = null,
    val selectedStopTimeInfo: StopTimeInfo? = null,
    val isLoadingRouteAndLinePatterns: Boolean = true,
    val isLoadingStopTime: Boolean = true,
    val isLogged: Boolean = false
)
