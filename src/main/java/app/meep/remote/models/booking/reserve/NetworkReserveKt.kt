/*
 * Maps the wire `NetworkReserve` into domain objects. `toReserveWithElvaNix` narrows the given
 * company zones to those the reserve lists, converts legs and trip plan against that subset, fills
 * defaults for absent values and maps the state text to an enum. It then chooses a fare through
 * `mapFareWithBackendBug` and finishes with `postProcessReserve`. `toPurchasedSingleTickets` turns
 * the first leg's company zone reserves into single-ticket products.
 */
package app.meep.remote.models.booking.reserve

import geography.GeographicUtil

import airport.GetAirportCompanyZoneFromCoordinateUseCase

import image.RawImageParser

import logging.AppLog

import app.meep.domain.models.Fare
import app.meep.domain.models.Place
import app.meep.domain.models.isFree
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.companyZone.TransportMode
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.gamification.GamificationOptions
import app.meep.domain.models.paymentmethod.travelCard.PurchasedProduct
import app.meep.domain.models.reserve.CompanyZoneReserveId
import app.meep.domain.models.reserve.ProductId
import app.meep.domain.models.reserve.Reserve
import app.meep.domain.models.reserve.ReserveId
import app.meep.domain.models.reserve.ReserveToken
import app.meep.remote.models.toDomain
import app.meep.remote.models.tripplan.toDomain

fun NetworkReserve.toReserveWithElvaNix(
  elvaNix: List<CompanyZone>,
  geographicUtil: GeographicUtil,
  gamificationOptions: GamificationOptions,
  getAirportCompanyZoneFromCoordinateUseCase: GetAirportCompanyZoneFromCoordinateUseCase,
  rawImageParser: RawImageParser
): Reserve {
  // The filter keeps zones from `elvaNix` whose id appears in `companyZoneIds`, in `elvaNix`
  // order. For example, zones A, B, C with `companyZoneIds` [C, A] give [A, C]. A null list keeps
  // none.
  val filteredElvaNix = elvaNix.filter { it.id in companyZoneIds.orEmpty() }
  // The finished `Reserve` passes through `postProcessReserve`, which may replace the fare's
  // additional charges.
  return Reserve(
      id = id?.let { ReserveId(it) },
      date = date,
      fromPlace = if (fromPlaceLat != null && fromPlaceLon != null) {
        // A place exists only when both coordinates are present, and a missing name becomes empty
        // text. The `!!` operators follow the non-null check just above.
        Place(name = fromPlace.orEmpty(), coordinate = Coordinate(fromPlaceLat!!, fromPlaceLon!!))
      } else {
        null
      },
      toPlace = if (toPlaceLat != null && toPlaceLon != null) {
        Place(name = toPlace.orEmpty(), coordinate = Coordinate(toPlaceLat!!, toPlaceLon!!))
      } else {
        null
      },
      reserveLegs = reserveLegs?.map { reserveLeg -> reserveLeg.toDomain(filteredElvaNix) }.orEmpty(),
      confirmed = confirmed,
      fullyCancelled = fullyCancelled ?: false,
      token = ReserveToken(token),
      tripPlan = tripPlan?.toDomain(
          filteredElvaNix,
          geographicUtil,
          gamificationOptions,
          getAirportCompanyZoneFromCoordinateUseCase,
          rawImageParser
      ),
      zoneId = zoneId,
      zoneName = zoneName,
      distance = distance ?: 0.0,
      ticketRef = ticketRef,
      elvaNix = filteredElvaNix,
      startDate = startDate,
      endDate = endDate,
      expirationDate = expirationDate,
      virtual = virtual,
      fare = mapFareWithBackendBug(),
      state = when (state) {
        "SCHEDULED" -> Reserve.State.Scheduled
        "IN_PROGRESS" -> Reserve.State.InProgress
        "FINISH_REQUESTED" -> Reserve.State.FinishRequested
        "FINISHED" -> Reserve.State.Finished
        "CANCELLED" -> Reserve.State.Cancelled
        else -> {
          // Any unrecognised value, including a null state, is logged and mapped to `Unknown`
          // instead of failing the mapping.
          AppLog.log("Unknown Reserve state $state")
          Reserve.State.Unknown
        }
      },
      isRound = isRound ?: false,
      cancelable = cancelable
  ).postProcessReserve()
}

/**
 * Only the first reserve leg is read, and any further legs are ignored. No legs, or a first leg
 * without company zone reserves, yields an empty list.
 */
fun NetworkReserve.toPurchasedSingleTickets(): List<PurchasedProduct> {
  val tickets = ArrayList<PurchasedProduct>()
  val firstLeg = reserveLegs?.firstOrNull()
  if (firstLeg != null) {
    // Each company zone reserve becomes one ticket, and all of them take the first leg's transport
    // mode.
    firstLeg.companyZoneLegReserves?.forEach { companyZoneReserve ->
      tickets.add(
          PurchasedProduct.SingleTicket(
              id = companyZoneReserve.id?.toLong()?.let(PurchasedProduct::SingleTicketId),
              companyZoneId = companyZoneReserve.companyZoneId?.let(::CompanyZoneId),
              date = companyZoneReserve.createdDate,
              expirationDate = companyZoneReserve.expirationDate,
              token = companyZoneReserve.token?.let(PurchasedProduct::SingleTicketToken),
              transportMode = TransportMode.find(firstLeg.transportMode),
              fare = companyZoneReserve.farePrice.toDomain(),
              productId = companyZoneReserve.productId?.toLong()?.let(::ProductId),
              companyZoneReserveId = companyZoneReserve.companyZoneReserveId?.let(::CompanyZoneReserveId),
              ticketNumber = companyZoneReserve.ticketNumber
          )
      )
    }
  }
  return tickets
}

// When the reserve fare is free but the first itinerary fare carries a promotion, that itinerary fare is used
private fun NetworkReserve.mapFareWithBackendBug(): Fare? {
  // The reserve's own fare is the default result and is null when `farePrice` is absent.
  val reserveFare = farePrice?.toDomain()
  val firstItineraryFarePrice = tripPlan?.itineraries?.firstOrNull()?.itineraryFare?.farePrice
  val firstItineraryFare = firstItineraryFarePrice?.toDomain()
  // The itinerary fare wins only when both fares exist, the reserve price is free and the
  // itinerary's fare price carries a promotion type. For example, a free reserve fare with a
  // promoted itinerary fare returns the itinerary fare. Without a promotion, the free fare stays.
  return if (reserveFare != null && firstItineraryFare != null && reserveFare.price.isFree && firstItineraryFarePrice?.promotion?.promotionType != null) {
    firstItineraryFare
  } else reserveFare
}

/**
 * A free fare is left as it is. Any other fare has its `additionalCharges` overwritten with the
 * itinerary fare's charges, which become null when the reserve has no itinerary fare.
 */
private fun Reserve.postProcessReserve(): Reserve = when {
  // A null fare does not match `== true` and goes to the `else` branch, where `fare?.copy` keeps
  // it null.
  fare?.isFree == true -> this
  // Non-free fares take the additional charges of the itinerary fare
  else -> copy(fare = fare?.copy(additionalCharges = itinerary?.fare?.additionalCharges))
}
