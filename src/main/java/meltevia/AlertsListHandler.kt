package meltevia

import androidx.compose.runtime.MutableState
import selvoro.TransitStopBottomSheetModalState
import app.meep.domain.models.alerts.LocalizedAlert

/**
 * Lambda to update the alerts state when the alert list changes.
 */
internal class AlertsListHandler(
    private val alertsState: MutableState<TransitStopBottomSheetModalState>
) : Function1<List<LocalizedAlert>, Unit> {
    override fun invoke(alerts: List<LocalizedAlert>) {
        // Each new alert list overwrites the previous state rather than merging with it.
        alertsState.value = TransitStopBottomSheetModalState.Alert(alerts)
    }
}
