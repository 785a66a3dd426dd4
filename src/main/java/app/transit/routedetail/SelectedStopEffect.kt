/*
 * An effect body that keeps the view model's selected stop in line with either the explicit
 * selectedStopPair or, when that is null, the stop carried in the route args. Each load goes
 * through loadSelectedStop in viewModelScope, so it outlives the effect's own scope.
 */
package app.transit.routedetail

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.meep.domain.models.stop.Stop
import app.meep.domain.models.transit.RouteDetailArgs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SelectedStopEffect(private val stateRef: MutableState<SelectedStopRoutes>, private val selectedStopPair: Pair<Stop, Int?>?, private val args: RouteDetailArgs, private val viewModel: TransitRouteBottomSheetViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // With neither source present there is nothing to select, so no load starts.
        if (selectedStopPair == null && args.selectedStopTimeInfo == null) return
        if (selectedStopPair == null) {
            val selectedStop = args.selectedStopTimeInfo ?: return
            val selectedStopId = selectedStop.id
            // The args path always loads, without checking stateRef, and passes a null index.
            viewModel.viewModelScope.launch {
                viewModel.loadSelectedStop(selectedStopId, null)
            }
            return
        }
        val currentRoutes = stateRef.value
        // This reloads when either the stop id or the index differs. For example, the same stop at
        // index 3 instead of 2 still reloads. A null stopRoutesBasic never equals a non-null id,
        // so it also reloads.
        if (currentRoutes.stopRoutesBasic?.stopId != selectedStopPair.first.id || currentRoutes.stopIndex != selectedStopPair.second) {
            val selectedStopId = selectedStopPair.first.id
            val stopIndex = selectedStopPair.second
            viewModel.viewModelScope.launch {
                viewModel.loadSelectedStop(selectedStopId, stopIndex)
            }
        }
    }
}
