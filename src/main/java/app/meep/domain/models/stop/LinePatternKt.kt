/*
 * Converts a line pattern and its per-stop times into the realtime view, pairing each stop with a
 * time by position.
 */
@file:JvmName("LinePatternKt")

package app.meep.domain.models.stop

fun LinePattern.toLinePatternWithStopRealtimeInfo(stopTimes: List<StopTime?>): LinePatternWithStopRealtimeInfo {
    // True only if every entry is non-null and realtime; an empty list yields true.
    val isRealtimeStops = stopTimes.all { it?.realtime ?: false }
    val times = stopTimes.map { Triple(it?.getTime(isRealtimeStops), it?.tripId, it?.isDisabled ?: false) }
    val startStop = this.stops.firstOrNull()?.name?.takeIf { it.isNotBlank() }
    val endStop = this.stops.lastOrNull()?.name?.takeIf { it.isNotBlank() }

    // When the first and last stop names match, as on a loop, the long name is used; zip drops
    // entries past the shorter list.
    return LinePatternWithStopRealtimeInfo(
        patternId = this.patternId,
        name = if (startStop == endStop && startStop != null) this.longName else listOf(startStop, endStop).filterNotNull().joinToString(separator = " - "),
        stopRealtimeInfos = this.stops.zip(times) { stop, (time, tripId, canceled) ->
            StopRealtimeInfo(
                stop = stop,
                time = time,
                tripId = tripId,
                isDisabled = canceled
            )
        },
        polyline = this.polyline,
        trips = this.trips
    )
}
