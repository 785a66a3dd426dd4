/*
 * A suspend function object that puts new route arguments into the view model, copies their
 * selected stop time into state, and reloads the route details.
 */
package app.transit.routedetail

import app.meep.domain.models.transit.RouteDetailArgs
import kotlinx.coroutines.CoroutineScope

class RouteDetailArgsCollector(
    private val viewModel: TransitRouteBottomSheetViewModel,
    private val args: RouteDetailArgs
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope): Unit =
        with(viewModel) {
            // This is assigned first so that the state copy below and loadRouteDetails both read
            // the new arguments.
            this.routeDetailArgs = args
            updateState { state ->
                state.copy(selectedStopTimeInfo = routeDetailArgs.selectedStopTimeInfo)
            }
            // Starts new collections; loadRouteDetails cancels those of the earlier load first.
            loadRouteDetails()
        }
}
