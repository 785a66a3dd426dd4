/*
 * Starts loadRouteDetail only when args differ from the view model's routeDetailArgs, so
 * re-running with equal args loads nothing.
 */
package app.transit.routedetail

import androidx.lifecycle.viewModelScope
import app.meep.domain.models.transit.RouteDetailArgs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RouteArgsCollector(private val viewModel: TransitRouteBottomSheetViewModel, private val args: RouteDetailArgs) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.routeDetailArgs != args) {
            // This runs in viewModelScope rather than the given scope, so leaving composition
            // won't cancel the load.
            viewModel.viewModelScope.launch {
                viewModel.loadRouteDetail(args)
            }
        }
    }
}
