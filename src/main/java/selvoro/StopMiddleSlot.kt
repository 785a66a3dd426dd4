/*
 * Renders the stop times for the current sheet state through StopTimesSheet. Route taps go through
 * RouteDetailClickHandler to log the event and request route details, and alert taps go through a
 * remembered AlertsUpdater into the shared modal state. Departures appear once the first load is
 * over, realtime is off when the alerts contain a total alert, and the coordinate falls back when
 * the resource is null.
 */
package selvoro

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.meep.domain.models.alerts.LocalizedAlert
import app.meep.domain.models.alerts.hasTotalAlert
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.transit.RouteDetailArgs
import app.tracking.events.Tracker
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class StopMiddleSlot(
    private val isExpanded: Boolean,
    private val viewModel: SelvoRoViewModel,
    private val alerts: List<LocalizedAlert>,
    private val fallbackCoordinate: Coordinate,
    private val companyZoneState: State<TransitStopBottomSheetState>,
    private val navigator: Tracker,
    private val onFeatureClick: (RouteDetailArgs) -> Unit,
    private val alertsState: MutableState<TransitStopBottomSheetModalState>
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope): Unit = with(scope) {
        val state = companyZoneState.value
        val isLoading = state.isLoading
        val stopTimes = state.stopTimes
        val resource = state.resource
        // This handler is rebuilt on every recomposition.
        val routeClick = RouteDetailClickHandler(
            navigator = navigator,
            onRouteDetailRequested = onFeatureClick
        )
        // remember has no keys, so the first alertsState captured stays in use across
        // recompositions.
        val onAlertsUpdated = remember { AlertsUpdater(alertsState = alertsState) }

        // nowMillis is the poll interval divided by 1000, so 30000 gives 30.
        StopTimesSheet(
            showDepartures = !state.isFirstLoading,
            stopTimes = stopTimes,
            transitServices = alerts,
            expanded = isExpanded,
            itemSelected = routeClick,
            showAlert = onAlertsUpdated,
            nowMillis = viewModel.pollInterval / 1000,
            useRealtime = !alerts.hasTotalAlert(),
            coordinate = resource?.position ?: fallbackCoordinate
        )
    }
}
