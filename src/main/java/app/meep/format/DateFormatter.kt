/*
 * Turns java.time values into short, medium and relative date and time strings for the current
 * locale. Each formatter asks the JDK for the locale's combined date-time pattern. It then deletes
 * pattern letters by plain text replacement, keeping only the date half or only the time half. The
 * public extensions and range helpers all lead into LocalDate.formatShortDate, the private
 * formatShortDateTime or formatMediumDate. An exception raised while formatting is logged and
 * becomes "-".
 */
package app.meep.format

import android.content.Context
import app.logging.AppLogger
import app.meep.common.models.locale.getCurrentLocale
import app.meep.domain.models.time.TimeRange
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.chrono.Chronology
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.FormatStyle
import util.text.isTodayOffset

object DateFormatter {

    /**
     * Builds a date-only pattern from the SHORT date and SHORT time pattern, so digits and
     * separators follow the locale while the year is widened to four digits.
     */
    fun LocalDate.formatShortDate(): String {
        val locale = getCurrentLocale()

        val pattern = DateTimeFormatterBuilder.getLocalizedDateTimePattern(
            FormatStyle.SHORT,
            FormatStyle.SHORT,
            Chronology.ofLocale(locale),
            locale,
        )

        // Worked example: if the locale pattern were "M/d/yy, h:mm a", dropping h, ":mm" and a
        // gives "M/d/yy,  ", widening gives "M/d/yyyy,  ", and removing commas and spaces leaves
        // "M/d/yyyy". The h and a replacements ignore case, so H and A go as well.
        val dateFormatWithoutTime = pattern
            .replace("h", "", ignoreCase = true)
            .replace(":mm", "", ignoreCase = true)
            .replace("a", "", ignoreCase = true)
            .replace("yy", "yyyy", ignoreCase = true)
            .replace(",", "", ignoreCase = true)
            .replace(" ", "", ignoreCase = true)

        val formatter = DateTimeFormatter.ofPattern(dateFormatWithoutTime)

        return try {
            val formattedDate = formatter.format(this)

            // Walks back from the end past trailing whitespace so the substring drops it; an
            // all-blank result gives an empty string because i ends at -1.
            var i = formattedDate.lastIndex
            while (i >= 0 && formattedDate[i].isWhitespace()) {
                --i
            }
            formattedDate.substring(0, i + 1)
        } catch (e: Exception) {
            AppLogger.instance.logError("Unable to format date: $this\nCurrent locale: $locale", e)
            "-"
        }
    }

    /**
     * Keeps only the time half of the SHORT date-time pattern, so the LocalDateTime's date fields
     * never reach the output.
     */
    private fun formatShortDateTime(date: LocalDateTime): String {
        val locale = getCurrentLocale()

        // Worked example: "M/d/yy, h:mm a" loses y, then d, then M (case-sensitive, so minute m
        // stays), then commas and slashes, giving " h:mm a", and the leading space is cut to give
        // "h:mm a". The d replacement ignores case, so D goes too.
        val pattern = DateTimeFormatterBuilder.getLocalizedDateTimePattern(
            FormatStyle.SHORT,
            FormatStyle.SHORT,
            Chronology.ofLocale(locale),
            locale,
        )
            .replace("y", "", ignoreCase = true)
            .replace("d", "", ignoreCase = true)
            .replace("M", "", ignoreCase = false)
            .replace(",", "", ignoreCase = true)
            .replace("/", "", ignoreCase = true)
            .removePrefix(" ")

        val formatter = DateTimeFormatter.ofPattern(pattern)

        return try {
            formatter.format(date)
        } catch (e: Exception) {
            AppLogger.instance.logError("Unable to format date: $date\nCurrent locale: $locale", e)
            "-"
        }
    }

