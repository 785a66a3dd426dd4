/*
 * Animates a bus marker by stepping through each interpolated coordinate of the bus's segments,
 * from its stored position to the end of the last segment. The walk writes its progress back into
 * the bus's segment and interpolated indices. A later run, or a freshly composed marker, therefore
 * starts where this one stopped.
 */
package telrovik

import com.google.maps.android.compose.MarkerState
import androidx.compose.runtime.MutableState
import app.meep.domain.models.realtime.TelroVik
import app.meep.domain.models.realtime.TelroVikSegment
import app.geo.toLatLng
import app.logging.AppLogger
import kotlinx.coroutines.delay

internal class TelroVikPositionUpdater(
    private val bus: TelroVik,
    private val latLngState: MutableState<MarkerState>
) {
    var isAnimating: Boolean = true

    suspend operator fun invoke() {
        if (bus.segments.isEmpty()) return

        // Out-of-range indices restart at the beginning of the route rather than ending the run.
        if (bus.indexOfCurrentSegment >= bus.segments.size) {
            bus.indexOfCurrentSegment = 0
        }
        if (bus.indexOfCurrentInterpolatedSegment >= bus.segments[bus.indexOfCurrentSegment].interpolatedCoordinates.size) {
            bus.indexOfCurrentInterpolatedSegment = 0
        }

        isAnimating = true
        for (i in bus.indexOfCurrentSegment until bus.segments.size) {
            val currentSegment: TelroVikSegment = bus.segments[i]
            val interpolatedCoordinate = currentSegment.interpolatedCoordinates
            bus.indexOfCurrentSegment = i
            // Only the first segment resumes from the stored interpolated index; later ones start at 0.
            val j = if (isAnimating) bus.indexOfCurrentInterpolatedSegment else 0

            // With segments of 3 and 2 coordinates and indices (0, 2), the walk takes three steps
            // and ends at indices (1, 1).
            for (kvsegIndex in j until interpolatedCoordinate.size) {
                val coordinate = interpolatedCoordinate[kvsegIndex]
                bus.indexOfCurrentInterpolatedSegment = kvsegIndex
                val markerState = latLngState.value
                markerState.position = coordinate.toLatLng()
                latLngState.value = markerState
                AppLogger.instance.debug("MB-${bus.trip.name}: Position=(Segment[${bus.indexOfCurrentSegment}], InterpolatedSegment[${bus.indexOfCurrentInterpolatedSegment}])")
                // The wait applies once per coordinate step, using the segment's value as given.
                delay(currentSegment.delayInMillisPerMeter)
            }
            isAnimating = false
        }
    }
}
