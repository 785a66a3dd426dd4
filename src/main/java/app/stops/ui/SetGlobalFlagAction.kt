package app.stops.ui

import alerts.AlertsController

/**
 * Writes the process-wide alerts flag, so it affects every AlertsController reader.
 */
internal class SetGlobalFlagAction private constructor() : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        AlertsController.globalFlag = value
    }

    companion object {
        val instance = SetGlobalFlagAction()
    }
}
