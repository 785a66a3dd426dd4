package app.routedetail

import app.meep.domain.models.transit.RouteDetailArgs

/**
 * Reducer that applies new route detail arguments to TransitRouteState and resets the stop selection.
 */
class SelectedStopStateReducer(private val routeDetailArgs: RouteDetailArgs) :
    (TransitRouteState) -> TransitRouteState {
    /**
     * The stop selection follows the new arguments; the index and stop times are cleared until a
     * stop is selected again.
     */
    override fun invoke(state: TransitRouteState) =
        state.copy(
            routeDetailArgs = routeDetailArgs,
            selectedStopIdInRoute = routeDetailArgs.selectedStopTimeInfo?.stopId,
            selectedStopInRouteWithIndex = null,
            selectedStopTimes = null,
        )
}
