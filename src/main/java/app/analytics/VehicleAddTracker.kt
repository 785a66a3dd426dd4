/*
 * Logs "vehicle_add_button" with only the base parameters each time the action fires.
 */
package app.analytics

import app.tracking.events.ScreenAction

class VehicleAddTracker(private val logger: EventLogger) : ScreenAction {

	override fun onAction() {
		logger.logEvent(NoOpBundleAction.instance, "vehicle_add_button")
	}

}
