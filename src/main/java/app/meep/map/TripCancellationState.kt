/*
 * Models which cancellation prompt or error, if any, the trip screen is showing. None is the
 * resting value that the state-holder actions here write back.
 */
package app.meep.map

import app.meep.domain.common.state.Error
import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import app.meep.actions.AppAction

sealed class TripCancellationState {
    data object None : TripCancellationState()

    data class PreauthorizationFee(
        val scooterScanInfo: AppAction.ScooterScanQr,
        val fee: Double?,
    ) : TripCancellationState()

    data class GetReserveError(val error: Error) : TripCancellationState()

    /**
     * CancelBookingAction casts to this variant to read the token.
     */
    data class CancelBooking(
        val companyZoneLegReserveToken: CompanyZoneLegReserveToken,
    ) : TripCancellationState()

    data object TripExpired : TripCancellationState()

    /**
     * The flag is the variant's only data.
     */
    data class CancelTrip(
        val isTransitOnDemand: Boolean,
    ) : TripCancellationState()

    data class CancelTripError(val error: Error) : TripCancellationState()

    data object UncancellableTrip : TripCancellationState()
}
