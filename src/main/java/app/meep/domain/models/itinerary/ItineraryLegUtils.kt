/*
 * Supplies fake legs of each kind plus a fake route, and extension helpers for a leg's start
 * coordinate, transport mode and on-demand status. The fakes share fake company zones, fares and a
 * resource. Their times come from OffsetDateTime.now() once, at first initialization, not on every
 * read. JvmName exposes these members to Java on a class named ItineraryLegKt.
 */
@file:JvmName("ItineraryLegKt")

package app.meep.domain.models.itinerary

import app.meep.domain.models.Place
import app.meep.domain.models.companyZone.ServiceType
import app.meep.domain.models.companyZone.TransportMode
import app.meep.domain.models.companyZone.fakeBoltVtcCompanyZone
import app.meep.domain.models.companyZone.fakeBusCompanyZone
import app.meep.domain.models.companyZone.fakeTransitHubAirportCompanyZone
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.image.HexColor
import app.meep.domain.models.parking.fakeItineraryLegResource
import java.time.OffsetDateTime

/**
 * Walking leg between empty places with no fares, points or resource; its distance and duration
 * are fixed figures, not derived from the start and end times.
 */
val fakeWalkingItineraryLeg: ItineraryLeg.WalkingLeg = ItineraryLeg.WalkingLeg(
    startTime = OffsetDateTime.now(),
    startTimeRange = null,
    endTime = OffsetDateTime.now(),
    endTimeRange = null,
    from = Place.EMPTY,
    to = Place.EMPTY,
    distance = 123.45,
    durationSecs = 1234,
    selectedLegFare = null,
    points = emptyList(),
    gamificationScore = null,
    availableLegFares = emptyList(),
    allLegFares = emptyList(),
    resource = null,
    isTransfer = false,
)

/**
 * Like the walking fake, but it carries the shared fake resource.
 */
val fakeCarItineraryLeg: ItineraryLeg.CarLeg = ItineraryLeg.CarLeg(
    startTime = OffsetDateTime.now(),
    startTimeRange = null,
    endTime = OffsetDateTime.now(),
    endTimeRange = null,
    from = Place.EMPTY,
    to = Place.EMPTY,
    distance = 123.45,
    durationSecs = 1234,
    selectedLegFare = null,
    points = emptyList(),
    gamificationScore = null,
    availableLegFares = emptyList(),
    allLegFares = emptyList(),
    resource = fakeItineraryLegResource,
)

/**
 * Bus route shared by both transit fakes.
 */
val fakeTransitRoute: TransitRoute = TransitRoute(
    alternateName = null,
    shortName = "L1",
    longName = "Line 1",
    companyZoneName = "czName",
    color = HexColor("#FF6600"),
    headsign = "Olivar de Quintos",
    type = ServiceType.Urban,
    transportMode = TransportMode.Bus,
)

/**
 * Bus-zone transit leg whose single fare is both the selected one and the only available one; both
 * stop indices are 0.
 */
val fakeTransitLeg: ItineraryLeg.TransitLeg = ItineraryLeg.TransitLeg(
    startTime = OffsetDateTime.now(),
    startTimeRange = null,
    endTime = OffsetDateTime.now(),
    endTimeRange = null,
    from = Place.EMPTY,
    to = Place.EMPTY,
    companyZone = fakeBusCompanyZone,
    distance = 123.45,
    durationSecs = 1234,
    selectedLegFare = fakeLegFare,
    points = emptyList(),
    gamificationScore = null,
    availableLegFares = listOf(fakeLegFare),
    allLegFares = listOf(fakeLegFare),
    resource = null,
    route = fakeTransitRoute,
    fromStopIndex = 0,
    toStopIndex = 0,
    tripId = "0",
    isOnDemand = false,
)

/**
 * Differs from fakeTransitLeg only in listing the same fare object twice, for code that needs
 * several fares.
 */
val fakeTransitLegWithMoreFares: ItineraryLeg.TransitLeg = ItineraryLeg.TransitLeg(
    startTime = OffsetDateTime.now(),
    startTimeRange = null,
    endTime = OffsetDateTime.now(),
    endTimeRange = null,
    from = Place.EMPTY,
    to = Place.EMPTY,
    companyZone = fakeBusCompanyZone,
    distance = 123.45,
    durationSecs = 1234,
    selectedLegFare = fakeLegFare,
    points = emptyList(),
    gamificationScore = null,
    availableLegFares = listOf(fakeLegFare, fakeLegFare),
    allLegFares = listOf(fakeLegFare, fakeLegFare),
    resource = null,
    route = fakeTransitRoute,
    fromStopIndex = 0,
    toStopIndex = 0,
    tripId = "0",
    isOnDemand = false,
)

/**
 * Fareless leg with the shared resource; isOnDemand() on it depends on its company zone's mode.
 */
val fakeOtherItineraryLeg: ItineraryLeg.OtherLeg = ItineraryLeg.OtherLeg(
    startTime = OffsetDateTime.now(),
    startTimeRange = null,
    endTime = OffsetDateTime.now(),
    endTimeRange = null,
    from = Place.EMPTY,
    to = Place.EMPTY,
    companyZone = fakeBoltVtcCompanyZone,
    distance = 123.45,
    durationSecs = 1234,
    selectedLegFare = null,
    points = emptyList(),
    gamificationScore = null,
    availableLegFares = emptyList(),
    allLegFares = emptyList(),
    resource = fakeItineraryLegResource,
)

/**
 * Airport hub leg with one selected fare and no flight number.
 */
val fakeTransitHubAirportLeg: ItineraryLeg.TransitHubAirportLeg = ItineraryLeg.TransitHubAirportLeg(
    startTime = OffsetDateTime.now(),
    startTimeRange = null,
    endTime = OffsetDateTime.now(),
    endTimeRange = null,
    from = Place.EMPTY,
    to = Place.EMPTY,
    companyZone = fakeTransitHubAirportCompanyZone,
    distance = 123.45,
    durationSecs = 1234,
    selectedLegFare = fakeLegFare,
    points = emptyList(),
    gamificationScore = null,
    availableLegFares = listOf(fakeLegFare),
    allLegFares = listOf(fakeLegFare),
    resource = null,
    flightNumber = null,
)

/**
 * Falls back to the origin's coordinate when points is empty, as it is in every fake here.
 */
val ItineraryLeg.startCoordinate: Coordinate
    get() = points.firstOrNull() ?: from.coordinate

/**
 * Gives one mode per leg in iteration order, with duplicates kept; empty input gives an empty
 * list.
 */
val Collection<ItineraryLeg>.transportModes: List<TransportMode>
    get() = map {
        // There is no else branch, so every leg that is neither walking nor car must be a
        // CompanyZoneLeg; a new leg kind outside these branches fails to compile.
        when (it) {
            is ItineraryLeg.WalkingLeg -> TransportMode.Walk
            is ItineraryLeg.CarLeg -> TransportMode.Car
            is ItineraryLeg.CompanyZoneLeg -> it.companyZone.transportMode
        }
    }

/**
 * True only for an OtherLeg whose zone mode is OnDemand or TaxiOnDemand; a TransitLeg gives false
 * whatever its isOnDemand value.
 */
fun ItineraryLeg.isOnDemand(): Boolean =
    this is ItineraryLeg.OtherLeg &&
        listOf(
            TransportMode.OnDemand,
            TransportMode.TaxiOnDemand,
        ).contains(companyZone.transportMode)
