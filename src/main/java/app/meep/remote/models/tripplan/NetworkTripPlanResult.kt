package app.meep.remote.models.tripplan

import app.meep.remote.models.NetworkAdditionalProperty
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime
import geographic.GeographicUtil
import usecase.GetAirportCompanyZoneFromCoordinateUseCase
import app.meep.domain.models.Estimation
import app.meep.domain.models.EstimationPreReserveToken
import app.meep.domain.models.Place
import app.meep.domain.models.TypeOfPassenger
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.gamification.GamificationOptions
import app.meep.domain.models.gamification.GamificationScore
import app.meep.domain.models.gamification.GamificationService
import app.meep.domain.models.tripplan.TripPlanPlace
import app.meep.domain.models.tripplan.TripPlanResult
import app.meep.remote.models.toDomain
import image.RawImageParser
import logging.Logger

@JsonClass(generateAdapter = true)
data class NetworkTripPlanResult(
    val date: OffsetDateTime,
    val from: NetworkTripPlanPlace,
    val to: NetworkTripPlanPlace?,
    val itineraries: List<NetworkItinerary>?,
    val searchId: String?,
    val passengers: Map<String, NetworkAdditionalProperty>?
)

/**
 * Only "ciclogreen" is recognised; any other service yields null, which makes toGamificationScore
 * return null.
 */
private fun getGamificationService(gamification: NetworkItineraryGamification): GamificationService? =
    when (gamification.service) {
        "ciclogreen" -> GamificationService.CICLOGREEN
        else -> null
    }

/**
 * A null zone list reaches each itinerary as an empty list. Missing itineraries become an empty
 * list and a missing searchId an empty string. passengerCount is the number of map entries, or
 * null when there is no map.
 */
fun NetworkTripPlanResult.toDomain(
    elvaNix: List<CompanyZone>?,
    geographicUtil: GeographicUtil,
    gamificationOptions: GamificationOptions,
    getAirportCompanyZoneFromCoordinateUseCase: GetAirportCompanyZoneFromCoordinateUseCase,
    rawImageParser: RawImageParser
) = TripPlanResult(
    datetime = date,
    from = from.toDomainTripPlanPlace(),
    to = to.toDomainTripPlanPlace(),
    itineraries = itineraries?.map {
        it.toDomain(elvaNix = elvaNix.orEmpty(), geographicUtil, gamificationOptions, getAirportCompanyZoneFromCoordinateUseCase, rawImageParser)
    }.orEmpty(),
    passengerCount = passengers?.size,
    searchId = searchId.orEmpty()
)

/**
 * Missing coordinates fall back to 0.0, so a place without lat and lon maps to the point 0,0
 * instead of failing.
 */
fun NetworkTripPlanPlace.toDomainPlace() = Place(
        address = name.orEmpty(),
        geolocation = Coordinate(
            lat = lat ?: 0.0,
            lon = lon ?: 0.0
        ),
        nickname = code
)

fun NetworkTripPlanPlace?.toDomainTripPlanPlace() =
    this?.let { TripPlanPlace(it.toDomainPlace(), stopIndex = it.stopIndex ?: 0) }

fun NetworkTripPlanResult.toEstimation(): Estimation {
    val itineraryType = itineraries?.firstOrNull()
    val itineraryFare = itineraryType?.itineraryFare
    val legFareList = itineraryType?.legs
    // This only logs when there is no leg or more than one; the conversion goes on and uses the
    // first leg either way.
    if (legFareList == null || legFareList.size != 1) Logger.instance.log("Estimation should only contains one leg")

    val networkLegFare = itineraryType?.legs?.firstOrNull()
    val selectedLegFare = networkLegFare?.selectedLegFare

    // The leg's own fare wins over the itinerary-wide fare
    val farePriceComposite = selectedLegFare?.farePrice ?: itineraryFare?.farePrice
    // A missing pre-reserve token becomes an empty string and a missing paymentMethodNeeded flag
    // becomes false; bookingFee is always null on this path.
    return Estimation(
        estimationPreReserveToken = EstimationPreReserveToken(itineraryFare?.preReserveToken.orEmpty()),
        isPaymentMethodNeeded = itineraryFare?.paymentMethodNeeded ?: false,
        fare = farePriceComposite?.toDomain(),
        bookingFee = null
    )
}

fun List<NetworkItineraryGamification>?.toGamificationScore(gamificationCompanyZoneId: CompanyZoneId): GamificationScore? {
    // Only the first entry is considered. The return inside the builder exits the whole function
    // with null when that entry's service is unknown, so an unrecognised first entry hides any
    // later ones.
    return this?.firstOrNull()?.let {
        val service = getGamificationService(it)
        GamificationScore(
            service = service ?: return null,
            score = it.score,
            companyZoneId = gamificationCompanyZoneId
        )
    }
}

// Uses the first passenger type that differs from the plain person entry, defaulting to person
fun Map<String, NetworkAdditionalProperty?>?.toSpecialService(): TypeOfPassenger {
    // Null values are dropped and values equal to the PERSON entry are skipped. For example,
    // values [PERSON, X] give a TypeOfPassenger built from X's passengerType. If that
    // passengerType is null, or no such entry exists, the result is Person.
    return this?.values?.filterNotNull()?.firstOrNull { it != NetworkAdditionalProperty("PERSON") }?.passengerType
        ?.let { TypeOfPassenger(it) }
        ?: TypeOfPassenger.Person
}
