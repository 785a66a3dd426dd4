/*
 * Polls one stop's times in a loop owned by the given coroutine scope: each round raises the
 * loading flag, fetches, stores the time matching the shown pattern, then sleeps.
 */
package app.transit.routedetail

import app.meep.domain.common.state.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** Refreshes, every [refreshInterval] ms while its scope runs, the next times of the shown pattern at the stop [stopId]. */
internal class LoadSelectedStopTimeInfo(
    private val viewModel: TransitRouteBottomSheetViewModel,
    private val stopId: String,
    private val refreshInterval: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            viewModel.updateState { it.copy(isLoadingStopTime = true) }
            // A failed or loading result becomes an empty list, so the selected time is cleared
            // rather than kept.
            val stopTimes = (viewModel.stopTimesUseCase.getValidStopTimes(stopId) as? Resource.Success)?.data.orEmpty()
            // The pattern is read inside the update, so a pattern changed during the fetch is the
            // one matched.
            viewModel.updateState { state ->
                state.copy(
                    selectedStopTimeInfo = stopTimes.firstOrNull { it.patternId == state.linePattern?.patternId },
                    isLoadingStopTime = false,
                )
            }
            delay(refreshInterval)
        }
    }
}
