/*
 * Turns the timetable response into the domain VeldaDorInfo by flattening all three direction
 * lists and regrouping their pattern timetables by route and pattern. Each network frequency and
 * time becomes a LocalTime-based value, then is sorted. Second counts of a day or more are wrapped
 * and flagged as after midnight. Each pattern's day-letter string is decoded into DayOfWeek
 * values, and every decoded day gets that pattern's sorted sets. A pattern seen more than once has
 * its sets merged per day, and the mutable working maps are copied into read-only maps at the end.
 */
package app.meep.data.sourcesImpl.remote.models.timetable

import com.squareup.moshi.JsonClass
import app.logging.AppLogger
import app.meep.data.sourcesImpl.remote.models.stop.toPattern
import app.meep.domain.models.stop.Pattern
import app.meep.domain.models.timetable.PatternTimetable
import app.meep.domain.models.timetable.VeldaDorInfo
import app.meep.domain.models.timetable.TimetableFrequency
import app.meep.domain.models.timetable.TimetableTime
import app.meep.domain.models.transit.RouteId
import java.time.DateTimeException
import java.time.DayOfWeek
import java.time.LocalTime
import java.util.Collections
import java.util.SortedSet
import kotlin.time.Duration.Companion.days

@JsonClass(generateAdapter = true)
data class NetworkVeldaDorResponse(
    val timetable: NetworkVeldaDor,
    val timetableCoveredDays: NetworkTimetableCoveredDays
)

/**
 * Orders same-day frequencies ahead of after-midnight ones, then by start; e.g. a 23:30 start
 * precedes a 01:00 start flagged after midnight. The sorted set treats entries with equal flag and
 * start as one element, keeping the first added.
 */
private fun Set<TimetableFrequency>.sortFrequencies(): SortedSet<TimetableFrequency> {
    return this.toSortedSet(
        compareBy(
            { it.isStartAfterMidnight },
            { it.start },
        ),
    )
}

/**
 * Same ordering as sortFrequencies, keyed on isAfterMidnight and time; equal keys likewise
 * collapse to the first time added.
 */
private fun Set<TimetableTime>.sortTimes(): SortedSet<TimetableTime> {
    return this.toSortedSet(
        compareBy(
            { it.isAfterMidnight },
            { it.time },
        ),
    )
}

/**
 * Decodes one letter of a covered-days string, with R for Thursday and U for Sunday; any other
 * character is logged and yields null, so callers drop it with mapNotNull.
 */
private fun Char.toDayOfWeek(): DayOfWeek? {
    return when (this) {
        'M' -> DayOfWeek.MONDAY
        'T' -> DayOfWeek.TUESDAY
        'W' -> DayOfWeek.WEDNESDAY
        'R' -> DayOfWeek.THURSDAY
        'F' -> DayOfWeek.FRIDAY
        'S' -> DayOfWeek.SATURDAY
        'U' -> DayOfWeek.SUNDAY
        else -> {
            AppLogger.info("NetworkVeldaDorResponse - Invalid day of the week: $this")
            null
        }
    }
}

/**
 * Takes a set of [TimetableFrequency] and a set of [DayOfWeek] and
 * associates each [DayOfWeek] with the same set of [TimetableFrequency].
 */
private fun Set<TimetableFrequency>.toIntermediateFrequenciesPerDayOfWeek(
    daysOfWeek: Iterable<DayOfWeek>,
): MutableMap<DayOfWeek, Set<TimetableFrequency>> {
    // Every day maps to the very same set instance, which holds up because the merge step replaces
    // a day's set with a new union instead of mutating it.
    return daysOfWeek.associateWithTo(mutableMapOf()) { this }
}

/**
 * Takes a set of [TimetableTime] and a set of [DayOfWeek] and
 * associates each [DayOfWeek] with the same set of [TimetableTime].
 */
private fun Set<TimetableTime>.toIntermediateTimesPerDayOfWeek(
    daysOfWeek: Iterable<DayOfWeek>,
): MutableMap<DayOfWeek, Set<TimetableTime>> {
    return daysOfWeek.associateWithTo(mutableMapOf()) { this }
}

