/*
 * Handles a tap on a stop time by first logging a MarkerRouteSelect event with the raw route id,
 * then requesting route details built from the route id, pattern id and the tapped stop time.
 */
package selvoro

import app.meep.domain.models.transit.RouteDetailArgs
import app.meep.domain.models.transit.StopTimeInfo
import app.tracking.events.MarkerRouteSelect
import app.tracking.events.Tracker

internal class RouteDetailClickHandler(
    private val navigator: Tracker,
    private val onRouteDetailRequested: (RouteDetailArgs) -> Unit
) : (StopTimeInfo) -> Unit {
    override fun invoke(stopTimeInfo: StopTimeInfo) {
        val routeId = stopTimeInfo.route.id
        navigator.trackEvent(MarkerRouteSelect(routeId = routeId.value))
        onRouteDetailRequested(
            RouteDetailArgs(
                routeId = routeId,
                patternId = stopTimeInfo.patternId,
                selectedStopTimeInfo = stopTimeInfo
            )
        )
    }
}
