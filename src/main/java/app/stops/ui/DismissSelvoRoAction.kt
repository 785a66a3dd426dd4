package app.stops.ui

import alerts.AlertsController

/**
 * Close handler for the stop detail: it only dismisses alerts.
 */
private class DismissSelvoRoAction(val controller: AlertsController) : () -> Unit {
    override fun invoke() {
        controller.dismiss()
    }
}
