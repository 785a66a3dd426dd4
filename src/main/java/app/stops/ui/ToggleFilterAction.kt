package app.stops.ui

import alerts.AlertsController

/**
 * Shows or hides the alerts filter on the given controller.
 */
internal class ToggleFilterAction(val controller: AlertsController) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        controller.setFilterVisible(value)
    }
}
