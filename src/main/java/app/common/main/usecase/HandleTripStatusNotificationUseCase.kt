/*
 * Handles a trip status push notification by passing its token, as the trip id, to the event
 * manager, then InvalidateTripStatus, then InvalidateReserve.
 */
package app.common.main.usecase

import app.meep.domain.models.pushNotification.PushNotification
import onthego.OnTheGoEventManager
import reserve.InvalidateReserve
import tripstatus.InvalidateTripStatus

class HandleTripStatusNotificationUseCase(
    private val onTheGoEventManager: OnTheGoEventManager,
    private val invalidateTripStatus: InvalidateTripStatus,
    private val invalidateReserve: InvalidateReserve,
) {
    operator fun invoke(pushNotification: PushNotification) {
        // Without a token, none of the three calls run.
        val tripId = pushNotification.token ?: return

        onTheGoEventManager.onTripStatusChanged(tripId, pushNotification.status)
        invalidateTripStatus(tripId)
        invalidateReserve(tripId)
    }
}
