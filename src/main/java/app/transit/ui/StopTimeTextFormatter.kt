/*
 * Shows a transit stop's next time as a TimeCard with an optional subtitle. StopTimeText first
 * normalises the departure and arrival times. It then picks the main text: a formatted date-time
 * for ferries, a flagged alternate text, or formatRelativeTime on the departure. The subtitle is
 * an alternate text, nothing, or formatRelativeTime on the arrival. Cancelled stops and blank main
 * text render nothing. formatRelativeTime turns the gap between a time and now into either a "< "
 * prefixed duration or a regular formatted duration.
 */
package app.transit.ui

import app.meep.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import app.meep.domain.models.companyZone.TransportMode
import app.meep.domain.models.transit.StopTimeInfo

import app.time.display.TimeCard
import app.meep.format.DateFormatter.formatShortDateTime

import app.util2.formatDuration

import java.time.OffsetDateTime
import java.util.concurrent.TimeUnit

@Composable
fun StopTimeText(modifier: Modifier, stopTimeInfo: StopTimeInfo?, nowExactTimeThresholdSecond: Long) {
    // Only a cancelled stop returns here. A null stopTimeInfo falls through and ends with null
    // texts, so nothing is drawn either.
    if (stopTimeInfo != null && stopTimeInfo.isCancelled) {
        return
    }
    val context = LocalContext.current
    // Replaces a missing, past or out-of-order next arrival before it is shown
    val displayedStopTimeInfo = remember(stopTimeInfo) {
        val nextStopTime = stopTimeInfo?.realtimeDeparture
        val followingStopTime = stopTimeInfo?.realtimeArrival
        if (nextStopTime == null && followingStopTime != null) {
            stopTimeInfo!!.copy(realtimeDeparture = followingStopTime, realtimeArrival = null)
        } else if (stopTimeInfo != null && nextStopTime?.isBefore(OffsetDateTime.now()) == true) {
            stopTimeInfo.copy(realtimeDeparture = OffsetDateTime.now().plusSeconds(nowExactTimeThresholdSecond), realtimeArrival = null)
        } else if (nextStopTime != null && followingStopTime != null && followingStopTime.isBefore(nextStopTime)) {
            stopTimeInfo!!.copy(realtimeDeparture = followingStopTime, realtimeArrival = nextStopTime)
        } else {
            stopTimeInfo
        }
    }
    // stop_time_limit is read as minutes and converted to seconds; a value of 10 gives 600.
    val exactTimeThresholdSeconds = TimeUnit.MINUTES.toSeconds(context.resources.getInteger(R.integer.stop_time_limit).toLong())
    // Ferries skip the normalised copy and format the raw departure as a date-time. Matching Ferry
    // also proves stopTimeInfo is non-null here.
    val relativeTimeText = if (stopTimeInfo?.route?.transportMode == TransportMode.Ferry) {
        stopTimeInfo.realtimeDeparture?.let { it.formatShortDateTime() }
    } else {
        if (displayedStopTimeInfo?.showAlternateStopTimeText1 == true) {
            displayedStopTimeInfo.alternateStopTimeText1
        } else {
            formatRelativeTime(displayedStopTimeInfo?.realtimeDeparture, OffsetDateTime.now(), nowExactTimeThresholdSecond, exactTimeThresholdSeconds)
        }
    }
    val otherRelativeTimeText = if (displayedStopTimeInfo != null && displayedStopTimeInfo.showAlternateStopTimeText2) {
        displayedStopTimeInfo.alternateStopTimeText2
    } else if (relativeTimeText?.contains(TimeUnit.SECONDS.toMinutes(exactTimeThresholdSeconds).toString(), false) == true) {
        null
    } else {
        formatRelativeTime(displayedStopTimeInfo?.realtimeArrival, OffsetDateTime.now(), nowExactTimeThresholdSecond, exactTimeThresholdSeconds)
    }

    // When the main text is null or blank, no TimeCard is composed at all.
    if (!relativeTimeText.isNullOrBlank()) {
        TimeCard.TimeCardContent(
            modifier = modifier,
            timeText = relativeTimeText,
            showAnimatedIcon = displayedStopTimeInfo?.isRealtime == true,
            subtitle = otherRelativeTimeText
        )
    }
}

/**
 * The third argument is compared, in seconds, with the gap to now, and the fourth is passed with
 * MINUTES to formatDuration. A null time gives null. With now at 12:00:00 and a third argument of
 * 60, a time of 12:00:20 (gap 20) gives "< " plus formatDuration(60). A time of 12:05:00 (gap 300)
 * gives formatDuration(300, fourth, MINUTES). A past time has a negative gap and takes the first
 * form.
 */
fun formatRelativeTime(arrivalTime: OffsetDateTime?, now: OffsetDateTime, minutesToNow: Long, nowExactTimeThresholdSecond: Long): String? {
    val exactNowTime = minutesToNow
    return arrivalTime?.let {
        if (it.toEpochSecond() - now.toEpochSecond() < exactNowTime) {
            "< " + formatDuration(exactNowTime)
        } else {
            formatDuration(it.toEpochSecond() - now.toEpochSecond(), nowExactTimeThresholdSecond, TimeUnit.MINUTES)
        }
    }
}
