/*
 * Two-case state for the alerts dialog: either nothing is shown, or a list of alerts to display.
 */
package app.stops.ui

import app.meep.domain.models.alerts.LocalizedAlert

sealed class FavouriteStopsAlertState {
    data object None : FavouriteStopsAlertState()
    data class Alert(val localizedAlerts: List<LocalizedAlert>) : FavouriteStopsAlertState()
}
