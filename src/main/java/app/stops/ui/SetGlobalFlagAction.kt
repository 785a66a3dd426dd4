/*
 * Boolean callback that writes to the shared AlertsController.loadingFlag; it holds no state, so a
 * single instance is reused.
 */
package app.stops.ui

import welvivex.AlertsController

internal class SetGlobalFlagAction private constructor() : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        AlertsController.loadingFlag.value = value
    }

    companion object {
        val instance = SetGlobalFlagAction()
    }
}
