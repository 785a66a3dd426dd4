/*
 * Turns raw numbers into short display strings: metres into km and m, minutes into min, hours or
 * days, and seconds into a clock or rounded h and min. The functions keep no state; formatSeconds
 * forwards to formatDuration, which calls itself once to render a capped value.
 */
package app.util2

import android.content.Context
import android.icu.text.DecimalFormat
import android.icu.text.NumberFormat
import app.meep.R
import app.meep.common.models.locale.getCurrentLocale
import java.util.concurrent.TimeUnit
import kotlin.math.floor
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlin.time.DurationUnit

fun formatDistance(distance: Double): String {
    val distanceLong = distance.toLong()
    val numberFormat: NumberFormat = NumberFormat.getInstance(getCurrentLocale())
    // The fraction is dropped first, so 1234.7 gives km 1 and dist 234, shown as "1 km 234 m" in
    // locale digits; exactly 1000 gives "1 km".
    var km = distanceLong / 1000
    var dist = distanceLong % 1000
    // A zero or sub-metre distance becomes 1 m, so it yields "1 m" rather than an empty string.
    if (km == 0L && dist == 0L) {
        dist++
    }
    val distanceStringBuilder = StringBuilder()
    if (km > 0) {
        distanceStringBuilder.append(numberFormat.format(km)).append(" km ")
    }
    if (dist > 0) {
        distanceStringBuilder.append(numberFormat.format(dist)).append(" m ")
    }
    return distanceStringBuilder.toString().trim()
}

fun formatDurationLabel(context: Context, durationMinutes: Long?): String {
    return if (durationMinutes != null) {
        if (durationMinutes < 1.hours.toLong(DurationUnit.MINUTES)) {
            // less than one hour --> show value in min
            "$durationMinutes min"
        } else {
            // eventually split into days + hours
            val hourDiff = durationMinutes.toDouble() / 1.hours.toLong(DurationUnit.MINUTES)
            // For example, 90 min is 1.5 hours and shows "1.5 h"; 1590 min is 26.5 hours, giving
            // "1 d", the localized and-word, then "2.5 h"; exactly 1440 min gives "1 d".
            if (hourDiff >= 1.days.toLong(DurationUnit.HOURS)) {
                val c = floor (hourDiff / 1.days.toLong(DurationUnit.HOURS)).toInt()
                val h = hourDiff % 1.days.toLong(DurationUnit.HOURS)
                val hLabel = if (h > 0) {
                    val df = DecimalFormat("#.#")
                    " " + context.getString(R.string.general_and) + " " + df.format(h) + " h"
                } else {
                    ""
                }
                c.toString() + " d" + hLabel
            } else {
                // less than one day --> show value in hours
                val df = DecimalFormat("#.#")
                df.format(hourDiff) + " h"
            }
        }
    } else {
        ""
    }
}

/**
 * 3725 seconds split into 1 h, 2 min and 5 s and print "01:02:05"; 125 seconds have no hours and
 * print "02:05".
 */
fun formatClock(seconds: Long): String {
    var seconds = seconds
    val hours: Long = TimeUnit.SECONDS.toHours(seconds)
    seconds -= TimeUnit.HOURS.toSeconds(hours)
    val minutes: Long = TimeUnit.SECONDS.toMinutes(seconds)
    seconds -= TimeUnit.MINUTES.toSeconds(minutes)
    return if (hours > 0) {
        // HH:mm:ss
        String.format("%02d:%02d:%02d", hours, minutes, seconds)
    } else {
        // mm:ss
        String.format("%02d:%02d", minutes, seconds)
    }
}

fun formatSeconds(seconds: Int): String {
    return formatDuration(seconds.toLong())
}

fun formatDuration(sec: Long, maxSec: Long? = null, smallestDurationUnit: TimeUnit? = null, roundToIntegerUpWhenPossible: Boolean = false): String {
    val durationStringBuilder = StringBuilder()
    // Above the cap, only the cap is rendered, with a "+" in front: 7200 with maxSec 3600 gives
    // "+1 h".
    if (maxSec != null && sec > maxSec) {
        durationStringBuilder.append("+").append(formatDuration(maxSec, smallestDurationUnit = smallestDurationUnit))
    } else if (smallestDurationUnit != null) {
        // convert truncates, so 150 seconds with MINUTES gives "2 min".
        durationStringBuilder.append(smallestDurationUnit.convert(sec, TimeUnit.SECONDS)).append(" ${when (smallestDurationUnit) {
            TimeUnit.DAYS -> "d"
            TimeUnit.HOURS -> "h"
            TimeUnit.MINUTES -> "min"
            TimeUnit.SECONDS -> "sec"
            TimeUnit.MILLISECONDS -> "ms"
            TimeUnit.MICROSECONDS -> "\u00b5s"
            TimeUnit.NANOSECONDS -> "ns"
        }} ")
    } else {
        var seconds = sec
        var hours: Long = TimeUnit.SECONDS.toHours(seconds)
        seconds -= TimeUnit.HOURS.toSeconds(hours)
        var minutes: Long = TimeUnit.SECONDS.toMinutes(seconds)
        seconds -= TimeUnit.MINUTES.toSeconds(minutes)
        // Any remainder rounds up when requested; otherwise 30 seconds or more round up, so 89 s
        // gives "1 min", or "2 min" when rounding up.
        if (roundToIntegerUpWhenPossible && seconds > 0) {
            minutes += 1
        } else if (seconds >= 1.minutes.toLong(DurationUnit.SECONDS) / 2) {
            minutes += 1
        }
        // Rounding can reach a full hour: 3570 s is 59 min 30 s, rounds to 60 min and carries over
        // to "1 h".
        if (minutes >= 1.hours.toLong(DurationUnit.MINUTES)) {
            hours += 1
            minutes -= 1.hours.toLong(DurationUnit.MINUTES)
        }
        if (hours > 0) {
            durationStringBuilder.append(hours).append(" h ")
        }
        // Minutes show when they are nonzero or when nothing else would show, so 0 s gives "0
        // min".
        if (minutes > 0 || hours == 0L && minutes == 0L) {
            durationStringBuilder.append(minutes).append(" min ")
        }
        if (hours == 0L && minutes == 0L && sec > 0) {
            // seconds alone are not shown
        }
    }
    return durationStringBuilder.toString().trim()
}
