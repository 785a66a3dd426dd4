/*
 * Flow-collector callback that launches a DelayedEmitLambda in viewModelScope with no delay, so
 * the command channel gets Unit without blocking the collector.
 */
package app.meep.vtc

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class InitialRefreshLambda(private val viewModel: TripPlanViewModel) :
    suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {
        viewModel.viewModelScope.launch(block = DelayedEmitLambda(false, viewModel))
    }
}
