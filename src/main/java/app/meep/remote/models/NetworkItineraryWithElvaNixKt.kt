/*
 * Maps a network itinerary and its attached extra list into a domain Itinerary, or null when the
 * origin or destination is missing or any leg fails to map. Each network leg is wrapped with the
 * shared list and converted with a resource lookup that blocks until the lookup's first result
 * arrives. If the itinerary fare has no price info, it takes the per-leg price info instead. The
 * built itinerary then goes through post-processing. There, the first other-leg whose company zone
 * name matches a keyword is checked for an airport endpoint. If that airport zone's name matches
 * and the leg fare is not free, a fixed charge is attached to that leg's fare and to the itinerary
 * fare.
 */
package app.meep.remote.models

import app.meep.customviews.search.results.DateFormatter
import app.meep.domain.common.state.Resource
import app.meep.domain.models.Fare
import app.meep.domain.models.MeepResource
import app.meep.domain.models.Price
import app.meep.domain.models.airport.FlightBasicInfo
import app.meep.domain.models.airport.FlightNumberReference
import app.meep.domain.models.gamification.GamificationOptions
import app.meep.domain.models.itinerary.Itinerary
import app.meep.domain.models.itinerary.ItineraryAttributes
import app.meep.domain.models.itinerary.ItineraryLeg
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import pf.GetResourceUseCase
import qe.CheckPlaceIsAirportUseCase
import vi.RawImageParser
import wf.GeographicUtil
import wf.PolyUtil
import yd.LoggerHolder

/**
 * Legs are matched by equal from and to, so every other-leg with the same endpoints as the found
 * leg gets the new fare, not only that leg itself.
 */
private fun createItineraryWithAdditionalCharges(
    karhooFare: Fare,
    itinerary: Itinerary,
    karhooLeg: ItineraryLeg.OtherLeg
): Itinerary {
    // The airport's fixed charge, carried beside the fares; their prices stay as they are.
    val newGrossFareAmount = 4.3
    val currency = "EUR"
    val price = Price(currency, newGrossFareAmount)

    val newKarhooFare = karhooFare.copy(additionalCharges = price)
    // The itinerary fare carries the same charge; a null itinerary fare stays null.
    val newItineraryFare = itinerary.fare?.copy(additionalCharges = price)
    // Legs that don't match are kept as the same instances, unchanged.
    val updatedLegs = itinerary.legs.map { leg ->
        if (leg is ItineraryLeg.OtherLeg && leg.from == karhooLeg.from && leg.to == karhooLeg.to) {
            leg.copy(fare = newKarhooFare)
        } else leg
    }

    return itinerary.copy(fare = newItineraryFare, legs = updatedLegs)
}

private fun fetchResource(
    companyZoneId: String?,
    resourceId: String,
    getResourceUseCase: GetResourceUseCase
): MeepResource? {
    // A null zone id skips the lookup, so the leg is mapped with no resource.
    companyZoneId ?: return null
    // runBlocking holds the calling thread until the flow emits. Only the first emission is read,
    // so a first value that is not a success gives null.
    return runBlocking {
        val resourceResult = getResourceUseCase.execute(resourceId, companyZoneId).first()
        (resourceResult as? Resource.Success)?.data as MeepResource?
    }
}

private fun parseItineraryFare(itinerary: NetworkItinerary): Fare? {
    val fare = itinerary.itineraryFare?.farePrice?.toDomain()
    // Example: if the fare's info is empty and two legs carry "A" and "B", the info becomes
    // "A\nB". If no leg carries info, an empty string becomes null.
    if (fare != null && fare.farePriceInfo.isNullOrEmpty()) {
        val stringFarePriceInfo = itinerary.legs
            .mapNotNull { leg -> leg.selectedLegFare?.farePrice?.farePriceInfo }
            .let { if (it.isEmpty()) null else it.joinToString("\n") }
        return fare.copy(farePriceInfo = stringFarePriceInfo)
    }
    return fare
}

