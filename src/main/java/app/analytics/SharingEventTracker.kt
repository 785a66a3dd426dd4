/*
 * Logs the bookings sharing-end flow as Analytics events through EventLogger, with only the base
 * parameters. Location and error-dialog actions use fixed names. logSharingEndError takes its
 * event name from the error value.
 */
package app.analytics

import app.tracking.events.ReserveController

class SharingEventTracker(private val owner: EventLogger) : ReserveController {

    override fun logSharingCenterLocation() {
        owner.logEvent(NoOpBundleAction.instance, "bookings_sc_sharing_center_location")
    }

    override fun logSharingEndError(error: ReserveController.SharingEndError) {
        // Each error value carries its own event name, so every kind of error is logged as a
        // separate event.
        owner.logEvent(NoOpBundleAction.instance, error.eventName)
    }

    override fun logSharingEndErrorButtonClick() {
        owner.logEvent(NoOpBundleAction.instance, "bookings_sc_sharing_end_error_button")
    }

    override fun logSharingEndErrorClose() {
        owner.logEvent(NoOpBundleAction.instance, "bookings_sc_sharing_end_error_close")
    }
}
