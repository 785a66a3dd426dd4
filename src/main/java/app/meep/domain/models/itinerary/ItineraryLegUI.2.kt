package app.meep.domain.models.itinerary

import app.meep.domain.models.companyZone.ServiceType
import app.meep.domain.models.companyZone.TransportMode
import app.meep.domain.models.companyZone.fakeBusCompanyZone
import kotlin.math.ceil
import kotlin.time.DurationUnit
import kotlin.time.toDuration

val fakeWalkingItineraryLegUI = ItineraryLegUI.Walking(
    resource = null,
    durationMinutes = 2,
    isTransfer = false
)

val fakeCarItineraryLegUI = ItineraryLegUI.Car(
    resource = null,
    durationMinutes = 5
)

val fakeTransitItineraryLegUI = ItineraryLegUI.CompanyZoneLegUI.Transit(
    price = null,
    resource = null,
    companyZone = fakeBusCompanyZone,
    route = fakeTransitRoute,
    isOnDemand = false
)

/**
 * Differs from the plain transit fake only in the route's service type, so the intercity display
 * can be tested on its own.
 */
val fakeInterurbanTransitItineraryLegUI = fakeTransitItineraryLegUI.copy(
    route = fakeTransitRoute.copy(
        serviceType = ServiceType.Intercity
    )
)

val fakeAirportItineraryLegUI = ItineraryLegUI.CompanyZoneLegUI.TransitHubAirport(
    price = null,
    resource = null,
    companyZone = fakeBusCompanyZone.copy(
        transportMode = TransportMode.TransitHubAirport
    ),
    durationMinutes = 10,
    flightNumber = null
)

/**
 * Both the company zone and the route are switched to Ferry so that the two transport modes agree.
 */
val fakeFerryItineraryLegUI = fakeTransitItineraryLegUI.copy(
    companyZone = fakeBusCompanyZone.copy(
        transportMode = TransportMode.Ferry
    ),
    route = fakeTransitRoute.copy(
        transportMode = TransportMode.Ferry
    )
)

val fakeBicycleSharingLegUI = ItineraryLegUI.CompanyZoneLegUI.Other(
    price = null,
    resource = null,
    companyZone = fakeBusCompanyZone.copy(
        transportMode = TransportMode.BicycleSharing
    )
)

/**
 * Maps each concrete domain leg to its UI form. Every duration is rounded up to whole minutes, and
 * the price shown is the fare's promotion discount, null when there is no fare. The bare
 * CompanyZoneLeg branch throws, so every new subtype needs its own branch above it.
 */
fun ItineraryLeg.toItineraryLegUI(): ItineraryLegUI =
    when (this) {
        is ItineraryLeg.WalkingLeg -> ItineraryLegUI.Walking(
            resource = this.resource,
            durationMinutes = toMins(durationSecs),
            isTransfer = this.isTransfer
        )
        is ItineraryLeg.CarLeg -> ItineraryLegUI.Car(
            resource = this.resource,
            durationMinutes = toMins(durationSecs)
        )
        is ItineraryLeg.TransitLeg -> ItineraryLegUI.CompanyZoneLegUI.Transit(
            price = this.fare?.promotionDiscount,
            resource = this.resource,
            companyZone = this.companyZone,
            route = this.route,
            isOnDemand = this.isOnDemand,
        )
        is ItineraryLeg.TransitHubAirportLeg -> ItineraryLegUI.CompanyZoneLegUI.TransitHubAirport(
            price = this.fare?.promotionDiscount,
            resource = this.resource,
            companyZone = this.companyZone,
            durationMinutes = toMins(this.durationSecs),
            flightNumber = this.flightNumber,
        )
        is ItineraryLeg.OtherLeg -> ItineraryLegUI.CompanyZoneLegUI.Other(
            price = this.fare?.promotionDiscount,
            resource = this.resource,
            companyZone = this.companyZone
        )
        is ItineraryLeg.CompanyZoneLeg -> error("Invalid ItineraryLeg")
    }

// Rounds a number of seconds up to whole minutes
private fun toMins(seconds: Int): Int = ceil(
    seconds.toDouble() / 1.toDuration(DurationUnit.MINUTES).toDouble(DurationUnit.SECONDS)
).toInt()
