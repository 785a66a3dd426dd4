package app.meep.vtc

import kotlinx.coroutines.flow.launchIn

internal class CollectStateFunction(private val viewModel: TripPlanViewModel) : () -> Unit {
    override fun invoke() {
        // Merges the command channel (starting with an initial refresh) with the timeout ticker
        // and feeds every emission to the trip status collector.
        val commandChannel = viewModel.commandChannel
        val initialRefresh = InitialRefreshLambda(viewModel)
        val communityTicker = TimeoutCollectCoroutine(viewModel)

        val commandStream = sl.p_2(commandChannel, initialRefresh)
        val mergedStream = sl.g_2.r(commandStream, communityTicker)

        val collectionTask = TripStatusCollector(viewModel)
        val vehicleTracker = sl.P_2(mergedStream, collectionTask)

        // Collection runs on the IO scope, not viewModelScope, so its lifetime follows that scope.
        vehicleTracker.launchIn(viewModel.ioCoroutineScope)
    }
}
