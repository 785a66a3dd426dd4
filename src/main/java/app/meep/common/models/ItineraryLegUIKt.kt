/*
 * Converts domain itinerary legs into UI leg models and provides sample UI legs built from fake
 * domain fixtures. toUI picks the UI type from the leg's subtype. Walking, car and airport-hub
 * legs turn seconds into whole minutes with toMins. Transit, airport and other company-zone legs
 * carry the promotion discount of the selected fare. The samples derive their variants by copying
 * a base transit leg or the fake bus company zone with another service type or transport mode.
 */
package app.meep.common.models

import app.meep.common.models.ItineraryLegUI.Car
import app.meep.common.models.ItineraryLegUI.CompanyZoneLegUI
import app.meep.common.models.ItineraryLegUI.CompanyZoneLegUI.TransitHubAirport
import app.meep.common.models.ItineraryLegUI.Walking
import app.meep.domain.models.companyZone.ServiceType
import app.meep.domain.models.companyZone.TransportMode
import app.meep.domain.models.companyZone.fakeBusCompanyZone
import app.meep.domain.models.itinerary.ItineraryLeg
import app.meep.domain.models.itinerary.ItineraryLeg.CarLeg
import app.meep.domain.models.itinerary.ItineraryLeg.CompanyZoneLeg
import app.meep.domain.models.itinerary.ItineraryLeg.TransitLeg
import app.meep.domain.models.itinerary.ItineraryLeg.WalkingLeg
import app.meep.domain.models.itinerary.fakeTransitRoute
import kotlin.math.ceil

val fakeWalkingItineraryLegUI = Walking(resource = null, durationMins = 2, isTransfer = false)
val fakeCarItineraryLegUI = Car(resource = null, durationMins = 5)
val fakeTransitItineraryLegUI =
    CompanyZoneLegUI.Transit(
        companyZone = fakeBusCompanyZone,
        transitRoute = fakeTransitRoute,
        promotionDiscount = null,
        resource = null
    )
/**
 * Same as the transit sample except that the route's service type is Intercity.
 */
val fakeInterurbanTransitItineraryLegUI =
    fakeTransitItineraryLegUI.copy(transitRoute = fakeTransitRoute.copy(type = ServiceType.Intercity))
/**
 * Airport sample: the bus zone is switched to TransitHubAirport mode, lasts 10 minutes and has no
 * flight number.
 */
val fakeAirportItineraryLegUI = CompanyZoneLegUI.TransitHubAirport(
    promotionDiscount = null,
    resource = null,
    companyZone = fakeBusCompanyZone.copy(
        transportMode = TransportMode.TransitHubAirport
    ),
    durationMins = 10,
    flightNumber = null
)
/**
 * Sets Ferry on both the company zone and the route, so neither still reports the bus mode.
 */
val fakeFerryItineraryLegUI = fakeTransitItineraryLegUI.copy(
    companyZone = fakeBusCompanyZone.copy(
        transportMode = TransportMode.Ferry
    ),
    transitRoute = fakeTransitRoute.copy(transportMode = TransportMode.Ferry)
)
val fakeBicycleSharingLegUI = CompanyZoneLegUI.Other(
    promotionDiscount = null,
    resource = null,
    companyZone = fakeBusCompanyZone.copy(
        transportMode = TransportMode.BicycleSharing
    )
)

/**
 * Branches are tested in order, so the CompanyZoneLeg branch throws IllegalStateException through
 * error() only for a leg no earlier branch matched. promotionDiscount is null whenever
 * selectedLegFare or its fare is null.
 */
fun ItineraryLeg.toUI(): ItineraryLegUI = when (this) {
    is WalkingLeg -> Walking(
        resource = this.resource,
        durationMins = durationSecs.toMins(),
        isTransfer = this.isTransfer,
    )

    is CarLeg -> Car(
        resource = this.resource,
        durationMins = durationSecs.toMins(),
    )

    is TransitLeg -> CompanyZoneLegUI.Transit(
        companyZone = companyZone,
        transitRoute = route,
        promotionDiscount = this.selectedLegFare?.fare?.promotionDiscount,
        resource = this.resource,
    )

    is ItineraryLeg.TransitHubAirportLeg -> TransitHubAirport(
        promotionDiscount = this.selectedLegFare?.fare?.promotionDiscount,
        resource = this.resource,
        companyZone = companyZone,
        durationMins = durationSecs.toMins(),
        flightNumber = this.flightNumber,
    )

    is ItineraryLeg.OtherLeg -> CompanyZoneLegUI.Other(
        promotionDiscount = this.selectedLegFare?.fare?.promotionDiscount,
        resource = this.resource,
        companyZone = companyZone,
    )

    is CompanyZoneLeg -> error("Invalid ItineraryLeg")
}

/**
 * Rounds partial minutes up: 61 seconds gives ceil(1.017) = 2, 120 gives 2, and 0 gives 0.
 */
private fun Int.toMins() = ceil(this / 60.0).toInt()