/**
 * Converts a [Map.Entry] of [Pattern] to [Pair] of maps of frequencies and times per [DayOfWeek]
 * to [PatternTimetable].
 */
private fun Map.Entry<Pattern, Pair<MutableMap<DayOfWeek, Set<TimetableFrequency>>, MutableMap<DayOfWeek, Set<TimetableTime>>>>.toPatternTimetable(): PatternTimetable {
    return PatternTimetable(
        pattern = key,
        frequenciesPerDayOfWeek = if (value.first.isEmpty()) emptyMap() else Collections.unmodifiableMap(LinkedHashMap(value.first)),
        timesPerDayOfWeek = if (value.second.isEmpty()) emptyMap() else Collections.unmodifiableMap(LinkedHashMap(value.second)),
    )
}

/**
 * Transforms a [Map] of [RouteId] to [Map] of [Pattern] to a [Pair] of maps of frequencies and times per
 * [DayOfWeek] to a [Map] of [RouteId] to [Set] of [PatternTimetable].
 */
private fun Map<RouteId, Map<Pattern, Pair<MutableMap<DayOfWeek, Set<TimetableFrequency>>, MutableMap<DayOfWeek, Set<TimetableTime>>>>>.toRouteTimetable(): Map<RouteId, Set<PatternTimetable>> {
    return buildMap {
        this@toRouteTimetable.forEach { (routeId, value) ->
            put(routeId, value.entries.mapTo(mutableSetOf()) { it.toPatternTimetable() })
        }
    }
}

/**
 * Transforms a [List] of [NetworkPatternTimetable] to a [Map] of [RouteId] to [Set] of [PatternTimetable],
 * grouping each [Pattern] with a [Pair] of intermediate maps of frequencies per [DayOfWeek]
 * and times per [DayOfWeek].
 */
private fun List<NetworkPatternTimetable>.toRouteTimetables(): Map<RouteId, Set<PatternTimetable>> {
    // The accumulator maps route to pattern to a pair of per-day maps, frequencies first and times
    // second; each step mutates it in place and returns it.
    return this.fold(mutableMapOf<RouteId, MutableMap<Pattern, Pair<MutableMap<DayOfWeek, Set<TimetableFrequency>>, MutableMap<DayOfWeek, Set<TimetableTime>>>>>()) { acc, element ->
        val pattern = element.pattern.toPattern()

        val routeId = pattern.routeId

        // For example MTWRF yields Monday to Friday; unknown letters are dropped, so a string with
        // no valid letters gives no days and leaves the pattern's maps empty.
        val coveredDaysOfWeek = element.coveredWeekDays
            .mapNotNull { it.toDayOfWeek() }

        // This is one sorted set for the whole pattern, not yet per day; null stays null, so an
        // absent list leaves existing days untouched.
        val frequenciesPerDayOfWeek = element.frequencies
            ?.let { frequencies -> frequencies.mapTo(LinkedHashSet(frequencies.size)) { it.toTimetableFrequency() } }
            ?.sortFrequencies()

        val timesPerDayOfWeek = element.times
            ?.let { times -> times.mapTo(LinkedHashSet(times.size)) { it.toTimetableTime() } }
            ?.sortTimes()

        val patternSet = acc[routeId]

        if (patternSet != null) {
            val patternTimetable = patternSet[pattern]

            if (patternTimetable != null) {
                val frequenciesMap = patternTimetable.first
                val timesMap = patternTimetable.second

                // Known pattern: for each covered day, union the new set with any existing one and
                // re-sort, because union returns an insertion-ordered set. E.g. existing Monday
                // times 08:00 and new 07:00 become 07:00, 08:00.
                coveredDaysOfWeek.forEach { dayOfWeek ->
                    if (frequenciesPerDayOfWeek != null) {
                        frequenciesMap[dayOfWeek] =
                            frequenciesMap[dayOfWeek]?.union(frequenciesPerDayOfWeek)?.sortFrequencies()
                                ?: frequenciesPerDayOfWeek
                    }

                    if (timesPerDayOfWeek != null) {
                        timesMap[dayOfWeek] =
                            timesMap[dayOfWeek]?.union(timesPerDayOfWeek)?.sortTimes()
                                ?: timesPerDayOfWeek
                    }
                }
            } else {
                // First time this pattern appears on an already seen route: build per-day maps,
                // falling back to empty maps when the list was null.
                val frequencies =
                    frequenciesPerDayOfWeek?.toIntermediateFrequenciesPerDayOfWeek(coveredDaysOfWeek)
                        ?: mutableMapOf()

                val times = timesPerDayOfWeek?.toIntermediateTimesPerDayOfWeek(coveredDaysOfWeek)
                    ?: mutableMapOf()

                // The safe call never skips here, because patternSet was found non-null for this
                // routeId just above.
                acc[routeId]?.put(pattern, frequencies to times)
            }
        } else {
            val frequencies =
                frequenciesPerDayOfWeek?.toIntermediateFrequenciesPerDayOfWeek(coveredDaysOfWeek)
                    ?: mutableMapOf()

            val times = timesPerDayOfWeek?.toIntermediateTimesPerDayOfWeek(coveredDaysOfWeek)
                ?: mutableMapOf()

            acc[routeId] = mutableMapOf(pattern to (frequencies to times))
        }

        acc
    }.toRouteTimetable()
}

