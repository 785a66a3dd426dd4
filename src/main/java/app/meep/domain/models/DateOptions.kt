/*
 * A time tagged as departure or arrival; only departure defaults to now.
 */
package app.meep.domain.models

import java.time.OffsetDateTime

sealed class DateOptions(open val date: OffsetDateTime) {
    data class Departure(override val date: OffsetDateTime = OffsetDateTime.now()) :
        DateOptions(date)

    data class Arrival(override val date: OffsetDateTime) : DateOptions(date)
}