    /**
     * Date-only pattern taken from the MEDIUM date style with the time letters removed as in
     * formatShortDate; spaces and commas are kept.
     */
    private fun formatMediumDate(date: LocalDate): String {
        val locale = getCurrentLocale()

        var pattern = DateTimeFormatterBuilder
            .getLocalizedDateTimePattern(
                FormatStyle.MEDIUM,
                FormatStyle.SHORT,
                Chronology.ofLocale(locale),
                locale,
            )
            .replace("h", "", ignoreCase = true)
            .replace(":mm", "", ignoreCase = true)
            .replace("a", "", ignoreCase = true)

        // Cut everything from the comma on when it trails the pattern or appears more than once
        val startIndex = pattern.indexOf(',')
        // Worked example: "MMM d, y,  " has two commas, so everything from index 5 is cut, leaving
        // "MMM d". A single trailing comma, as in "d MMM y,", also triggers the cut. With no
        // comma, indexOf gives -1, and for patterns of two or more characters the test is false.
        if (startIndex >= pattern.length - 2 || pattern.count { it == ',' } > 1) {
            pattern = pattern.removeRange(startIndex, pattern.length)
        }
        val formatter = DateTimeFormatter.ofPattern(pattern)

        return try {
            formatter.format(date)
        } catch (e: Exception) {
            AppLogger.instance.logError("Unable to format date: $date\nCurrent locale: $locale", e)
            "-"
        }
    }

    /**
     * Joins a date half and a time half with the separator's value; timeFirst only swaps the order
     * of the two halves.
     */
    fun OffsetDateTime.formatDateTimeWithSeparator(
        timeFormat: TimeFormat = TimeFormat.SHORT,
        separatorFormat: SeparatorFormat = SeparatorFormat.SPACE,
        timeFirst: Boolean = false,
    ): String {
        // Picks the date style for the date half; SHORT goes through
        // OffsetDateTime.formatShortDate, which drops the offset and uses the LocalDate formatter.
        val dateFormat = DateFormat.SHORT
        val formattedDate = when (dateFormat) {
            DateFormat.SHORT -> formatShortDate()
            DateFormat.MEDIUM -> formatMediumDate()
            // Strips the time letters from the LONG date pattern and formats only the local date,
            // so the offset does not appear in the output.
            DateFormat.LONG -> {
                val locale = getCurrentLocale()
                val pattern = DateTimeFormatterBuilder
                    .getLocalizedDateTimePattern(
                        FormatStyle.LONG,
                        FormatStyle.SHORT,
                        Chronology.ofLocale(locale),
                        locale,
                    )
                    .replace("h", "", ignoreCase = true)
                    .replace(":mm", "", ignoreCase = true)
                    .replace("a", "", ignoreCase = true)

                val formatter = DateTimeFormatter.ofPattern(pattern)
                val date = toLocalDate()

                try {
                    formatter.format(date)
                } catch (e: Exception) {
                    AppLogger.instance.logError("Unable to format date: $date\nCurrent locale: $locale", e)
                    "-"
                }
            }

            // Same steps as the LONG branch, based on the FULL date style.
            DateFormat.FULL -> {
                val locale = getCurrentLocale()
                val pattern = DateTimeFormatterBuilder
                    .getLocalizedDateTimePattern(
                        FormatStyle.FULL,
                        FormatStyle.SHORT,
                        Chronology.ofLocale(locale),
                        locale,
                    )
                    .replace("h", "", ignoreCase = true)
                    .replace(":mm", "", ignoreCase = true)
                    .replace("a", "", ignoreCase = true)

                val formatter = DateTimeFormatter.ofPattern(pattern)
                val date = toLocalDate()

                try {
                    formatter.format(date)
                } catch (e: Exception) {
                    AppLogger.instance.logError("Unable to format date: $date\nCurrent locale: $locale", e)
                    "-"
                }
            }
        }

        // SHORT reuses the private time-only formatter; MEDIUM repeats its letter stripping on the
        // pattern built with the MEDIUM time style.
        val formattedTime = when (timeFormat) {
            TimeFormat.SHORT -> formatShortDateTime()
            TimeFormat.MEDIUM -> {
                val locale = getCurrentLocale()
                val pattern = DateTimeFormatterBuilder
                    .getLocalizedDateTimePattern(
                        FormatStyle.SHORT,
                        FormatStyle.MEDIUM,
                        Chronology.ofLocale(locale),
                        locale,
                    )
                    .replace("y", "", ignoreCase = true)
                    .replace("yy", "", ignoreCase = true)
                    .replace("d", "", ignoreCase = true)
                    .replace("M", "", ignoreCase = false)
                    .replace(",", "", ignoreCase = true)
                    .replace("/", "", ignoreCase = true)
                    .removePrefix(" ")
                val formatter = DateTimeFormatter.ofPattern(pattern)
                val date = toLocalDateTime()

                try {
                    formatter.format(date)
                } catch (e: Exception) {
                    AppLogger.instance.logError("Unable to format date: $date\nCurrent locale: $locale", e)
                    "-"
                }
            }
        }

        // For example, with timeFirst set the result reads time, then separator, then date.
        return if (timeFirst) {
            "$formattedTime${separatorFormat.value}$formattedDate"
        } else {
            "$formattedDate${separatorFormat.value}$formattedTime"
        }
    }

