package app.datetimepicker2

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * Both defaults capture the current date and time at construction.
 */
data class DateTimePickerState(
    val departure: DateTimePickerDepartureState = DateTimePickerDepartureState(
        date = LocalDate.now(),
        time = LocalTime.now(),
    ),
    val arrival: DateTimePickerArrivalState = DateTimePickerArrivalState(
        date = LocalDate.now(),
        time = LocalTime.now(),
        timeRange = null,
        isTimeRangeSelected = true,
    ),
) {
    /**
     * Only departure is converted; the offset is the one the system zone has in effect on
     * departure.date at departure.time.
     */
    fun toOffsetDateTime(): OffsetDateTime = LocalDateTime
        .of(departure.date, departure.time)
        .atZone(ZoneId.systemDefault())
        .toOffsetDateTime()
}
