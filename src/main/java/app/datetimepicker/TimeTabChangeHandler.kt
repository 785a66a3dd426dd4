/*
 * Writes a picked time to the departure or arrival side of the shared picker state. The new value
 * is built from the current one and assigned back once.
 */
package app.datetimepicker

import androidx.compose.runtime.MutableState
import app.datetimepicker2.DateTimePickerState
import app.datetimepicker2.withArrivalTime
import app.datetimepicker2.withDepartureTime
import java.time.LocalTime

class TimeTabChangeHandler(
    private val pickerState: MutableState<DateTimePickerState>
) : (DepartureType, LocalTime) -> Unit {
    /**
     * Unlike RangeTabChangeHandler, this passes only the time, with no range or selection flag.
     */
    override fun invoke(departureType: DepartureType, time: LocalTime) {
        val newState = when (departureType) {
            DepartureType.DEPARTURE -> {
                pickerState.value.withDepartureTime(
                    time = time
                )
            }

            DepartureType.ARRIVAL -> {
                pickerState.value.withArrivalTime(
                    time = time
                )
            }
        }
        pickerState.value = newState
    }
}
