/*
 * Callable that replaces the shared modal state with an Alert state holding whatever list of
 * localized alerts it is given.
 */
package selvoro

import androidx.compose.runtime.MutableState
import app.meep.domain.models.alerts.LocalizedAlert

internal class AlertsUpdater(
    private val alertsState: MutableState<TransitStopBottomSheetModalState>
) : (List<LocalizedAlert>) -> Unit {
    override fun invoke(list: List<LocalizedAlert>) {
        alertsState.value = TransitStopBottomSheetModalState.Alert(localizedAlerts = list)
    }
}
