package app.meep.shuttle.model

import app.booking.JourneyLegType
import app.meep.domain.models.PassengerOptions
import app.meep.domain.models.Price
import app.meep.domain.models.resource.StopResource
import app.meep.domain.models.time.TimeRange
import java.time.OffsetDateTime

/**
 * What the user has picked so far in the shuttle form: stops, times, passengers, and the planned trip's price and token.
 */
data class ShuttleFormDataSelected(
    val journeyLegType: JourneyLegType = JourneyLegType.SINGLE,
    val pickUpStop: StopResource? = null,
    val dropoffStop: StopResource? = null,
    val departure: OffsetDateTime? = null,
    val arrival: OffsetDateTime? = null,
    val passengerOptions: List<PassengerOptions> = emptyList(),
    val startTimeRange: TimeRange? = null,
    val returnStartTimeRange: TimeRange? = null,
    val price: Price? = null,
    val returnPrice: Price? = null,
    val preReserveToken: String? = null,
    val routeId: String? = null,
    val zoneId: String? = null,
)
