/*
 * Builds fixed-length time slots from a start moment, stepping by a fixed interval until a slot's
 * end hour falls below its start hour, which happens when it crosses midnight. The start is the
 * given time if isTodayOffset holds, otherwise 05:00 that day.
 */
package app.datetimepicker2

import app.meep.domain.models.time.TimeRange
import java.time.OffsetDateTime
import kotlin.math.floor
import util.text.isTodayOffset

class TimeRangeGenerator(time: OffsetDateTime, val intervalMinutes: Int, val durationMinutes: Int) {

    private val startTime =
        if (!time.isTodayOffset()) time.withHour(5).withMinute(0) else time

    fun generateTimeRanges(
    ): List<TimeRange> {
        // Snaps minutes down to the interval: with interval 15 and 10:37, floor(37/15)=2, so the
        // first slot starts at 10:30. Seconds are kept.
        var workingStartTime = startTime.withMinute((floor(startTime.minute.toDouble() / intervalMinutes.toDouble()) * intervalMinutes).toInt())
        val timeRanges = buildList<TimeRange> {
            add(
                TimeRange(
                    minTime = workingStartTime,
                    maxTime = workingStartTime.plusMinutes(durationMinutes.toLong())
                )
            )

            // keep adding ranges until the last one wraps past midnight
            while ((last().maxTime?.hour ?: 0) - (last().minTime?.hour ?: 0) >= 0) {
                workingStartTime = workingStartTime.plusMinutes(intervalMinutes.toLong())
                add(
                    TimeRange(
                        minTime = workingStartTime,
                        maxTime = workingStartTime.plusMinutes(durationMinutes.toLong()),
                    )
                )
            }

            // A slot that crosses midnight is kept only if it ends on the hour: 23:00–00:00 stays,
            // 23:30–00:30 is removed.
            if (isNotEmpty() && ((last().maxTime?.hour ?: 0) - (last().minTime?.hour ?: 0) < 0) && (last().maxTime?.minute ?: 0) != 0) {
                removeAt(lastIndex)
            }
            // remove ranges that are in the past
            if (isNotEmpty() && (first().minTime?.minute ?: 0) < startTime.minute) {
                // Compares minutes only. A start of 10:37 snapped to 10:30 drops that first slot;
                // at most one slot is removed.
                removeAt(0)
            }
        }

        return timeRanges
    }
}
