/*
 * Maps a Reserve to a TripDetailState by testing cases in a fixed order, where the first match
 * wins. Only the single-ticket case calls the payment repository, through resolveTicket. A missing
 * leg token becomes TripDetailState.Error instead of a thrown exception, so callers always receive
 * a state.
 */
package app.reserve.tickets

import app.meep.domain.models.companyZone.mostRelevant
import app.meep.domain.models.reserve.Reserve
import app.meep.domain.models.reserve.companyZoneLegReserveNotNull
import app.meep.domain.models.reserve.TravelTicket
import repository5.PaymentRemoteApi
import tripdetail.TripDetailState

/**
 * Classifies a fetched [Reserve] to its corresponding [TripDetailState].
 */
class ReserveTicketResolver(
    private val ticketRepository: PaymentRemoteApi,
) {

    suspend fun classifyReserve(reserve: Reserve): TripDetailState = when {
        // This runs first, so a finished or cancelled reserve never fetches a ticket, even when it
        // has one ticketable leg.
        reserve.state in listOf(Reserve.State.Finished, Reserve.State.Cancelled) ->
            TripDetailState.PastTripDetail(reserve)
        hasSingleTicketReserve(reserve) ->
            resolveTicket(reserve)
        // mostRelevant may yield null, and comparing with true treats null as no match, so the
        // check falls through to the next case.
        reserve.elvaNix.mostRelevant()?.transportType?.isShuttle() == true ->
            // Shuttle state only when some leg carries a reserve data-map URL.
            if (reserve.reserveLegs.any { it.companyZoneLegReserve?.companyZoneReserveDataMap?.url != null })
                TripDetailState.ExternalUrlTripDetail(reserve)
            else TripDetailState.PastTripDetail(reserve)
        // On-demand is tested on transportType, but the taxi case below tests transportMode.
        reserve.elvaNix.mostRelevant()?.transportType?.isOnDemand() == true ->
            reserve.companyZoneLegReserveNotNull?.token
                ?.let { TripDetailState.TjOnDemandRealtime(it) }
                ?: TripDetailState.Error(IllegalStateException("companyZoneLegReserveToken not found in ${reserve.id}"))
        reserve.elvaNix.mostRelevant()?.transportMode?.isTaxiOnDemand() == true ->
            reserve.companyZoneLegReserveNotNull?.token
                ?.let { TripDetailState.VtcRealtime(it) }
                ?: TripDetailState.Error(IllegalStateException("companyZoneLegReserveToken not found in ${reserve.id}"))
        // Virtual reserves are matched before the sharing check, so a virtual reserve with one
        // sharing leg gets Realtime, not ScooterRealtime.
        reserve.virtual -> TripDetailState.Realtime(reserve.token)
        hasSingleCompanyZoneReserve(reserve) ->
            reserve.companyZoneLegReserveNotNull?.token
                ?.let { TripDetailState.ScooterRealtime(it) }
                ?: TripDetailState.Error(IllegalStateException("companyZoneLegReserveToken not found in ${reserve.id}"))
        else -> TripDetailState.Realtime(reserve.token)
    }

    /**
     * The size check runs first and short-circuits, because single() throws when the list is empty
     * or has more than one leg.
     */
    private fun hasSingleTicketReserve(reserve: Reserve) =
        reserve.reserveLegs.size == 1 && reserve.reserveLegs.single().transportMode.canHaveTicket && reserve.to == null

    private fun hasSingleCompanyZoneReserve(reserve: Reserve): Boolean =
        reserve.reserveLegs.size == 1 && reserve.reserveLegs.single().transportMode.isSharing()

    /**
     * Returns Error when the reserve has no company-zone leg reserve, or when the repository
     * result is not a TravelTicket, because the safe cast yields null.
     */
    suspend fun resolveTicket(reserve: Reserve): TripDetailState {
        val companyZoneReserve = reserve.companyZoneLegReserveNotNull
            ?: return TripDetailState.Error(IllegalStateException("companyZoneLegReserveToken not found in $reserve"))
        val ticket = ticketRepository.reserveCompanyZoneLeg(
            companyZoneReserve,
        ) as? TravelTicket ?: return TripDetailState.Error(IllegalStateException("ticket for $reserve not found"))
        return TripDetailState.ShowTicket(
            travelTicket = ticket
        )
    }
}
