/*
 * Stores a picked time range, which may be null, on the departure or arrival side of the shared
 * picker state. The new state is derived from the current value and written back in one
 * assignment.
 */
package app.datetimepicker

import androidx.compose.runtime.MutableState
import app.datetimepicker2.DateTimePickerState
import app.datetimepicker2.withArrivalTime
import app.datetimepicker2.withDepartureTime
import app.meep.domain.models.time.TimeRange

class RangeTabChangeHandler(
    private val pickerState: MutableState<DateTimePickerState>
) : (DepartureType, TimeRange?) -> Unit {
    override fun invoke(departureType: DepartureType, timeRange: TimeRange?) {
        val newState = when (departureType) {
            DepartureType.DEPARTURE -> {
                // isTimeRangeSelected is set to true even when timeRange is null, on both sides.
                pickerState.value.withDepartureTime(
                    timeRange = timeRange,
                    isTimeRangeSelected = true
                )
            }

            DepartureType.ARRIVAL -> {
                pickerState.value.withArrivalTime(
                    timeRange = timeRange,
                    isTimeRangeSelected = true
                )
            }
        }
        pickerState.value = newState
    }
}
