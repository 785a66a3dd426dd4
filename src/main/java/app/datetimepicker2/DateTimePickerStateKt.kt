/*
 * Extension functions that return a new DateTimePickerState with either arrival or departure
 * replaced; copy keeps the other side unchanged. The full setters build a new side from all four
 * values. The time-only variants keep the current date and default every other argument to the
 * current value, so callers name only what changes. No value is checked against the limits types
 * here.
 */
package app.datetimepicker2

import app.meep.domain.models.time.TimeRange
import java.time.LocalDate
import java.time.LocalTime

/******************************************************************************
 * Arrival
 *   withArrival
 *   withArrivalTime
 *
 ******************************************************************************/
fun DateTimePickerState.withArrival(
    date: LocalDate,
    time: LocalTime,
    timeRange: TimeRange?,
    isTimeRangeSelected: Boolean,
): DateTimePickerState = copy(
    arrival = DateTimePickerArrivalState(
        date = date,
        time = time,
        timeRange = timeRange,
        isTimeRangeSelected = isTimeRangeSelected,
    ),
)

/**
 * Defaults are read from the receiver, so withArrivalTime(time = t) keeps the range and flag;
 * passing timeRange = null clears the range instead of keeping it.
 */
fun DateTimePickerState.withArrivalTime(
    time: LocalTime = arrival.time,
    timeRange: TimeRange? = arrival.timeRange,
    isTimeRangeSelected: Boolean = arrival.isTimeRangeSelected,
): DateTimePickerState = withArrival(
    date = arrival.date,
    time = time,
    timeRange = timeRange,
    isTimeRangeSelected = isTimeRangeSelected,
)

/******************************************************************************
 * Departure
 *   withDeparture
 *   withDepartureTime
 *
 ******************************************************************************/
fun DateTimePickerState.withDeparture(
    date: LocalDate,
    time: LocalTime,
    timeRange: TimeRange?,
    isTimeRangeSelected: Boolean,
): DateTimePickerState = copy(
    departure = DateTimePickerDepartureState(
        date = date,
        time = time,
        timeRange = timeRange,
        isTimeRangeSelected = isTimeRangeSelected,
    ),
)

/**
 * Mirrors withArrivalTime for departure; the date always comes from the current departure.
 */
fun DateTimePickerState.withDepartureTime(
    time: LocalTime = departure.time,
    timeRange: TimeRange? = departure.timeRange,
    isTimeRangeSelected: Boolean = departure.isTimeRangeSelected,
): DateTimePickerState = withDeparture(
    date = departure.date,
    time = time,
    timeRange = timeRange,
    isTimeRangeSelected = isTimeRangeSelected,
)
