package meltevia

import androidx.compose.runtime.MutableState
import selvoro.TransitStopBottomSheetModalState
import app.meep.domain.models.alerts.LocalizedAlert

/**
 * Lambda to update the alerts state with a new list of alerts.
 */
internal class AlertsStateUpdater(
    private val alerts: List<LocalizedAlert>,
    private val stateHolder: MutableState<TransitStopBottomSheetModalState>
) : () -> Unit {
    override fun invoke() {
        // Replaces the whole state with a fresh Alert wrapping the captured list, so observers of
        // the MutableState recompose.
        stateHolder.value = TransitStopBottomSheetModalState.Alert(alerts)
    }
}
