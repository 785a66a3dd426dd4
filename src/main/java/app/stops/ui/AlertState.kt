/*
 * Either holds a list of localized alerts to present, or is None.
 */
package app.stops.ui

import app.meep.domain.models.alerts.LocalizedAlert

sealed class AlertState {
    data class Alert(
        val localizedAlerts: List<LocalizedAlert>
    ) : AlertState()

    data object None : AlertState()
}
