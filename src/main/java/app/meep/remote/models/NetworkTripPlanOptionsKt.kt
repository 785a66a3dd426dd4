/*
 * Maps domain trip-planning types into the network request model, including turning passenger
 * counts into numbered additional properties.
 */
package app.meep.remote.models

import app.meep.domain.models.DateOptions
import app.meep.domain.models.PassengerOptions
import app.meep.domain.models.Place
import app.meep.domain.models.TripPlanOptions

/**
 * Counts non-null values, so {a: X, b: null} gives 1 and an empty map gives 0, while a null map
 * gives 1.
 */
fun Map<String, NetworkAdditionalProperty?>?.count() = this?.count { it.value != null } ?: 1

/**
 * Repeats each passenger type by its count and numbers the results from 1. Counts 2 and 1 give
 * additionalProperty1 and 2 for the first type and additionalProperty3 for the second, and a null
 * list gives null.
 */
fun List<PassengerOptions>?.toMapOfAdditionalProperties() =
  this?.mapIndexed { _, passengerOptions ->
      passengerOptions to List(passengerOptions.count) { passengerOptions.typeOfPassenger }
  }?.flatMap { it.second }?.mapIndexed { index, passengerType ->  "additionalProperty${index + 1}" to NetworkAdditionalProperty(passengerType.value)}?.toMap()

fun Place.toNetworkPlace(number: String? = null, level: Int? = null): NetworkPlace =
  NetworkPlace(
    lat = coordinate.lat,
    lon = coordinate.lon,
    name = address,
    number = number,
    level = level
  )

/**
 * arriveBy is true only for an Arrival date, and the destination passes its flight id as number
 * along with its level.
 */
fun TripPlanOptions.toNetworkTripPlanOptions() = NetworkTripPlanOptions(
  arriveBy = (date is DateOptions.Arrival),
  date = (date.date),
  from = (from.toNetworkPlace()),
  to = (to.place.toNetworkPlace(to.flightId?.value, to.level)),
  transportModes = (transportModes),
  returnTripDate = (returnTripDate?.date),
  companyZoneIds = (companyZoneIds),
  passengers = (passengerOptions.toMapOfAdditionalProperties()),
  outwardJourneyPreReserveToken = (outwardJourneyPreReserveToken?.value),
  itinerarySearchTemplates = (itinerarySearchTemplates?.map { it.value }),
)
