package app.meep.remote.models

import app.meep.domain.models.Fare
import app.meep.domain.models.Price
import app.meep.domain.models.airport.FlightBasicInfo
import app.meep.domain.models.airport.FlightNumberReference
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.gamification.GamificationOptions
import app.meep.domain.models.itinerary.Itinerary
import app.meep.domain.models.itinerary.ItineraryAttributes
import app.meep.domain.models.itinerary.ItineraryId
import app.meep.domain.models.itinerary.ItineraryLeg
import app.meep.domain.models.itinerary.ItineraryPreReserveToken
import app.meep.domain.models.itinerary.ItineraryRouteTemplate
import app.meep.remote.models.tripplan.NetworkItinerary
import app.meep.remote.models.tripplan.toDomainPlace
import app.meep.remote.models.tripplan.toGamificationScore

import geo.GeographicUtil

import images.RawImageParser

import logging.Logger

import usecases.GetAirportCompanyZoneFromCoordinateUseCase

import java.time.OffsetDateTime

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.runBlocking

fun NetworkItinerary.toDomain(
    elvaNix: List<CompanyZone>?,
    geographicUtil: GeographicUtil,
    gamificationOptions: GamificationOptions,
    getAirportCompanyZoneFromCoordinateUseCase: GetAirportCompanyZoneFromCoordinateUseCase,
    rawImageParser: RawImageParser,
): Itinerary? {
    // Both ends are required for the mapped places below, so the itinerary is dropped and only a
    // log line is written.
    if (from == null || to == null) {
        Logger.Companion.log("error mapping: from or to is null for itinerary $uiid")
        return null
    }
    // The options object is kept only when parse is true; otherwise gamificationScore ends up
    // null.
    val gamificationId = if (gamificationOptions.parse) gamificationOptions else null
    return Itinerary(
        id = ItineraryId(uiid ?: run {
            // A missing uiid is logged but does not stop the mapping.
            Logger.Companion.log("Received Itinerary with null uiid")
            ""
        }),
        from = from.toDomainPlace(),
        to = to.toDomainPlace(),
        flight = to.number?.split(":")
            ?.let { FlightBasicInfo(CompanyZoneId(it.first()), FlightNumberReference(it.last()), null) },
        departureDate = startTime,
        arrivalDate = endTime ?: OffsetDateTime.MIN,
        distance = distance ?: 0.0,
        durationSec = duration ?: 0,
        fare = parseItineraryFare(this),
        co2eq = co2eq?.let { it.toFloat() / 1000.0 },
        paymentMethodNeeded = itineraryFare?.paymentMethodNeeded ?: false,
        attributes = ItineraryAttributes(
            meepness = meepness ?: 0,
            quickness = quickness ?: 0,
            cheapness = cheapness ?: 0,
            ecofriendliness = ecofriendliness ?: 0,
            healthiness = healthiness ?: 0,
            comfort = comfort ?: 0
        ),
        legs = legs.map { it.toItineraryLeg(elvaNix ?: emptyList(), geographicUtil, gamificationOptions, rawImageParser) ?: return null },
        preReserveToken = itineraryFare?.preReserveToken?.let { ItineraryPreReserveToken(it) },
        gamificationScore = gamificationId?.let { gamifications.toGamificationScore(gamificationId.gamificationCompanyZoneId) },
        routeTemplate = routeTemplate?.let { ItineraryRouteTemplate.find(it) }
    ).postProcessItinerary(getAirportCompanyZoneFromCoordinateUseCase)
}

/**
 * Takes the itinerary-level fare. When it has no farePriceInfo text, it substitutes the legs'
 * texts joined by newlines, for example legs "A" and "B" give "A\nB".
 */
private fun parseItineraryFare(networkItinerary: NetworkItinerary): Fare? {
    val fare = networkItinerary
        .itineraryFare
        ?.farePrice
        ?.toDomain()

    return if (fare?.farePriceInfo.isNullOrEmpty()) {
        val legsFares = networkItinerary.legs.mapNotNull { leg ->
            leg.selectedLegFare?.farePrice?.farePriceInfo
        }

        // Copies only an existing fare, so a null itinerary fare stays null. If no leg has text,
        // farePriceInfo becomes null.
        fare?.copy(
            farePriceInfo = legsFares.takeIf {
                it.isNotEmpty()
            }?.joinToString("\n")
        )
    } else {
        fare
    }
}

/**
 * Matches on lowercase company zone names. runBlocking holds the calling thread until the lookups
 * finish, so this mapping must run where blocking is acceptable.
 */
private fun Itinerary.postProcessItinerary(getAirportCompanyZoneFromCoordinateUseCase: GetAirportCompanyZoneFromCoordinateUseCase): Itinerary {
    val karhooLeg = legs
        .filterIsInstance<ItineraryLeg.OtherLeg>()
        .firstOrNull {
            val companyName = it.companyZone.name.lowercase()
            "karhoo" in companyName || "taxi" in companyName
        } ?: return this

    // Looks up the airport zone at the leg's destination first, then at its origin
    val airportCompanyZone = runBlocking(EmptyCoroutineContext) {
        getAirportCompanyZoneFromCoordinateUseCase.invoke(karhooLeg.to.coordinate) ?:
        getAirportCompanyZoneFromCoordinateUseCase.invoke(karhooLeg.from.coordinate)
    }

    // Only a zone whose name contains "barcelona" and a fare for which isFree() is false lead to a
    // changed itinerary; every other case returns the itinerary unchanged.
    return when {
        airportCompanyZone != null && "barcelona" in airportCompanyZone.name.lowercase() ->
            karhooLeg.fare?.takeIf { !it.isFree() }?.let { createItineraryWithAdditionalCharges(it, karhooLeg) } ?: this

        else -> this
    }
}

// Adds a fixed EUR 4.30 airport charge to the matching taxi leg's fare and to the itinerary fare
private fun Itinerary.createItineraryWithAdditionalCharges(karhooFare: Fare, karhooLeg: ItineraryLeg.OtherLeg): Itinerary {
    val karhooCost = Price("EUR", 4.3)
    // The copy keeps the leg fare's other values and replaces only additionalCharges with the
    // fixed price.
    val karhooSelectedLegFare = karhooFare.copy(additionalCharges = karhooCost)
    // The charge is carried beside the fares, so the itinerary total keeps every leg's cost.
    val newItineraryFare = fare?.copy(additionalCharges = karhooCost)
    val newLegs = legs.map { leg ->
        var newLeg = leg
        // Legs are matched by equal from and to places, so any OtherLeg sharing the taxi leg's
        // endpoints gets the charged fare. A leg with no selectedLegFare stays null.
        if (leg is ItineraryLeg.OtherLeg && leg.from == karhooLeg.from && leg.to == karhooLeg.to) {
            newLeg = leg.copy(
                selectedLegFare = leg.selectedLegFare?.copy(
                    fare = karhooSelectedLegFare
                )
            )
        }
        newLeg
    }
    return this.copy(
        legs = newLegs,
        fare = newItineraryFare
    )
}
