/*
 * Turns a Reserve into a Journey for display. It fills the start and end addresses, picks a
 * JourneyType from the reserve's legs and most relevant company zone, and reads parking fares from
 * the first car leg of the first itinerary. An address may need a suspending lookup through the
 * injected PlaceSearchHelper, so map must run in a coroutine.
 */
package app.meep.common.models.trips

import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.itinerary.ItineraryLeg
import app.meep.domain.models.itinerary.ItineraryLegUI
import app.meep.domain.models.itinerary.toItineraryLegUI
import app.meep.domain.models.reserve.Reserve
import app.meep.domain.models.reserve.companyZoneLegReserve
import place.location.PlaceSearchHelper

class JourneyMapper(
    private val getPlaceFromCoordinateUseCase: PlaceSearchHelper
) {
    suspend fun map(reserve: Reserve): Journey {
        // A present but blank full address is resolved again from the coordinate
        val startAddress = if (reserve.from?.fullAddress?.isBlank() == true)
            // The non-null assertion holds because isBlank() == true implies from is present. A
            // null fullAddress skips the lookup and uses address, and a lookup with no address
            // yields an empty string.
            getPlaceFromCoordinateUseCase.search(reserve.from!!.coordinate).address ?: ""
        else
            reserve.from?.address ?: ""

        val endAddress = if (reserve.to?.fullAddress?.isBlank() == true)
            getPlaceFromCoordinateUseCase.search(reserve.to!!.coordinate).address ?: ""
        else
            reserve.to?.address ?: ""

        val mainCompanyZone: CompanyZone? = reserve.mostRelevantCompanyZone
        val isSingleStageQRTicket: Boolean = reserve.reserveLegs.size == 1 && reserve.reserveLegs.single().transportMode.canHaveTicket
        val isMultimodal = reserve.reserveLegs.size > 1 &&
            reserve.reserveLegs.any { it.transportMode.isTransitHubAirport() }

        // Branch order settles overlaps: a single ticketable leg is QR_TICKET even with no zone,
        // and a null zone or a multi-leg airport-hub reserve wins over a transit zone.
        val journeyType = when {
            isSingleStageQRTicket -> JourneyType.QR_TICKET
            mainCompanyZone == null || isMultimodal -> JourneyType.MULTIMODAL
            mainCompanyZone.transportMode.isTransit() -> JourneyType.TRANSIT_TRIP
            else -> JourneyType.OTHER
        }

        // Only the first itinerary is used; a missing plan gives no legs, so both parking fares
        // stay null.
        val itineraryLegs = reserve.tripPlanResult?.itineraries?.firstOrNull()?.legs?.map(ItineraryLeg::toItineraryLegUI) ?: emptyList()
        val carLeg = itineraryLegs.filterIsInstance<ItineraryLegUI.Car>().firstOrNull()
        val parkingService = carLeg?.resource?.parkingService

        return Journey(
            reserve = reserve,
            type = journeyType,
            from = startAddress,
            to = endAddress,
            fare = reserve.fare,
            hasPromotion = reserve.hasPromotionDiscount,
            farePerHourParking = parkingService?.pricePerHourParking,
            farePerDayParking = parkingService?.pricePerDayParking,
            isCancelled = reserve.fullyCancelled,
            hasExternalInvoice = reserve.companyZoneLegReserve?.hasExternalInvoice ?: false,
            hasInternalInvoice = reserve.companyZoneLegReserve?.hasInternalInvoice ?: false,
            itineraryLegs = itineraryLegs,
        )
    }
}
