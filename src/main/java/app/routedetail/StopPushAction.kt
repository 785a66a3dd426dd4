/*
 * Builds a ShowStopTimes event from the current state with the given stop selected, then emits it.
 */
package app.routedetail

import app.meep.domain.models.stop.Stop

@Suppress("FunctionName")
class StopPushAction(
    private val viewModel: RouteDetailViewModel,
) : (Stop) -> Unit {
    override fun invoke(stop: Stop) {
        val baseState = viewModel.currentState
        val updatedState = baseState.copy(selectedStopTimes = stop)
        val mapEvent = MapEvent.ShowStopTimes(updatedState, viewModel.currentState())
        // The event is pushed only when the stack holds no equal event, but it is emitted in both
        // cases.
        if (!viewModel.commandStack.contains(mapEvent)) {
            viewModel.commandStack.push(mapEvent)
        }
        viewModel.emitCommand(mapEvent)
    }
}
