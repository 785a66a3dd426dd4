/*
 * Holds a date, a time, an optional time range and a range-selected flag, with no defaults.
 */
package app.datetimepicker2

import app.meep.domain.models.time.TimeRange
import java.time.LocalDate
import java.time.LocalTime

data class DateTimePickerArrivalState(
    val date: LocalDate,
    val time: LocalTime,
    val timeRange: TimeRange?,
    val isTimeRangeSelected: Boolean,
)
