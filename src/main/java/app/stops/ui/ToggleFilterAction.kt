/*
 * Boolean callback that passes each value to the controller's setLoading.
 */
package app.stops.ui

import welvivex.AlertsController

internal class ToggleFilterAction(val controller: AlertsController) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        controller.setLoading(value)
    }
}
