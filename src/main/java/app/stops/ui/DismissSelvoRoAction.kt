/*
 * Adapts an AlertsController to a no-argument callback that clears its markers.
 */
package app.stops.ui

import welvivex.AlertsController

private class DismissSelvoRoAction(val controller: AlertsController) : () -> Unit {
    override fun invoke() {
        controller.clearMarkers()
    }
}