private fun postProcessItinerary(
    itinerary: Itinerary,
    checkPlaceIsAirportUseCase: CheckPlaceIsAirportUseCase
): Itinerary {
    // Only the first matching other-leg is used. Lowercasing makes the keyword match
    // case-insensitive.
    val karhooLeg = itinerary.legs
        .filterIsInstance<ItineraryLeg.OtherLeg>()
        .firstOrNull { leg ->
            val zoneName = leg.companyZone.name.lowercase()
            zoneName.contains("karhoo") || zoneName.contains("taxi")
        } ?: return itinerary

    // The destination is checked first. The origin is checked only when the destination gives
    // null.
    val airportCompanyZone = runBlocking {
        checkPlaceIsAirportUseCase.execute(karhooLeg.to)
            ?: checkPlaceIsAirportUseCase.execute(karhooLeg.from)
    } ?: return itinerary

    if (!airportCompanyZone.name.lowercase().contains("barcelona")) {
        return itinerary
    }

    // A missing or free fare leaves the itinerary as it is.
    val karhooFare = karhooLeg.fare?.takeIf { !it.isFree() } ?: return itinerary
    return createItineraryWithAdditionalCharges(karhooFare, itinerary, karhooLeg)
}

fun NetworkItineraryWithElvaNix.toItinerary(
    polyUtil: PolyUtil,
    geographicUtil: GeographicUtil,
    gamificationOptions: GamificationOptions,
    checkPlaceIsAirportUseCase: CheckPlaceIsAirportUseCase,
    getResourceUseCase: GetResourceUseCase,
    rawImageParser: RawImageParser
): Itinerary? {
    val ni = networkItinerary
    if (ni.from != null && ni.to != null) {

        val gamificationScore = gamificationOptions.takeIf { it.parse }?.let {
            ni.gamifications.toGamificationScore(it.gamificationCompanyZoneId)
        }

        val fare = parseItineraryFare(ni)

        val itinerary = Itinerary(
            uiid = ni.uiid,
            from = ni.from.toDomainPlace(),
            to = ni.to.toDomainPlace(),
            destinationFlightNumber = ni.to.number?.let {
                // Example: "AB:123" gives airline "AB" and number "123". With no colon, both parts
                // are the whole string. With more than one colon, the middle parts are dropped.
                val split = it.split(":")
                FlightBasicInfo(airlineName = split.first(), FlightNumberReference(split.last()))
            },
            startTime = DateFormatter.toDate(ni.startTime),
            endTime = DateFormatter.toDate(ni.endTime),
            distance = ni.distance,
            duration = ni.duration,
            fare = fare,
            co2eq = ni.co2eq?.toFloat()?.div(1000.0),
            paymentMethodNeeded = ni.itineraryFare?.paymentMethodNeeded ?: false,
            legs = ni.legs.map { leg ->
                val networkLegWithElvaNix = NetworkLegWithElvaNix(leg, elvaNix ?: emptyList())
                val itineraryLeg = networkLegWithElvaNix.toItineraryLeg(
                    polyUtil,
                    geographicUtil,
                    gamificationOptions,
                    { resourceId, companyZoneId ->
                        fetchResource(companyZoneId, resourceId, getResourceUseCase)
                    },
                    rawImageParser = rawImageParser
                )
                    ?: return null
                // The `return null` above sits inside map's inline lambda, so one unmappable leg
                // makes the whole function return null.
                itineraryLeg
            },
            attributes = ItineraryAttributes(
                meepness = ni.meepness,
                rapidity = ni.quickness,
                economy = ni.cheapness,
                ecology = ni.ecofriendliness,
                healthiness = ni.healthiness,
                comfort = ni.comfort
            ),
            preReserveToken = ni.itineraryFare?.preReserveToken,
            gamificationScore = gamificationScore
        )
        // Post-processing runs only after every leg has mapped.
        return postProcessItinerary(itinerary, checkPlaceIsAirportUseCase)
    }
    else {
        // If no logger is set, the failure returns null silently.
        LoggerHolder.logger?.error("error mapping: from or to is null for itinerary ${ni.uiid}")
        return null
    }
}
