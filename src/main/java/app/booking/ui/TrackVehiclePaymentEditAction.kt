/*
 * Reports a vehicle payment edit event to the tracker each time the action is invoked.
 */
package app.booking.ui

import app.tracking.events.Tracker
import app.tracking.events.VtcVehiclePaymentEdit

class TrackVehiclePaymentEditAction(private val searchController: Tracker) : () -> Unit {
    override fun invoke() {
        searchController.trackEvent(VtcVehiclePaymentEdit.instance)
    }
}
