/*
 * Lists the trip detail states as a closed set, so a when over TripDetailState can be exhaustive
 * without an else branch.
 */
package tripdetail

import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import app.meep.domain.models.reserve.Reserve
import app.meep.domain.models.reserve.ReserveLeg
import app.meep.domain.models.reserve.ReserveToken
import app.meep.domain.models.reserve.TravelTicket

sealed class TripDetailState {

    data class Realtime(
        val reserveToken: ReserveToken,
    ) : TripDetailState()

    /**
     * TjOnDemandRealtime, VtcRealtime and ScooterRealtime carry the same token type; only the
     * subclass tells them apart.
     */
    data class TjOnDemandRealtime(
        val companyZoneLegReserveToken: CompanyZoneLegReserveToken,
    ) : TripDetailState()

    data class PastTripDetail(
        val reserve: Reserve,
    ) : TripDetailState()

    data class ExternalUrlTripDetail(
        val reserve: Reserve,
    ) : TripDetailState()

    /**
     * passengers is nullable, so an absent count stays distinct from zero.
     */
    data class RoundTripDetail(
        val reserveLeg: ReserveLeg,
        val passengers: Int?,
    ) : TripDetailState()

    data class ShowTicket(
        val travelTicket: TravelTicket,
    ) : TripDetailState()

    data class VtcRealtime(
        val companyZoneLegReserveToken: CompanyZoneLegReserveToken,
    ) : TripDetailState()

    data class ScooterRealtime(
        val companyZoneLegReserveToken: CompanyZoneLegReserveToken,
    ) : TripDetailState()

    /**
     * Error holds the failure as an IllegalStateException rather than as a message.
     */
    data class Error(val cause: IllegalStateException) : TripDetailState()
}
