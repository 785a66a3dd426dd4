/*
 * Maps domain trip-plan options into the network request model. toNetworkTripPlanOptions reads
 * each domain field: it turns the date option type into arriveBy, both places into NetworkPlace
 * values and the passenger list into numbered map entries. It then passes the results to the
 * NetworkTripPlanOptions constructor.
 */
package app.meep.data.sourcesImpl.remote.models.tripplan

import app.meep.domain.models.DateOptions
import app.meep.domain.models.PassengerOptions
import app.meep.domain.models.Place
import app.meep.domain.models.TripPlanOptions

// A missing map counts as a single passenger.
fun Map<String, NetworkAdditionalProperty>?.count(): Int =
  this?.count {
    it.value != null
  } ?: 1

/**
 * Returns null for a null list and an empty map for an empty one. For example, counts 2 and 1 give
 * additionalProperty1 and additionalProperty2 with the first passenger type, and
 * additionalProperty3 with the second.
 */
fun List<PassengerOptions>?.toMapOfAdditionalProperties(): Map<String, NetworkAdditionalProperty>? = this?.run {
  val properties = LinkedHashMap<String, NetworkAdditionalProperty>()
  // Keys are numbered across all passengers, starting at 1
  var index = 0
  forEach { passengerOptions ->
    repeat(passengerOptions.count) {
      index++
      properties["additionalProperty$index"] =
        NetworkAdditionalProperty(passengerOptions.typeOfPassenger.value)
    }
  }
  properties.toMap()
}

fun Place.toNetworkPlace(
  number: String? = null,
  level: Int? = null
): NetworkPlace = NetworkPlace(coordinate.lat, coordinate.lon, address, number, level)

fun TripPlanOptions.toNetworkTripPlanOptions(): NetworkTripPlanOptions {
  // Any date option other than Arrival gives false.
  val arriveBy = date is DateOptions.Arrival
  val date = date.date
  val from = from.toNetworkPlace()
  // Only the destination passes its flight id and level on as number and level; the origin leaves
  // both null.
  val to = to.place.toNetworkPlace(to.flightId?.id, to.level)
  val transportModes = transportModes
  val returnTripDate = returnTripDate?.date
  val companyZoneIds = companyZoneIds
  val passengers = passengerOptions.toMapOfAdditionalProperties()
  val outwardJourneyPreReserveToken = outwardJourneyPreReserveToken?.value
  val itinerarySearchTemplates = itinerarySearchTemplates?.map { it.value }
  return NetworkTripPlanOptions(
    arriveBy = arriveBy,
    date = date,
    from = from,
    to = to,
    transportModes = transportModes,
    returnTripDate = returnTripDate,
    companyZoneIds = companyZoneIds,
    outwardJourneyPreReserveToken = outwardJourneyPreReserveToken,
    passengers = passengers,
    itinerarySearchTemplates = itinerarySearchTemplates
  )
}
