/*
 * Callback that launches SelectStopAction for the chosen stop and its index on the view model's IO
 * scope, without waiting.
 */
package app.routedetail

import app.meep.domain.models.stop.Stop
import kotlinx.coroutines.launch

@Suppress("FunctionName")
class StopSelectedAction(
    private val viewModel: RouteDetailViewModel,
) : (Stop, Int) -> Unit {
    override fun invoke(
        stop: Stop,
        stopIndex: Int,
    ) {
        viewModel.ioCoroutineScope.launch {
            app.routedetail.SelectStopAction(viewModel, stop, stopIndex)()
        }
    }
}