fun NetworkVeldaDorResponse.toVeldaDorInfo(): VeldaDorInfo {
    // Direction is discarded: inbound, outbound and unknown lists are joined in that order, with
    // null lists treated as empty, so a pattern present in several directions is merged.
    val patternTimetables = (timetable.inbound.orEmpty())
        .plus(timetable.outbound.orEmpty())
        .plus(timetable.unknown.orEmpty())

    val analysedTimeTables = patternTimetables.toRouteTimetables()

    // Overall covered days use the same letter rules as per-pattern days, with duplicates removed
    // by toSet.
    return VeldaDorInfo(
        endTime = timetableCoveredDays.analysisEndTime,
        startTime = timetableCoveredDays.analysisStartTime,
        overallCoveredDays = timetableCoveredDays.coveredWeekDays
            .mapNotNull { it.toDayOfWeek() }
            .toSet(),
        routeTimetables = analysedTimeTables,
    )
}

/**
 * Converts [NetworkTimetableFrequency] to [TimetableFrequency]
 */
fun NetworkTimetableFrequency.toTimetableFrequency(): TimetableFrequency {
    // LocalTime.ofSecondOfDay accepts only 0 to 86399 and throws DateTimeException otherwise,
    // which the catch uses to detect a time past midnight. E.g. start 90000 fails, and 90000 mod
    // 86400 gives 3600, so the start is 01:00 with isStartAfterMidnight set.
    var typedStart: LocalTime
    var typedEnd: LocalTime
    var isStartAfterMidnight = false

    try {
        typedStart = LocalTime.ofSecondOfDay(start)
    } catch (e: DateTimeException) {
        typedStart = LocalTime.ofSecondOfDay((start % 1.days.inWholeSeconds))
        isStartAfterMidnight = true
    }

    // The end is wrapped the same way, but no flag records that it passed midnight.
    try {
        typedEnd = LocalTime.ofSecondOfDay(end)
    } catch (e: DateTimeException) {
        typedEnd = LocalTime.ofSecondOfDay((end % 1.days.inWholeSeconds))
    }

    // A negative headway is clamped to 0.
    return TimetableFrequency(
        isStartAfterMidnight = isStartAfterMidnight,
        start = typedStart,
        end = typedEnd,
        headway = headway.coerceAtLeast(0L),
    )
}

/**
 * Converts [NetworkTimetableTime] to [TimetableTime]
 */
fun NetworkTimetableTime.toTimetableTime(): TimetableTime {
    // Same wrap as for frequencies: a scheduledArrival of 86400 becomes 00:00 with isAfterMidnight
    // true.
    var time: LocalTime
    var isAfterMidnight = false

    try {
        time = LocalTime.ofSecondOfDay(scheduledArrival)
    } catch (e: DateTimeException) {
        time = LocalTime.ofSecondOfDay((scheduledArrival % 1.days.inWholeSeconds))
        isAfterMidnight = true
    }

    return TimetableTime(
        isAfterMidnight = isAfterMidnight,
        time = time,
    )
}