    fun OffsetDateTime.formatShortDate(): String =
        this.toLocalDate().formatShortDate()

    fun OffsetDateTime.formatMediumDate(): String =
        formatMediumDate(this.toLocalDate())

    /**
     * Attaches today's date only so the LocalDateTime formatter can be reused; its date letters
     * are stripped, so the chosen day never shows.
     */
    fun LocalTime.formatTime(): String = formatShortDateTime(this.atDate(LocalDate.now()))

    fun OffsetDateTime.formatShortDateTime(): String = formatShortDateTime(this.toLocalDateTime())

    fun OffsetDateTime.formatRelativeDateTime(
        context: Context
    ): String {
        // Today gives the localized "today" text, a comma, and the short time; other days use the
        // fixed pattern "dd MMM, HH:mm", for example "05 Mar, 14:30" under an English locale.
        return if (this.isTodayOffset()) {
            "${context.getString(app.meep.R.string.miniapp_core_Todaytext)}, ${this.formatShortDateTime()}"
        } else {
            this.format(DateTimeFormatter.ofPattern("dd MMM, HH:mm", getCurrentLocale()))
        }
    }

    fun formatDateRange(
        context: Context,
        minTime: OffsetDateTime?,
        maxTime: OffsetDateTime?,
    ): String {
        // Either bound missing yields an empty string rather than a half range.
        if (minTime == null) return ""
        if (maxTime == null) return ""

        return buildString {
            append(minTime.formatRelativeDateTime(context))
            append(" - ")

            // When both ends fall on the same year and day of year, each in its own offset, the
            // end shows only its time, for example "<today text>, 9:00 AM - 5:00 PM".
            append(
                if (minTime.year == maxTime.year && minTime.dayOfYear == maxTime.dayOfYear) {
                    maxTime.formatShortDateTime()
                } else {
                    maxTime.formatRelativeDateTime(context)
                }
            )
        }
    }

    fun formatTimeRangeWithSeparator(
        minTime: OffsetDateTime?,
        maxTime: OffsetDateTime?,
        separatorFormat: SeparatorFormat,
    ): String {
        if (minTime == null) return ""
        if (maxTime == null) return ""

        val formattedStartTime = minTime.formatShortDateTime()
        val formattedEndDate = maxTime.formatShortDateTime()

        // Only the start is capitalized, on its first character; the end time is appended as the
        // formatter returns it.
        return formattedStartTime.capitalize() + "${separatorFormat.value}" + formattedEndDate
    }

    /**
     * Both bounds give "start - end", one bound gives just that time, and none gives an empty
     * string.
     */
    fun TimeRange.formatTimeRange() = when {
        minTime != null && maxTime != null ->
            minTime!!.formatShortDateTime() + " - " + maxTime!!.formatShortDateTime()
        minTime != null && maxTime == null -> minTime!!.formatShortDateTime()
        minTime == null && maxTime != null -> maxTime!!.formatShortDateTime()
        else -> ""
    }
}
