/*
 * Builds the stop header from the latest bottom sheet state and its own alert inputs, then renders
 * StopDetailsSheetContent. The title and subtitle come from the state's resource, with fallbacks
 * when it is null. The warning flag and the route list come from its stop times. Tapping alerts
 * pushes alertList into the shared modal state, and the timetable link callback is remembered per
 * state and stop callback.
 */
package selvoro

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.meep.R
import app.meep.domain.models.alerts.LocalizedAlert
import app.meep.domain.models.stop.Stop
import app.meep.domain.models.transit.RouteDetailArgs
import app.meep.domain.models.transit.StopTimeInfo
import app.tracking.events.Tracker
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.settings.AppConfiguration
import features.Feature

internal class StopHeaderSlot(
    private val alerts: List<LocalizedAlert>,
    private val presenter: AppConfiguration,
    private val fallbackStopName: String?,
    private val alertList: List<LocalizedAlert>,
    private val hasAlertsEnabled: Boolean,
    private val showAlerts: Boolean,
    private val stopTimeInfos: List<Feature>,
    private val companyZoneState: State<TransitStopBottomSheetState>,
    private val onStopClick: (Stop) -> Unit,
    private val alertsState: MutableState<TransitStopBottomSheetModalState>,
    private val alertsVisible: State<Boolean>,
    private val navigator: Tracker,
    private val onTelroVikActiveChange: (Boolean) -> Unit
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope): Unit = with(scope) {
        val resource = companyZoneState.value.resource
        val icons = resource?.companyZone?.icons

        // A non-empty alerts list always turns the warning on; with an empty one, any stop time
        // reporting alerts decides, so no alerts and no flagged stop times give false.
        val hasAlerts = if (alerts.isEmpty()) {
            companyZoneState.value.stopTimes.any(StopTimeInfo::hasAlerts)
        } else {
            true
        }

        val stopName = resource?.getStopName(false) ?: fallbackStopName.orEmpty()
        // When the resource or its stop number is null, it falls back to the no-number string.
        val stopNumber = resource?.stopNumber?.let {
            stringResource(R.string.stop_booking_stop_number_format, it)
        } ?: stringResource(R.string.stop_without_number)
        val cardState = AlertsUpdater(alertsState = alertsState)
        // Routes are de-duplicated by id, keeping the first route seen for each id, and the alert
        // toggle shows only when both showAlerts and alertsVisible are true.
        StopDetailsSheetContent(
            hasWarning = hasAlerts,
            title = stopName,
            subtitle = stopNumber,
            alerts = alertList,
            routes = companyZoneState.value.stopTimes.map { it.route }.distinctBy { it.id },
            onAlertsClick = { cardState(alertList) },
            alertsEnabled = hasAlertsEnabled,
            showAlertToggle = showAlerts && alertsVisible.value,
            onAlertToggle = AlertToggleLambda(navigator, onTelroVikActiveChange),
            onLinkToTimetableClick = remember(companyZoneState, onStopClick) {
                StopSelectLambda(companyZoneState, onStopClick)
            }
        )
    }
}
