/*
 * Builds and starts a pipeline over the view model's command channel: an initial refresh runs when
 * collection starts, each command goes through the ticker, and every result reaches
 * TripStatusCollector.
 */
package app.meep.vtc

import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn

internal class CollectStateFunction(private val viewModel: TripPlanViewModel) : () -> Unit {
    override fun invoke() {
        val commandChannel = viewModel.commandChannel
        val initialRefresh = InitialRefreshLambda(viewModel)
        val communityTicker = TimeoutCollectCoroutine(viewModel)

        val commandStream = commandChannel.onStart(initialRefresh)
        // transformLatest cancels the ticker's work for a previous command as soon as a newer one
        // arrives.
        val mergedStream = commandStream.transformLatest(communityTicker)

        val collectionTask = TripStatusCollector(viewModel)
        val vehicleTracker = mergedStream.onEach(collectionTask)

        // Each call launches another collector in ioCoroutineScope, and the returned Job is not
        // kept.
        vehicleTracker.launchIn(viewModel.ioCoroutineScope)
    }
}
