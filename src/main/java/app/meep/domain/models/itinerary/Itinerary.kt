/*
 * Models a planned trip as an ordered list of legs, plus its places, times, fare and scoring data.
 * Every derived flag and lookup in the class body is computed once from legs when an instance is
 * built, and copy builds a new instance, so they are computed again for it. fillGapsWithWalking
 * returns such a copy whose walking legs are stretched to touch their neighbours. The top-level
 * sample itineraries assemble fixed legs with relabelled addresses.
 */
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
import app.meep.domain.models.fakeFare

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
     * False when legs is empty, as are the other any-based flags below.
     */
    val canBePaid: Boolean = legs.any { it.canBePaid }

    val elvaNixId: List<CompanyZoneId> = legs
        .filterIsInstance<ItineraryLeg.CompanyZoneLeg>()
        .map { it.companyZone.id }

    /**
     * Legs other than CarLeg, or car legs with no resource, yield null and so never count as
     * parking.
     */
    val hasParking: Boolean =
        legs.any { (it as? ItineraryLeg.CarLeg)?.resource?.parkingResourceType == ParkingResourceType.PARKING }

    val hasAutomaticParking: Boolean =
        legs.any { (it as? ItineraryLeg.CarLeg)?.resource?.parkingService?.parkingSubType == ParkingSubType.BOOKING_AUTOMATIC }

    /**
     * Uses the same test as hasAutomaticParking, so this is non-null exactly when that flag is
     * true.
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

    /**
     * Requires fare data marked bookable; a null selectedLegFare counts as not bookable.
     */
    val isTransitOnDemandBookable = legs.any {
        (it is ItineraryLeg.TransitLeg && it.isOnDemand) &&
                it.selectedLegFare?.isBookable == true
    }

    /**
     * Only the first on-demand transit leg is read; null when there is none or when it has no fare
     * or booking info.
     */
    val transitOnDemandBookingInfo = legs
        .firstOrNull { it is ItineraryLeg.TransitLeg && it.isOnDemand }
        ?.selectedLegFare
        ?.bookingInfo
}

/**
 * Extends every walking leg with the last point of the previous leg and the first point of the next one,
 * so the drawn walking path joins its neighbouring legs.
 */
fun Itinerary.fillGapsWithWalking(): Itinerary =
    copy(
        legs = legs.mapIndexed { idx, leg ->
            if (leg is ItineraryLeg.WalkingLeg) {
                // A mutable copy keeps the original leg's points list unchanged.
                val newCoordinates = leg.points.toMutableList()
                // Neighbours come from the original legs list, not from already extended ones.
                // getOrNull returns null at index 0, so a leading walking leg gets no prefix.
                // Example: car ending at A, walking [B, C], transit starting at D gives walking
                // [A, B, C, D].
                legs.getOrNull(idx - 1)
                    ?.let { it.points.lastOrNull() }
                    ?.let { newCoordinates.add(0, it) }
                // A trailing walking leg, or a neighbour with no points, adds nothing at the end.
                legs.getOrNull(idx + 1)
                    ?.let { it.points.firstOrNull() }
                    ?.let { newCoordinates.add(it) }
                leg.copy(points = newCoordinates)
            } else {
                leg
            }
        }
    )

/**
 * True only when GreenRoute itself is in the set.
 */
fun Set<ItineraryRouteTemplate>.hasGreenRoute(): Boolean = contains(ItineraryRouteTemplate.GreenRoute)

val fakeItineraryAttributes = ItineraryAttributes(
    meepness = 5,
    quickness = 5,
    cheapness = 5,
    ecofriendliness = 5,
    healthiness = 5,
    comfort = 5,
)

/**
 * Both times call now() once, when this value is initialised. The legs run car, walking, transit,
 * walking, transit.
 */
val fakeItinerary = Itinerary(
    id = ItineraryId(""),
    origin = Place.EMPTY,
    destination = Place.EMPTY,
    flightBasicInfo = null,
    startTime = OffsetDateTime.now(),
    endTime = OffsetDateTime.now(),
    distance = 123.45,
    duration = 1234,
    fare = fakeFare,
    co2Emissions = 1.234,
    paymentMethodNeeded = false,
    legs = listOf(
        fakeCarItineraryLeg.let {
            // Each sample leg is copied with only its start address renamed, so the legs can be
            // told apart.
            it.copy(from = it.from.copy(primaryAddress = "First address"))
        },
        fakeWalkingItineraryLeg.let {
            it.copy(from = it.from.copy(primaryAddress = "Second address"))
        },
        fakeTransitLeg.let {
            it.copy(from = it.from.copy(primaryAddress = "Third address"))
        },
        fakeWalkingItineraryLeg.let {
            it.copy(from = it.from.copy(primaryAddress = "Forth address"))
        },
        fakeTransitLeg.let {
            // The last leg also renames its end, closing the route at "Final address".
            it.copy(
                from = it.from.copy(primaryAddress = "Fifth address"),
                to = it.to.copy(primaryAddress = "Final address"),
            )
        },
    ),
    attributes = fakeItineraryAttributes,
    preReserveToken = null,
    gamificationScore = null,
    routeTemplate = null,
)

/**
 * A single leg carries both the first and the final address.
 */
val fakeSharingItinerary: Itinerary = Itinerary(
    id = ItineraryId(""),
    origin = Place.EMPTY,
    destination = Place.EMPTY,
    flightBasicInfo = null,
    startTime = OffsetDateTime.now(),
    endTime = OffsetDateTime.now(),
    distance = 123.45,
    duration = 1234,
    fare = fakeFare,
    co2Emissions = 1.234,
    paymentMethodNeeded = false,
    legs = listOf(
        fakeOtherItineraryLeg.let {
            it.copy(
                from = it.from.copy(primaryAddress = "First address"),
                to = it.to.copy(primaryAddress = "Final address"),
            )
        },
    ),
    attributes = fakeItineraryAttributes,
    preReserveToken = null,
    gamificationScore = null,
    routeTemplate = null,
)
