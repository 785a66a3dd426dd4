package app.routedetail

import alerts.AlertsController

object BooleanStateSetter : (Boolean) -> Unit {
    /**
     * Writes the shared visibility flag held by AlertsController.
     */
    override fun invoke(value: Boolean) {
        AlertsController.alertsVisible.value = value
    }
}
