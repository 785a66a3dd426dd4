/*
 * Date bounds plus a minimum time; the two minimum defaults read the clock at construction.
 */
package app.datetimepicker2

import java.time.LocalDate
import java.time.LocalTime

data class DateTimePickerArrivalLimits(
    val minDate: LocalDate = LocalDate.now(),
    val maxDate: LocalDate? = null,
    val minTime: LocalTime? = LocalTime.now(),
)
