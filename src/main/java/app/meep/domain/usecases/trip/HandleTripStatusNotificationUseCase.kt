/*
 * Handles a trip status notification for a leg reserve token by publishing its value on the trip
 * status channel, releasing the token, then calling the reserve holder with a ReserveToken of the
 * same value.
 */
package app.meep.domain.usecases.trip

import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import app.meep.domain.models.reserve.ReserveToken
import valrelor.TripStatusChannel
import app.reserve.tickets.ReserveApiHolder
import app.meep.reserve2.LegReserveReleaser

class HandleTripStatusNotificationUseCase(
    private val onTheGoEventManager: TripStatusChannel,
    private val invalidateTripStatus: LegReserveReleaser,
    private val invalidateReserve: ReserveApiHolder
) {
    /**
     * The three steps run in sequence, so if one throws, the later ones are skipped.
     */
    operator fun invoke(token: CompanyZoneLegReserveToken) {
        // Publish the token as an on-the-go event
        onTheGoEventManager.publish(token.value)
        // Invalidate trip status
        invalidateTripStatus.release(token)
        // Invalidate reserve status
        invalidateReserve(ReserveToken(token.value))
    }
}
