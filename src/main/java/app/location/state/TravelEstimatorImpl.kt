/*
 * Measures distances to coordinates on a background IO scope and hands the results back through
 * callbacks. estimateAll maps each entry of an insertion-ordered map to its distance, sorts the
 * keys nearest first and posts them on the main thread, replacing any sort still running.
 * estimateSummary measures one target and resolves its address from one of two repositories. It
 * turns the distance into rough hour-and-minute text and packs that with the readiness flag into a
 * LocationState.
 */
package app.location.state

import app.campaign.viewmodel.ResourcesLoadedCallback
import app.meep.domain.models.coordinate.Coordinate
import app.util2.formatDistance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import place.location.DistanceCalculator
import place.location.PlaceRepositoryHolder
import place.location.PlaceRepositoryWrapper
import place.location.ReadinessChecker
import kotlin.math.floor
import kotlin.math.round
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlin.time.DurationUnit

class TravelEstimatorImpl(
    private val placeNames: PlaceRepositoryHolder,
    private val durationSource: DistanceCalculator,
    private val fallbackNames: PlaceRepositoryWrapper,
    private val settings: ReadinessChecker,
) : TravelEstimator {

    /**
     * Every launch here runs on the IO dispatcher, so the distance and address calls stay off the
     * main thread.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Holds only the latest estimateAll launch; summary launches are never stored here.
     */
    private var job: Job? = null

    override fun estimateAll(
        source: LinkedHashMap<Any?, Coordinate>,
        callback: ResourcesLoadedCallback
    ) {
        // Cancelling first stops an older, slower sort from delivering a stale order after a newer
        // request has started.
        job?.cancel(null)
        job = scope.launch {
            val durations = source.mapValues {
                durationSource.distanceTo(it.value)
            }
            // sortedWith is stable, so keys at equal distance keep the map's insertion order, and
            // the nearest key ends up first.
            val ordered = durations.toList()
                .sortedWith(Comparator { a, b -> compareValues(a.second, b.second) })
                .map { it.first }
            // Only this callback is switched to the main thread.
            withContext(Dispatchers.Main) {
                callback.invoke(ordered)
            }
        }
    }

    override fun estimateSummary(
        target: Coordinate,
        makeMoney: Boolean,
        type: (LocationState) -> Unit,
    ) {
        // Not tracked by job: the estimator is shared, so overlapping summaries of different
        // callers all run and each delivers to its own callback, on IO rather than main.
        scope.launch {
            val distance = durationSource.distanceTo(target)
            // makeMoney picks which repository names the target, and a null address becomes an
            // empty string.
            val name = if (makeMoney) {
                placeNames.placeRepository.resolve(target, "", true).address.orEmpty()
            } else {
                fallbackNames.placeRepository.resolve(target, "", true).address.orEmpty()
            }

            val location = distance

            val distanceText = formatDistance(location)

            // estimated travel time in seconds, derived from the distance
            val rawSpeed = location * 0.78

            // With a distance of 5000, rawSpeed is 3900 seconds, giving 1 whole hour and (3900 %
            // 3600) / 60 = 5 minutes, shown as "1 h 5 min".
            val hoursLong = rawSpeed / 1.hours.toDouble(DurationUnit.SECONDS)
            val wholeHours = floor(hoursLong)
            val minutesLong =
                (rawSpeed % 1.hours.toDouble(DurationUnit.SECONDS)) / 1.minutes.toDouble(
                    DurationUnit.SECONDS
                )
            // Rounding can give 60, which carries into the hour part.
            val roundedMinutes = round(minutesLong)
            // For example, 3590 seconds gives 0 whole hours and 59.83 minutes, which rounds to 60,
            // so the result becomes 1 hour and 0 minutes.
            val hours = if (roundedMinutes >= 60) wholeHours + 1 else wholeHours
            val minutes = if (roundedMinutes >= 60) 0.0 else roundedMinutes

            val timeText = buildString {
                if (hours > 0) {
                    append(hours.toInt())
                    append(" h ")
                }
                // With a non-negative distance the minute part is always written, so anything
                // under half a minute reads "0 min".
                if (minutes >= 0) {
                    append(minutes.toInt())
                    append(" min")
                }
            }.trim()

            val isReady = settings.isReady()
            // Loaded; the readiness result goes into isLocationAvailable.
            val state = LocationState(
                isLoading = false,
                address = name,
                distanceFromUserOrCenterToResource = distanceText,
                distanceTimeFromUserOrCenterToResource = timeText,
                isLocationAvailable = isReady,
            )

            // Each call delivers exactly one state, always with isLoading set to false.
            type.invoke(state)
        }
    }
}
