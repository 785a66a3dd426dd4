/*
 * For today, puts a null entry first and drops the first slot if it starts at the given minute;
 * other days are copied unchanged.
 */
package app.datetimepicker2

import app.meep.domain.models.time.TimeRange
import java.time.OffsetDateTime
import util.text.isTodayOffset

fun List<TimeRange>.filterTimeRanges(time: OffsetDateTime): MutableList<TimeRange?> {
    val isToday = time.isTodayOffset()
    val result = ArrayList<TimeRange?>()
    if (isToday) {
        result.add(null)
    }

    // Only year, day of year, hour and minute must match; an empty list gives false.
    val shouldStartWithDropFirst = getOrNull(0)?.minTime?.run {
        year == time.year && dayOfYear == time.dayOfYear && hour == time.hour && minute == time.minute
    } ?: false

    when {
        isToday && shouldStartWithDropFirst -> result.addAll(drop(1))
        else -> result.addAll(this)
    }
    return result
}
