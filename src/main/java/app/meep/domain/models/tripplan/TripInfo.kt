/*
 * Groups an optional pre-reserve token, a price and a start time with its range for a trip; any
 * field may be null.
 */
package app.meep.domain.models.tripplan

import app.meep.domain.models.Price
import app.meep.domain.models.paymentmethod.travelCard.PreReserveToken
import app.meep.domain.models.time.TimeRange
import java.time.OffsetDateTime

data class TripInfo(
    val preReserveToken: PreReserveToken?,
    val price: Price?,
    val startTime: OffsetDateTime?,
    val startTimeRange: TimeRange?
)
