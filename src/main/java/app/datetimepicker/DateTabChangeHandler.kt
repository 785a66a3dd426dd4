/*
 * Updates the shared picker state when a new date is picked on the departure or arrival tab. The
 * handler reads the current state and keeps that side's previous time. On that side's minimum
 * date, a time before the minimum time is raised to it. It then writes the rebuilt state back.
 * Departure is checked only against firstBounds and arrival only against secondBounds.
 */
package app.datetimepicker

import androidx.compose.runtime.MutableState
import app.datetimepicker2.DateTimePickerArrivalLimits
import app.datetimepicker2.DateTimePickerDepartureLimits
import app.datetimepicker2.DateTimePickerState
import app.datetimepicker2.withArrival
import app.datetimepicker2.withDeparture
import java.time.LocalDate
import java.time.LocalTime
import util.text.isToday

class DateTabChangeHandler(
    private val firstBounds: DateTimePickerDepartureLimits,
    private val secondBounds: DateTimePickerArrivalLimits,
    private val pickerState: MutableState<DateTimePickerState>
) : (DepartureType, LocalDate) -> Unit {
    /**
     * Called as a function with the tab and the date. Only the matching side of the state is
     * rebuilt from the previous value.
     */
    override fun invoke(departureType: DepartureType, date: LocalDate) {
        val previous = pickerState.value
        val newState = when (departureType) {
            DepartureType.DEPARTURE -> {
                val localTime = createLocalTimeFirst(
                    date,
                    firstBounds.minDate,
                    firstBounds.minTime,
                    previous.departure.time
                )
                // Every date change passes a null timeRange, and isTimeRangeSelected follows
                // date.isToday() for the newly chosen date.
                previous.withDeparture(
                    date = date,
                    time = localTime,
                    timeRange = null,
                    isTimeRangeSelected = date.isToday()
                )
            }

            DepartureType.ARRIVAL -> {
                val localTime = createLocalTimeSecond(
                    date,
                    secondBounds.minDate,
                    secondBounds.minTime,
                    previous.arrival.time
                )
                previous.withArrival(
                    date = date,
                    time = localTime,
                    timeRange = null,
                    isTimeRangeSelected = date.isToday()
                )
            }
        }
        // A single assignment publishes the result, so readers of pickerState never see a
        // half-updated value.
        pickerState.value = newState
    }
}

// On the minimum date, a previous time earlier than the minimum time is raised to it.
private fun createLocalTimeFirst(
    selectedDate: LocalDate,
    minDate: LocalDate?,
    firstBoundsLocalTime: LocalTime?,
    previousLocalTime: LocalTime
): LocalTime {
    // For example, with a minimum time of 09:30, a previous 08:00 becomes 09:30 and a previous
    // 10:00 stays. A null minDate or a null minimum time keeps the previous time.
    val firstSelectedLocalTime = if (firstBoundsLocalTime != null && selectedDate == minDate) {
        if (previousLocalTime.isBefore(firstBoundsLocalTime)) {
            firstBoundsLocalTime
        } else {
            previousLocalTime
        }
    } else {
        previousLocalTime
    }
    return firstSelectedLocalTime
}

/**
 * Applies the same clamping as createLocalTimeFirst, using the arrival limits.
 */
private fun createLocalTimeSecond(
    selectedDate: LocalDate,
    minDate: LocalDate?,
    secondBoundsLocalTime: LocalTime?,
    previousLocalTime: LocalTime
): LocalTime {
    val firstSelectedLocalTime = if (secondBoundsLocalTime != null && selectedDate == minDate) {
        if (previousLocalTime.isBefore(secondBoundsLocalTime)) {
            secondBoundsLocalTime
        } else {
            previousLocalTime
        }
    } else {
        previousLocalTime
    }
    return firstSelectedLocalTime
}
