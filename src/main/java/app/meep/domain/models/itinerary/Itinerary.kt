package app.meep.domain.models.itinerary

import app.meep.domain.models.Fare
import app.meep.domain.models.Place
import app.meep.domain.models.airport.FlightBasicInfo
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.gamification.GamificationScore
import app.meep.domain.models.parking.ItineraryLegResource
import app.meep.domain.models.parking.ParkingResourceType
import app.meep.domain.models.parking.ParkingSubType
import java.io.Serializable
import java.time.OffsetDateTime

data class Itinerary(
    val id: ItineraryId,

    val origin: Place,
    val destination: Place,
    val flightBasicInfo: FlightBasicInfo?,
    val startTime: OffsetDateTime,
    val endTime: OffsetDateTime,
    val distance: Double,
    val duration: Int,
    val fare: Fare?,
    val co2Emissions: Double?,
    val paymentMethodNeeded: Boolean,
    val legs: List<ItineraryLeg>,
    val attributes: ItineraryAttributes,
    val preReserveToken: ItineraryPreReserveToken?,
    val gamificationScore: GamificationScore?,
    val routeTemplate: ItineraryRouteTemplate?,
) : Serializable {

    /**
     * Body values are computed once from legs when constructed; equals, hashCode and toString
     * ignore them.
     */
    val canBePaid: Boolean = legs.any { it.canBePaid }

    val elvaNixId: List<CompanyZoneId> = legs
        .filterIsInstance<ItineraryLeg.CompanyZoneLeg>()
        .map { it.companyZone.id }

    val hasParking: Boolean =
        legs.any { (it as? ItineraryLeg.CarLeg)?.resource?.parkingResourceType == ParkingResourceType.PARKING }

    val hasAutomaticParking: Boolean =
        legs.any { (it as? ItineraryLeg.CarLeg)?.resource?.parkingService?.parkingSubType == ParkingSubType.BOOKING_AUTOMATIC }

    /**
     * Only the first matching car leg counts; null whenever hasAutomaticParking is false.
     */
    val automaticParkingResource: ItineraryLegResource? = legs
        .filterIsInstance<ItineraryLeg.CarLeg>()
        .firstOrNull { it.resource?.parkingService?.parkingSubType == ParkingSubType.BOOKING_AUTOMATIC }
        ?.resource

    /**
     * Must stay below elvaNixId, since body properties initialise in declaration order and
     * moving it up would read an unset list.
     */
    val isFerry: Boolean =
        elvaNixId.any { it.isFerry }

    val isTransitOnDemand =
        legs.any { it is ItineraryLeg.TransitLeg && it.isOnDemand }

    val isTransitOnDemandBookable = legs.any {
        (it is ItineraryLeg.TransitLeg && it.isOnDemand) &&
                it.selectedLegFare?.isBookable == true
    }

    /**
     * Uses the first on-demand transit leg even if it isn't bookable, so this can be null while
     * isTransitOnDemandBookable is true because of a later leg.
     */
    val transitOnDemandBookingInfo = legs
        .firstOrNull { it is ItineraryLeg.TransitLeg && it.isOnDemand }
        ?.selectedLegFare
        ?.bookingInfo
}
