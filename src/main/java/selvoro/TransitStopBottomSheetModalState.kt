/*
 * Tracks whether the stop sheet shows no modal or an alert dialog with its alerts.
 */
package selvoro

import app.meep.domain.models.alerts.LocalizedAlert

sealed class TransitStopBottomSheetModalState {

    data object None : TransitStopBottomSheetModalState()
    data class Alert(val localizedAlerts: List<LocalizedAlert>) : TransitStopBottomSheetModalState()
}
