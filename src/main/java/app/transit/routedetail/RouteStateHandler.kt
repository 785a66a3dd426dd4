/*
 * A suspend handler for a LinePatternState. A ready state reports its route and line pattern
 * through onRouteSelected, a failed load triggers onClose, and any other state is ignored.
 */
package app.transit.routedetail

import app.routedetail.EmitStringCommand
import app.routedetail.LinePatternSelectedAction
import kotlinx.coroutines.CoroutineScope

class RouteStateHandler(
    private val onRouteSelected: LinePatternSelectedAction,
    private val onClose: EmitStringCommand,
) : suspend (CoroutineScope, LinePatternState) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, state: LinePatternState) {
        // The smart casts in the is branches give direct access to route and linePattern.
        when (state) {
            is LinePatternState.LinePatternReady -> {
                onRouteSelected(state.route, state.linePattern)
            }
            is LinePatternState.LoadingFailed -> {
                onClose()
            }
            else -> {}
        }
    }
}
