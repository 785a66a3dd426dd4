/*
 * Callback that passes new route detail arguments to the view model as a SelectedStopStateReducer
 * state update.
 */
package app.routedetail

import app.meep.domain.models.transit.RouteDetailArgs

class UpdateRouteDetailArgs(
    private val viewModel: RouteDetailViewModel,
) : (RouteDetailArgs) -> Unit {
    override fun invoke(args: RouteDetailArgs) {
        viewModel.updateState(
            SelectedStopStateReducer(args),
        )
    }
}
