package timeformat

import android.content.Context
import app.meep.format.DateFormatter
import app.meep.format.DateFormatter.formatRelativeDateTime
import java.time.OffsetDateTime

/** A time as the trip screens show it: today's as "Today, HH:mm", another day's as "dd MMM, HH:mm". */
fun formatTime(time: OffsetDateTime, context: Context): String = time.formatRelativeDateTime(context)

/** A time window ("<from> - <to>"); empty while either end is unknown. */
fun formatTimeRange(context: Context, minTime: OffsetDateTime?, maxTime: OffsetDateTime?): String =
    DateFormatter.formatDateRange(context, minTime, maxTime)
