package valrelor

import app.auth.UserProfileStore
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.DateOptions
import app.meep.domain.models.PassengerOptions
import app.meep.domain.models.Place
import app.meep.domain.models.Price
import app.meep.domain.models.TripPlanOptions
import app.meep.domain.models.companyZone.TransportType
import app.meep.domain.models.paymentmethod.travelCard.PreReserveToken
import app.meep.domain.models.time.TimeRange
import app.meep.domain.models.tripplanOptions.toDestination
import app.meep.reserve.ReserveService
import java.time.OffsetDateTime

/** A planned trip that the back end keeps as a pre-reserve: when it leaves, what it costs and the token to book it by. */
data class Option(
    val startTimeRange: TimeRange?,
    val price: Price?,
    val preReserveToken: PreReserveToken?,
)

/**
 * Plans a trip of one transport type (shuttle, ferry) for the chosen passengers; the back end answers it as a pre-reserve.
 */
class TripPlanner(private val profile: UserProfileStore, private val repository: ReserveService) {

    suspend fun planTrips(
        transportType: TransportType,
        departureTimeIsoString: OffsetDateTime,
        returnTime: OffsetDateTime? = null,
        outwardJourneyPreReserveToken: PreReserveToken? = null,
        fromPlace: Place,
        toPlace: Place,
        passengers: List<PassengerOptions>,
    ): Resource<Error, List<Option>> {
        val options = TripPlanOptions(
            date = DateOptions.Departure(departureTimeIsoString),
            returnTripDate = returnTime?.let { DateOptions.Departure(it) },
            from = fromPlace,
            to = toPlace.toDestination(),
            transportModes = transportType.transportModes.map { it.transportMode },
            companyZoneIds = null,
            outwardJourneyPreReserveToken = outwardJourneyPreReserveToken,
            passengerOptions = passengers,
        )
        return when (val result = repository.reserveTripPlan(options, profile.fetchLocale())) {
            is Resource.Success -> Resource.Success(
                listOf(
                    Option(
                        startTimeRange = TimeRange(result.data.startDate ?: result.data.date, result.data.startDate ?: result.data.date),
                        price = result.data.fare?.price,
                        preReserveToken = PreReserveToken(result.data.token.value),
                    )
                )
            )
            is Resource.Failure -> Resource.Failure(result.error)
            is Resource.Loading -> Resource.Loading
        }
    }
}
