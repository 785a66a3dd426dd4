package validation

import java.util.Date

/** Checks on values that the View-based screens show only when they hold something. */
object ClaimsValidator {

    /** A date is shown only when there is one and it is after the epoch (an unset server date is 0). */
    fun isDateValid(date: Date?): Boolean = date != null && date.time > 0
}
