/*
 * Fetches a stop's valid times again and again until the given scope is no longer active. Each
 * round first sets isLoading. A success stores the times and clears both loading flags. A failure
 * clears both flags, keeps the earlier times and emits LoadingFailed. Rounds are spaced by
 * refreshDelay.
 */
package selvoro

import app.meep.domain.common.state.Resource
import app.meep.domain.models.transit.StopTimeInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class StopTimesPoller(
    private val viewModel: SelvoRoViewModel,
    private val resourceId: String,
    private val refreshDelay: Long
) {
    private object LoadingReducer : (TransitStopBottomSheetState) -> TransitStopBottomSheetState {
        override fun invoke(s: TransitStopBottomSheetState) =
            s.copy(isLoading = true)
    }

    private class SuccessReducer(private val stopTimes: List<StopTimeInfo>) :
        (TransitStopBottomSheetState) -> TransitStopBottomSheetState {
        override fun invoke(s: TransitStopBottomSheetState) =
            s.copy(stopTimes = this.stopTimes, isFirstLoading = false, isLoading = false)
    }

    private object FailureReducer : (TransitStopBottomSheetState) -> TransitStopBottomSheetState {
        override fun invoke(s: TransitStopBottomSheetState) =
            s.copy(isFirstLoading = false, isLoading = false)
    }

    suspend fun run(scope: CoroutineScope) {
        // A scope that is already inactive causes no fetch and no state change.
        if (!scope.isActive) return
        viewModel.updateState(LoadingReducer)
        var result = viewModel.stopTimeRepository.getValidStopTimes(resourceId)
        while (true) {
            // Results other than success or failure change nothing, so isLoading stays set until a
            // later round.
            when (result) {
                is Resource.Success -> viewModel.updateState(SuccessReducer(result.data))
                is Resource.Failure -> {
                    viewModel.updateState(FailureReducer)
                    viewModel.emitCommand(SelvoRoCommand.LoadingFailed(result.error))
                }
                else -> {
                }
            }
            // The wait follows each result, so the first fetch is immediate; with refreshDelay
            // 30000, each later fetch starts 30 s after the previous result was handled.
            delay(refreshDelay)
            if (!scope.isActive) break
            viewModel.updateState(LoadingReducer)
            result = viewModel.stopTimeRepository.getValidStopTimes(resourceId)
        }
    }
}
