/*
 * Draws a map marker for one moving bus and hands its motion to TelroVikPositionUpdater. A
 * starting coordinate comes from the bus's stored segment and interpolated indices. It is wrapped
 * in a MarkerState held in Compose state, which the updater then moves while the Marker reads it.
 */
package telrovik

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.LaunchedEffect
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.realtime.TelroVik
import app.meep.domain.models.realtime.TelroVikSegment
import mapicons.toMarkerIcon
import app.geo.toLatLng
import app.logging.AppLogger
import map.MapMovingMarker as MovingBusMarker

@Composable
fun drawTelroVikMarker(markerItem: MovingBusMarker) {
    // Keyed by id only, so a new source object with the same id keeps the first one seen.
    val bus: TelroVik = remember(markerItem.source.info.id) { markerItem.source }

    val busItemPosition: Coordinate = remember(bus.info.id) {
        if (bus.segments.isEmpty()) {
            return@remember bus.position.coordinate
        }

        val segments = bus.segments
        var currentIndex = bus.indexOfCurrentSegment
        // An index of 5 with 3 segments logs a message and falls back to segment 0.
        val currentSound: TelroVikSegment = if (currentIndex in segments.indices) {
            segments[currentIndex]
        } else {
            AppLogger.instance.info("Index of current segment (${bus.indexOfCurrentSegment}) is out of bounds from segments array size (${bus.segments.size}.\nMoving Bus data: ${bus}")
            bus.segments.first()
        }

        val interpolatedCoordinates = currentSound.interpolatedCoordinates
        interpolatedCoordinates.getOrNull(
            bus.indexOfCurrentInterpolatedSegment
        ) ?: currentSound.interpolatedCoordinates.first()
    }
    val busPosition = remember(busItemPosition) {
        mutableStateOf(MarkerState(busItemPosition.toLatLng()))
    }

    // Restarts when the id or segment count changes, and the new run resumes from the indices the
    // previous run left on the bus.
    LaunchedEffect(bus.info.id, bus.segments.size) {
        TelroVikPositionUpdater(bus, busPosition).invoke()
    }

    Marker(
        state = busPosition.value,
        alpha = 1.0f,
        anchor = markerItem.offset,
        icon = markerItem.icon.toMarkerIcon(),
        tag = bus,
        zIndex = 1.0f,
    )
}
