/*
 * When invoked, sets the bottom-sheet modal state to an Alert state that holds the captured alerts
 * list.
 */
package selvoro

import app.meep.domain.models.alerts.LocalizedAlert
import androidx.compose.runtime.MutableState

class AlertsStateLambda(
    private val alerts: List<LocalizedAlert>,
    private val alertsState: MutableState<TransitStopBottomSheetModalState>
): () -> Unit {
    override fun invoke() {
        alertsState.value = TransitStopBottomSheetModalState.Alert(alerts)
    }
}
