/*
 * Runs the dismiss callback only when the route state's detail arguments equal
 * RouteDetailArgs.EMPTY; any other arguments make a call do nothing.
 */
package app.routedetail

import androidx.compose.runtime.MutableState
import app.meep.domain.models.transit.RouteDetailArgs
import app.transit.routedetail.DismissRef

class EmptyRouteDetailCallback(
    private val onEmpty: DismissRef,
    private val routeState: MutableState<TransitRouteState>,
) {
    fun invoke() {
        if (routeState.value.routeDetailArgs == RouteDetailArgs.EMPTY) {
            onEmpty()
        }
    }
}
