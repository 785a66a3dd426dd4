/*
 * Same fields as the arrival state, but the range defaults to null and the flag to true.
 */
package app.datetimepicker2

import app.meep.domain.models.time.TimeRange
import java.time.LocalDate
import java.time.LocalTime

data class DateTimePickerDepartureState(
    val date: LocalDate,
    val time: LocalTime,
    val timeRange: TimeRange? = null,
    val isTimeRangeSelected: Boolean = true,
)
