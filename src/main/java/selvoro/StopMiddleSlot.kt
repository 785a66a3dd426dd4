package selvoro

import androidx.compose.runtime.MutableState
import app.companyzone.FeatureMapper
import app.meep.domain.models.alerts.LocalizedAlert
import app.meep.domain.models.alerts.hasTotalAlert
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.transit.RouteDetailArgs
import app.tracking.events.Tracker
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Middle slot listing stop times and the company zone features for the current stop.
 */
internal class StopMiddleSlot(
    private val isExpanded: Boolean,
    private val viewModel: SelvoRoViewModel,
    private val alerts: List<LocalizedAlert>,
    private val fallbackCoordinate: Coordinate,
    private val companyZoneState: MutableState<TransitStopBottomSheetState>,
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
        // With no resource, company zone or features, the features list is empty rather than null.
        val features = resource?.companyZone?.features?.let { FeatureMapper.map(it) }.orEmpty()
        // Built fresh on each recomposition, unlike the remembered alerts updater.
        val routeClick = RouteDetailClickHandler(
            navigator = navigator,
            onRouteDetailRequested = onFeatureClick
        )
        // Remembered without keys, so it keeps the first alertsState it saw for as long as this
        // composition lives.
        val onAlertsUpdated = remember { AlertsUpdater(alertsState = alertsState) }

        StopTimesSheet(
            isLoadingTimes = isLoading,
            stopTimes = stopTimes,
            stopCzFeatures = features,
            isExpanded = isExpanded,
            onStopClick = routeClick,
            onAlertsUpdated = onAlertsUpdated,
            pollInterval = viewModel.pollInterval,
            hasTotalAlert = alerts.hasTotalAlert(),
            stopCoordinate = resource?.position ?: fallbackCoordinate
        )
    }
}
