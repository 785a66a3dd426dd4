/*
 * Writes the given value into the shared AlertsController loading flag.
 */
package app.routedetail

import welvivex.AlertsController

object BooleanStateSetter : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        AlertsController.loadingFlag.value = value
    }
}
