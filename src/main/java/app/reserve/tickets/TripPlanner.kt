/*
 * Plans a trip by building TripPlanOptions from origin, destination, optional zone, departure and
 * company zones. The options go with the user profile locale to ReserveService.reserveTripPlan,
 * whose result is returned unchanged.
 */
package app.reserve.tickets

import app.auth.UserProfileStore
import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import app.meep.domain.models.DateOptions
import app.meep.domain.models.Place
import app.meep.domain.models.TripPlanOptions
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.companyZone.TransportMode
import app.meep.domain.models.reserve.Reserve
import app.meep.domain.models.tripplanOptions.toDestination
import app.meep.reserve.ReserveService

class TripPlanner(private val tripPlanApi: UserProfileStore, private val repository: ReserveService) {

    suspend fun planTrip(
        origin: Place,
        destinationPlace: Place,
        zoneId: String?,
        departure: DateOptions.Departure?,
        elvaNix: ArrayList<CompanyZoneId>,
    ): Resource<Error, Reserve> {
        // A missing departure is replaced by a default-constructed Departure.
        val departureTime = departure ?: DateOptions.Departure()
        val destination = destinationPlace.toDestination()
        // The two filters are exclusive. For example, zoneId "Z" gives zoneModes [Z] with
        // transportModes null, while a null zoneId gives zoneModes null with taxi on demand only.
        val zoneModes = zoneId?.let { listOf(it) }
        // Without a zone the trip is planned for on-demand taxis only
        val transportModes = if (zoneId != null) null else listOf(TransportMode.TaxiOnDemand.transportMode)
        val options = TripPlanOptions(
            departure = departureTime,
            origin = origin,
            destination = destination,
            transportModes = transportModes,
            zoneModes = zoneModes,
            elvaNixId = elvaNix,
        )
        // The locale comes from the profile store and is passed with every trip-plan request.
        val locale = tripPlanApi.fetchLocale()
        return repository.reserveTripPlan(options, locale)
    }
}
