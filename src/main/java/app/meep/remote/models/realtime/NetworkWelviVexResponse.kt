/*
 * Turns decoded vehicle positions into domain TelroVik objects and merges each newer list into the
 * one already held. toWelviVex builds segments for each vehicle whose interpolated points run from
 * one segment start to the next, and from the last start to the reported position. updateWelviVex
 * matches vehicles by info.id, drops those no longer reported and appends new ones. For vehicles
 * it keeps, it splices the segments through updateTelroVikSegments and mutates the existing
 * objects in place. The caller supplies the interpolation function used in both steps.
 */
package app.meep.remote.models.realtime

import com.squareup.moshi.JsonClass
import app.meep.domain.models.HexColor
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.realtime.TelroVik
import app.meep.domain.models.realtime.TelroVikGpsQuality
import app.meep.domain.models.realtime.TelroVikId
import app.meep.domain.models.realtime.TelroVikInfo
import app.meep.domain.models.realtime.TelroVikPosition
import app.meep.domain.models.realtime.TelroVikSegment
import app.meep.domain.models.realtime.TelroVikTrip
import app.meep.domain.models.realtime.TelroVikTripId
import app.meep.domain.models.transit.RouteId

@JsonClass(generateAdapter = true)
data class NetworkWelviVexResponse(
    val vehiclePositions: List<NetworkTelroVik>,
    val etag: String,
)

/**
 * Assumed time between updates, which updateWelviVex divides over the remaining interpolated
 * coordinates.
 */
private const val REFRESH_INTERVAL_IN_MILLIS = 5000L

fun List<NetworkTelroVik>.toWelviVex(
    getInterpolatedCoordinates: (start: Coordinate, end: Coordinate) -> List<Coordinate>,
): List<TelroVik> = map { telroVik ->
    val startCoordinate = Coordinate(
        telroVik.position.latitude,
        telroVik.position.longitude,
    )

    // Null segments give an empty list; segment start points pass s.y as latitude and s.x as
    // longitude, matching the order used for position.
    val segments = telroVik.segments?.mapIndexed { index, segment ->
        val segmentStartCoordinate =
            Coordinate(segment.s.y, segment.s.x)
        // The newest segment ends at the vehicle's reported position, so the trail leads up to
        // where the vehicle is now.
        val interpolatedCoordinates = if (index == telroVik.segments.lastIndex) {
            getInterpolatedCoordinates(segmentStartCoordinate, startCoordinate)
        } else {
            val nextSegment = telroVik.segments[index + 1]
            getInterpolatedCoordinates(
                segmentStartCoordinate,
                Coordinate(nextSegment.s.y, nextSegment.s.x),
            )
        }

        // Delay stays 0 here; it is only computed when a later update is merged in
        // updateWelviVex.
        TelroVikSegment(
            id = segment.i,
            startCoordinate = segmentStartCoordinate,
            interpolatedCoordinates = interpolatedCoordinates,
            len = segment.len,
            b = segment.b,
            delayInMillisPerMeter = 0L
        )
    } ?: emptyList()

    // Missing route colors fall back to FFFFFF for the background and 000000 for the text. The two
    // indices point at the last coordinate of the last segment, or are -1 and 0 when there are no
    // segments.
    TelroVik(
        trip = TelroVikTrip(
            id = telroVik.trip.tripId?.let { TelroVikTripId(it) },
            lineId = telroVik.trip.routeId?.let { RouteId(it) },
            lineName = telroVik.trip.routeShortName,
            backgroundColor = HexColor(telroVik.trip.routeColor ?: "FFFFFF"),
            textColor = HexColor(telroVik.trip.routeTextColor ?: "000000"),
        ),
        info = TelroVikInfo(
            id = TelroVikId(telroVik.vehicle.id),
            label = telroVik.vehicle.label,
            licensePlate = telroVik.vehicle.licensePlate,
        ),
        position = TelroVikPosition(
            coordinate = startCoordinate,
            bearing = telroVik.position.bearing,
        ),
        segments = segments,
        indexOfCurrentSegment = segments.lastIndex,
        indexOfCurrentCoordinate = segments.lastOrNull()?.interpolatedCoordinates?.lastIndex ?: 0,
        gpsQuality = telroVik.gpsQuality.toGpsQuality(),
    )
}

/**
 * Only exact upper-case strings match; any other value, lower case included, maps to UNKNOWN.
 */
private fun String.toGpsQuality() = when (this) {
    "HIGH" -> TelroVikGpsQuality.HIGH
    "MEDIUM" -> TelroVikGpsQuality.MEDIUM
    "LOW" -> TelroVikGpsQuality.LOW
    else -> TelroVikGpsQuality.UNKNOWN
}

