/*
 * Sets the chosen departure time as the booking date-time of an initial search action.
 */
package app.booking.ui

import java.time.OffsetDateTime

class DepartureTimeLambda(
    private val selectedDepartureTime: OffsetDateTime
) : Function1<SearchAction, SearchAction> {

    override fun invoke(p1: SearchAction): SearchAction {
        // Any other SearchAction subtype makes this cast throw ClassCastException.
        val receiver = p1 as SearchAction.SearchActionInitial
        return receiver.copy(
            bookingDateTime = selectedDepartureTime
        )
    }
}
