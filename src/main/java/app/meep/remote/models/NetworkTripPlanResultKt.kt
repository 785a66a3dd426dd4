/*
 * Maps server trip plan data to domain places, gamification scores, fare estimations and special
 * services. Missing input falls back to null, an empty string, false or NONE.
 */
package app.meep.remote.models

import app.meep.domain.models.Estimation
import app.meep.domain.models.Place
import app.meep.domain.models.SpecialService
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.gamification.GamificationScore
import app.meep.domain.models.gamification.GamificationService
import app.meep.domain.models.tripplan.TripPlanPlace
import yd.LoggerHolder

internal fun NetworkTripPlanPlace.toDomainPlace(): Place {
    return Place(name = name.orEmpty(), coordinate = Coordinate(lat = lat, lon = lon))
}

internal fun NetworkTripPlanPlace?.toDomainTripPlanPlace(): TripPlanPlace? {
    return this?.let { TripPlanPlace(place = it.toDomainPlace(), stopIndex = it.stopIndex) }
}

private fun NetworkItineraryGamification.getGamificationService(): GamificationService? {
    val service = service?.let {
        // Only the service name "ciclogreen" is recognized; any other or missing name gives null.
        if (it == "ciclogreen") GamificationService.CICLOGREEN
        else null
    }
    return service
}

internal fun List<NetworkItineraryGamification>?.toGamificationScore(gamificationCompanyZoneId: String): GamificationScore? {
    // Only the first entry is used. A null or empty list gives null, and so does a first entry
    // with an unrecognized service, because the return inside the elvis exits the whole function.
    return this?.firstOrNull()?.let {
        GamificationScore(
            service = it.getGamificationService() ?: return null,
            score = it.score,
            gamificationCompanyZoneId = gamificationCompanyZoneId
        )
    }
}

internal fun NetworkTripPlanResult.toEstimation(): Estimation {
    val firstIti = itineraries?.firstOrNull()
    val itineraryFare = firstIti?.itineraryFare

    // A leg count other than one, including no itinerary at all, is only logged, and the
    // estimation is still built from whatever is present.
    if (firstIti?.legs?.size != 1) {
        LoggerHolder.logger?.log("Estimation should only contains one leg")
    }

    // The first leg's selected fare takes precedence over the itinerary fare; below, the payment
    // flag defaults to false and the token to empty.
    val farePrice = firstIti?.legs?.firstOrNull()?.selectedLegFare?.farePrice
        ?: itineraryFare?.farePrice

    return Estimation(
        fare = farePrice?.toDomain(),
        paymentMethodNeeded = itineraryFare?.paymentMethodNeeded ?: false,
        preReserveToken = itineraryFare?.preReserveToken.orEmpty()
    )
}

internal fun Map<String, NetworkAdditionalProperty>?.toSpecialService(): SpecialService {
    // Takes the first non-null value other than PERSON, in the map's iteration order. For example,
    // PERSON followed by PERSON_WITH_BABY_STROLLER gives BABY_STROLLER, while a null map or only
    // PERSON values give NONE.
    return when (this?.values?.filterNotNull()?.firstOrNull { it != NetworkAdditionalProperty.PERSON }) {
        NetworkAdditionalProperty.PERSON_WITH_WHEELCHAIR -> SpecialService.WHEELCHAIR
        NetworkAdditionalProperty.PERSON_WITH_BABY_STROLLER -> SpecialService.BABY_STROLLER
        else -> SpecialService.NONE
    }
}
