/*
 * Models either no courtesy period or one ending at a given date-time.
 */
package app.booking.ui

import java.time.OffsetDateTime

sealed class CourtesyState {

    data object None : CourtesyState()

    data class CourtesyTime(val endDateTime: OffsetDateTime) : CourtesyState()

}
