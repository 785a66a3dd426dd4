/*
 * Turns network trip-plan response models into domain objects: cost estimations, gamification
 * scores, places, whole trip plans and passenger types. toTripPlanResult builds both endpoints
 * through toTripPlanPlace, which wraps toPlace. It hands each itinerary to toItinerary together
 * with the zones and helpers it was given. Missing text becomes empty strings and missing numbers
 * become zero, so these mappings don't fail on absent fields.
 */
package app.meep.data.sourcesImpl.remote.models.tripplan

import geo.CoordinateUtils
import geo.MeepPolyUtil

import mapper.toItinerary

import app.logging.AppLogger

import app.meep.data.sourcesImpl.remote.models.fare.toFare
import app.meep.domain.models.Estimation
import app.meep.domain.models.EstimationPreReserveToken
import app.meep.domain.models.Place
import app.meep.domain.models.PlaceId
import app.meep.domain.models.TypeOfPassenger
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.gamification.GamificationOptions
import app.meep.domain.models.gamification.GamificationScore
import app.meep.domain.models.gamification.GamificationService
import app.meep.domain.models.tripplan.TripPlanPlace
import app.meep.domain.models.tripplan.TripPlanResult

import tokens.TokenResolver

/**
 * Reads only the first itinerary. A leg count other than exactly one, including a null itinerary,
 * is only logged, and mapping still goes on.
 */
fun NetworkTripPlanResult.toEstimation(): Estimation {
    val itineraries = this.itineraries
    val itinerary = itineraries?.firstOrNull()
    val itineraryFare = itinerary?.itineraryFare
    if (itinerary?.legs?.size != 1) {
        AppLogger.instance.logVerbose("Estimation should only contains one leg")
    }

    val firstLeg = itinerary?.legs?.firstOrNull()
    // The first leg's selected fare wins over the itinerary fare. If the leg has no fare price,
    // the itinerary's price is used, and if both are null then fare is null.
    val farePrice = firstLeg?.selectedLegFare?.farePrice ?: itineraryFare?.farePrice
    return Estimation(
        preReserveToken = EstimationPreReserveToken(
            value = itineraryFare?.preReserveToken.orEmpty()
        ),
        paymentMethodNeeded = itineraryFare?.paymentMethodNeeded ?: false,
        fare = farePrice?.toFare(),
    )
}

/**
 * Only the first entry is looked at. The result is null when the list is null or empty, or when
 * that entry's service is not recognised.
 */
fun List<NetworkItineraryGamification>?.toGamificationScore(
    gamificationCompanyZoneId: CompanyZoneId,
): GamificationScore? = this?.firstOrNull()?.let { gamification ->
    val gamificationService = getGamificationService(gamification)
    gamificationService?.let {
        GamificationScore(
            service = it, score = gamification.score, gamificationCompanyZoneId = gamificationCompanyZoneId
        )

    }
}

/**
 * Matching is exact and case-sensitive: only "ciclogreen" gives a service, and every other value,
 * null included, gives null.
 */
private fun getGamificationService(
    gamification: NetworkItineraryGamification,
) = when (gamification.service) {
    "ciclogreen" -> GamificationService.CICLOGREEN
    else -> null
}

/**
 * A missing lat or lon becomes 0.0, so a place without coordinates still gets a Coordinate object.
 */
fun NetworkTripPlanPlace.toPlace(): Place = Place(
    fullAddress = name.orEmpty(),
    coordinate = Coordinate(
        lat = lat ?: 0.0,
        lon = lon ?: 0.0,
    ),
    id = PlaceId(code.orEmpty()),
)

fun NetworkTripPlanPlace.toTripPlanPlace(): TripPlanPlace = TripPlanPlace(
    place = toPlace(),
    stopIndex = stopIndex ?: 0,
)

/**
 * passengers counts only non-null values in the map, and it stays null when the map itself is
 * null.
 */
fun NetworkTripPlanResult.toTripPlanResult(
    elvaNix: List<CompanyZone>?,
    coordinateUtils: CoordinateUtils,
    meepPolyUtil: MeepPolyUtil,
    gamificationOptions: GamificationOptions,
    imageUrlBuilder: TokenResolver,
): TripPlanResult = TripPlanResult(
    date = date,
    from = from.toTripPlanPlace(),
    to = to?.toTripPlanPlace(),
    itineraries = itineraries.orEmpty().mapNotNull {
        // Itineraries that toItinerary maps to null are dropped rather than kept as gaps.
        it.toItinerary(elvaNix, gamificationOptions, coordinateUtils, meepPolyUtil, imageUrlBuilder)
    },
    passengers = passengers?.values?.filterNotNull()?.size,
    searchId = searchId.orEmpty(),
)

/**
 * Takes the first non-null value that is not equal to NetworkAdditionalProperty("PERSON") and
 * wraps its passengerType. If there is no such value, or its passengerType is null, the result
 * falls back to TypeOfPassenger.Person.
 */
fun Map<String, NetworkAdditionalProperty>?.toSpecialService(): TypeOfPassenger =
    this?.values?.filterNotNull()?.firstOrNull { it != NetworkAdditionalProperty("PERSON") }?.passengerType?.let(::TypeOfPassenger)
        ?: TypeOfPassenger.Person
