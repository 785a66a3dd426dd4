/*
 * Turns a departure picked in the date-time picker into a DepartureTimeUpdate on the view model.
 * The time is the range's minimum, or the current time when there is no range or no minimum.
 */
package app.booking.ui

import app.datetimepicker2.DateTimePickerState
import java.time.OffsetDateTime

internal class DepartureTimeHandler(private val viewModel: ItineraryViewModel) : (DateTimePickerState) -> Unit {
    override fun invoke(state: DateTimePickerState) {
        val departure = state.departure
        val timeRange = departure.timeRange
        val minTime = timeRange?.minTime
        viewModel.updateState(DepartureTimeUpdate(minTime ?: OffsetDateTime.now(), departure.timeRange))
    }
}