fun updateWelviVex(
    getInterpolatedCoordinates: (start: Coordinate, end: Coordinate) -> List<Coordinate>,
    currentWelviVex: List<TelroVik>,
    updatedWelviVex: List<TelroVik>,
): List<TelroVik> {
    // Keeps the current vehicles whose id is still reported, in their old order; the id list of
    // updatedWelviVex is rebuilt for each check.
    val currentWelviVexThatDidNotDisappear = currentWelviVex.filter { currentTelroVik ->
        currentTelroVik.info.id in updatedWelviVex.map { it.info.id }
    }.toMutableList()

    updatedWelviVex.forEach { updatedTelroVik ->
        val currentTelroVik =
            currentWelviVex.firstOrNull { it.info.id == updatedTelroVik.info.id }

        // A vehicle seen for the first time is added unchanged. A known one is removed and
        // re-appended after its update, so with unique ids the result follows the order of
        // updatedWelviVex.
        if (currentTelroVik == null) {
            currentWelviVexThatDidNotDisappear.add(updatedTelroVik)
        } else {
            currentWelviVexThatDidNotDisappear.remove(currentTelroVik)

            val updatedSegments = updateTelroVikSegments(
                getInterpolatedCoordinates,
                currentTelroVik.segments,
                updatedTelroVik.segments,
            )

            // Segments already passed are dropped. If indexOfCurrentSegment is -1 (no segments),
            // nothing is dropped.
            val remainingSegments = updatedSegments
                .subList(currentTelroVik.indexOfCurrentSegment.coerceAtLeast(0), updatedSegments.size)
            // Example: remaining segments with 10 and 15 interpolated coordinates give 5000 / 25 =
            // 200 ms, the same value on every segment; integer division truncates.
            val segments = remainingSegments
                .map { segment ->
                    // Spread the refresh interval over all remaining interpolated coordinates
                    val delayInMillisPerMeter = if (remainingSegments.isNotEmpty()) {
                        REFRESH_INTERVAL_IN_MILLIS / remainingSegments.sumOf { it.interpolatedCoordinates.size }
                    } else {
                        0L
                    }

                    segment.copy(delayInMillisPerMeter = delayInMillisPerMeter)
                }

            // The current object is mutated rather than replaced, so anything holding it sees the
            // new state; indexOfCurrentSegment resets to 0 because the passed segments were just
            // dropped.
            currentTelroVik.position = updatedTelroVik.position
            currentTelroVik.gpsQuality = updatedTelroVik.gpsQuality
            currentTelroVik.segments = segments
            currentTelroVik.indexOfCurrentSegment = 0
            currentWelviVexThatDidNotDisappear.add(currentTelroVik)
        }
    }

    return currentWelviVexThatDidNotDisappear
}

/**
 * Splices newer segments after the last segment already held, matching by numeric id. Example:
 * current ids 3,4,5 and updated ids 4,5,6,7 give 3, 4, then 5 re-interpolated from its start to
 * 6's start with 6's delay, then 6, 7. With no current segments the updated list is used, and with
 * no updated id above 5 the current list is kept.
 */
private fun updateTelroVikSegments(
    getInterpolatedCoordinates: (start: Coordinate, end: Coordinate) -> List<Coordinate>,
    currentTelroVikSegments: List<TelroVikSegment>,
    updatedTelroVikSegments: List<TelroVikSegment>,
): List<TelroVikSegment> {
    val currentSegment = currentTelroVikSegments.lastOrNull()
    val nextSegment = updatedTelroVikSegments.firstOrNull { it.id > (currentSegment?.id ?: -1) }

    return if (currentSegment == null) {
        updatedTelroVikSegments
    } else if (nextSegment == null) {
        currentTelroVikSegments
    } else {
        val nextSegmentWithUpdatedInterpolatedCoordinates = currentSegment.copy(
            interpolatedCoordinates = getInterpolatedCoordinates(
                currentSegment.startCoordinate,
                nextSegment.startCoordinate,
            ),
            delayInMillisPerMeter = nextSegment.delayInMillisPerMeter,
        )

        // Removes the last segment, and any other with its id, so that its re-interpolated copy
        // takes its place.
        val newTelroVikSegments = currentTelroVikSegments
            .filter { it.id != currentSegment.id }

        newTelroVikSegments + nextSegmentWithUpdatedInterpolatedCoordinates + updatedTelroVikSegments.subList(
            updatedTelroVikSegments.indexOf(nextSegment),
            updatedTelroVikSegments.size
        )
    }
}
