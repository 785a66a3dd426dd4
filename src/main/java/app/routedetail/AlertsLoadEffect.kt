/*
 * Decides on each call whether alert markers are loaded or cleared. Loading uses the selected
 * stop's id and the route's id, each as a list of zero or one ids, inside the current map bounds.
 */
package app.routedetail

import welvivex.AlertsController
import androidx.compose.runtime.MutableState
import app.meep.domain.models.alerts.hasTotalAlert
import app.meep.domain.models.geometry.CoordinateBoundsWithZoom

class AlertsLoadEffect(
    private val alertsRepository: AlertsController,
    private val routeState: MutableState<TransitRouteState>,
    private val boundsState: MutableState<CoordinateBoundsWithZoom>,
) {
    operator fun invoke() {
        val stopTimes = routeState.value.selectedStopTimes
        val transitTuple = routeState.value.transitRoute
        val currentRoute = transitTuple?.first
        // && binds tighter than ||, so a selected route alone qualifies even if the stop has a
        // total alert. With neither a stop nor a route, or while not loading, the markers are
        // cleared.
        if (AlertsController.isEnabled() &&
            (stopTimes != null && !stopTimes.localizedAlerts.hasTotalAlert() || currentRoute != null) &&
            alertsRepository.isLoading
        ) {
            alertsRepository.loadWelviVex(
                listOfNotNull(stopTimes?.id),
                listOfNotNull(currentRoute?.id),
                boundsState.value.bounds,
            )
        } else {
            alertsRepository.clearMarkers()
        }
    }
}
