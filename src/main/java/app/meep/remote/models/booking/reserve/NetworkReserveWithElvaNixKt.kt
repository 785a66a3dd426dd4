/*
 * Converts a network reserve plus its candidate company zones into a domain Reserve. The zone list
 * is narrowed to the reserve's companyZoneIds and handed to each leg mapper and to the trip-plan
 * mapper. The fare is picked between the top-level fare and the first itinerary's fare. The built
 * Reserve then passes through postProcessReserve, which may attach the itinerary's additional
 * charges to that fare.
 */
package app.meep.remote.models.booking.reserve

import app.meep.domain.models.Fare
import app.meep.domain.models.Place
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.gamification.GamificationOptions
import app.meep.domain.models.isFree
import app.meep.domain.models.paymentmethod.isPaidWithTransitPass
import app.meep.domain.models.reserve.Reserve
import app.meep.remote.models.toDomain
import app.meep.remote.models.tripplan.NetworkTripPlanResultWithElvaNix
import app.meep.remote.models.tripplan.toTripPlanResult
import geo.GeographicUtil
import geo.PolyUtil
import airport.CheckPlaceIsAirportUseCase
import resources.GetResourceUseCase
import images.RawImageParser

/// Uses the first itinerary's fare instead of the top-level one when the top-level
/// fare is free and the itinerary fare is paid with a transit pass.
private fun mapFareWithBackendBug(
    networkReserve: NetworkReserve,
): Fare? {
    // Either fare is null when its source field, or any link in the trip-plan chain, is absent.
    val topLevelFare = networkReserve.farePrice?.toDomain()
    val trickyFare = networkReserve.tripPlan
        ?.itineraries
        ?.firstOrNull()
        ?.itineraryFare
        ?.farePrice
        ?.toDomain()

    // All four conditions must hold: a free top-level price plus an itinerary fare paid with a
    // transit pass gives trickyFare, but a null trickyFare keeps the top-level fare, which may
    // itself be null.
    val shouldDisplayTrickFare = (topLevelFare != null
        && trickyFare != null
        && topLevelFare.price.isFree()
        && trickyFare.providerPaymentMethods.isPaidWithTransitPass()
        )

    return when (shouldDisplayTrickFare) {
        true -> trickyFare
        false -> topLevelFare
    }
}

/**
 * Leaves a reserve with a free fare unchanged; otherwise replaces the fare's additionalCharges
 * with those of the itinerary's fare, which are null when there is no itinerary or itinerary fare.
 * A null fare stays null because copy runs only through the safe call.
 */
private fun postProcessReserve(reserve: Reserve): Reserve {
    val fare = reserve.fare
    return when {
        //Check for the free case
        fare != null && fare.isFree() -> reserve

        else -> {
            val additionalCharges = reserve.itinerary?.fare?.additionalCharges
            reserve.copy(fare = reserve.fare?.copy(additionalCharges = additionalCharges))
        }
    }
}

fun NetworkReserveWithElvaNix.toReserve(
    polyUtil: PolyUtil,
    geographicUtil: GeographicUtil,
    gamificationOptions: GamificationOptions,
    checkPlaceIsAirportUseCase: CheckPlaceIsAirportUseCase,
    getResourceUseCase: GetResourceUseCase,
    rawImageParser: RawImageParser,
): Reserve {
    // The five helper arguments are only forwarded to the trip-plan mapper.
    return Reserve(
        id = this.reserve.id,
        date = this.reserve.date,
        fromPlace = Place(
            this.reserve.fromPlace ?: "",
            Coordinate(this.reserve.fromPlaceLat, this.reserve.fromPlaceLon),
        ),
        toPlace =
        if (this.reserve.toPlaceLat != null && this.reserve.toPlaceLon != null) {
            // Built only when both coordinates are present, so a latitude with a null longitude
            // yields a null toPlace, while fromPlace is always built.
            Place(
                this.reserve.toPlace ?: "",
                Coordinate(this.reserve.toPlaceLat, this.reserve.toPlaceLon),
            )
        } else {
            null
        },
        reserveLegs = this.reserve.reserveLegs?.map {
            // Each leg gets the same narrowed zone list; when companyZoneIds is null the filter
            // keeps no zones, so the leg's zone lookups find nothing.
            NetworkReserveLegWithElvaNix(
                networkReserveLeg = it,
                elvaNix = elvaNix.filter { cz ->
                    this.reserve.companyZoneIds?.contains(cz.id) == true
                },
            ).toDomain()
        } ?: emptyList(),
        isConfirmed = this.reserve.confirmed,
        isFullyCancelled = this.reserve.fullyCancelled,
        qrCode = this.reserve.token,
        zoneId = this.reserve.zoneId,
        zoneName = this.reserve.zoneName,
        ticketYear = this.reserve.ticketYear,
        ticketNumber = this.reserve.ticketNumber,
        distance = this.reserve.distance,
        ticketRef = this.reserve.ticketRef,
        startDate = this.reserve.startDate,
        endDate = this.reserve.endDate,
        expirationDate = this.reserve.expirationDate,
        elvaNix = elvaNix.filter { cz ->
            this.reserve.companyZoneIds?.contains(cz.id) == true
        },
        fare = mapFareWithBackendBug(this.reserve),
        tripPlan = this.reserve.tripPlan?.let {
            NetworkTripPlanResultWithElvaNix(
                networkTripPlan = it,
                elvaNix = elvaNix.filter { cz ->
                    this.reserve.companyZoneIds?.contains(cz.id) == true
                },
            ).toTripPlanResult(
                polyUtil = polyUtil,
                geographicUtil = geographicUtil,
                gamificationOptions = gamificationOptions,
                checkPlaceIsAirportUseCase = checkPlaceIsAirportUseCase,
                getResourceUseCase = getResourceUseCase,
                rawImageParser = rawImageParser,
            )
        },
        isVirtual = this.reserve.virtual,
        isCancelable = this.reserve.cancelable,
    ).let(::postProcessReserve)
}
