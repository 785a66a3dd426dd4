/*
 * Date helpers for "MM/yyyy" month strings, plus checks of whether a date falls on the current day
 * of the system clock.
 */
package util.text

import app.logging.AppLogger
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter

/** Parses "MM/yyyy" into the last day of that month; null when the input can't be parsed. */
fun parseMonthYear(input: String): LocalDate? {
    return try {
        // Any part that is not a number, or fewer than two parts, throws, is logged and gives
        // null; parts after the second must still be numbers but are otherwise ignored.
        val numbers = input.split("/").map {
            it.toInt()
        }
        val yearMonth: YearMonth = YearMonth.of(numbers[1], numbers[0])
        // For example, month 2 of a leap year gives day 29.
        yearMonth.atEndOfMonth()
    } catch (throwable: Throwable) {
        AppLogger.logThrowable(throwable)
        null
    }
}

fun LocalDate.isToday(): Boolean {
    val currentDay = LocalDate.now()
    val todaysYear = year == currentDay.year
    return todaysYear && dayOfYear == currentDay.dayOfYear
}

fun OffsetDateTime.isTodayOffset(): Boolean {
    val currentDay = OffsetDateTime.now()
    val todaysYear = year == currentDay.year
    // The receiver's own year and day are compared without converting its offset to the current
    // one.
    return todaysYear && dayOfYear == currentDay.dayOfYear
}

fun LocalDate.formatMonthYear(): String {
    val format = DateTimeFormatter.ofPattern("MM/yyyy")
    // The month is zero-padded, so parseMonthYear reads this output back.
    return format(format)
}
