/*
 * Describes the realtime vehicle-positions response, converts its network vehicles into TelroVik
 * domain objects and merges each new poll into the vehicles already held. toWelviVex builds
 * segments whose interpolated coordinates run from one segment start to the next; for the last
 * segment they run to the vehicle's reported position. The caller supplies the interpolation.
 * updateWelviVex uses the private updateTelroVikSegments to append newly reported segments after
 * the current one, then spreads REFRESH_INTERVAL_IN_MILLIS over the remaining coordinates.
 * Existing TelroVik objects are changed in place, not copied.
 */
package app.meep.data.sourcesImpl.remote.models.realtime

import com.squareup.moshi.JsonClass
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.image.HexColor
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
  val etag : String
)

/**
 * Spread evenly over a vehicle's remaining interpolated coordinates: 50 coordinates give 5000 / 50
 * = 100 ms each, and integer division truncates, so 3 give 1666.
 */
private const val REFRESH_INTERVAL_IN_MILLIS = 5_000L

/**
 * Matches are exact and case-sensitive; any other text, such as "high", maps to UNKNOWN.
 */
private fun String.toGpsQuality() = when (this) {
    "HIGH" -> TelroVikGpsQuality.HIGH
    "MEDIUM" -> TelroVikGpsQuality.MEDIUM
    "LOW" -> TelroVikGpsQuality.LOW
    else -> TelroVikGpsQuality.UNKNOWN
}

/**
 * Vehicles with null segments get an empty segment list, and every delayInMillisPerMeter starts at
 * 0 until updateWelviVex merges a later poll.
 */
fun List<NetworkTelroVik>.toWelviVex(
    getInterpolatedCoordinates: (Coordinate, Coordinate) -> List<Coordinate>
) = map {
    val currentBusPosition = Coordinate(it.position.latitude, it.position.longitude)
    val telroVikSegments =
        it.segments?.mapIndexed { index, segment ->
            val segmentStartCoordinate = Coordinate(segment.s.y, segment.s.x)
            TelroVikSegment(
                id = segment.i,
                startCoordinate = segmentStartCoordinate,
                interpolatedCoordinates =
                    if (index == it.segments.lastIndex) {
                        // The last segment ends where the vehicle is now, not at a next segment
                        // start.
                        getInterpolatedCoordinates(segmentStartCoordinate, currentBusPosition)
                    } else {
                        getInterpolatedCoordinates(
                            segmentStartCoordinate,
                            Coordinate(
                                it.segments[index + 1].s.y,
                                it.segments[index + 1].s.x
                            )
                        )
                    },
                length = segment.len,
                bearing = segment.b,
                delayInMillisPerMeter = 0L
            )
        } ?: emptyList()
    // A new vehicle is placed at the end of its path. indexOfCurrentSegment is the last segment
    // index, or -1 with no segments. The interpolated index is the last coordinate index of that
    // segment, and falls back to 0 when there is no segment. Missing route colors fall back to
    // FFFFFF and 000000.
    TelroVik(
        trip = TelroVikTrip(
            tripId = it.trip.tripId?.let { TelroVikTripId(it) },
            routeId = it.trip.routeId?.let { RouteId(it) },
            name = it.trip.routeShortName,
            color = HexColor(it.trip.routeColor ?: "FFFFFF"),
            textColor = HexColor(it.trip.routeTextColor ?: "000000")
        ),
        info = TelroVikInfo(
            id = TelroVikId(it.vehicle.id),
            label = it.vehicle.label,
            licensePlate = it.vehicle.licensePlate,
        ),
        position = TelroVikPosition(
            coordinate = currentBusPosition,
            bearing = it.position.bearing
        ),
        segments = telroVikSegments,
        indexOfCurrentSegment = telroVikSegments.lastIndex,
        indexOfCurrentInterpolatedSegment = telroVikSegments.lastOrNull()?.interpolatedCoordinates?.lastIndex
            ?: 0,
        gpsQuality = it.gpsQuality.toGpsQuality()
    )
}

/**
 * Returns the merged segments and whether the caller may keep the vehicle's progress. Example:
 * current ids [3, 4, 5] and updated [4, 5, 6, 7] give current segment 5 and newer segment 6; 5 is
 * re-interpolated up to 6's start, giving [3, 4, 5', 6, 7] and true. Updated [4, 5] has nothing
 * newer, so the current list comes back with true. With no current segments, the updated list
 * comes back with false.
 */
private fun updateTelroVikSegments(
    getInterpolatedCoordinates: (Coordinate, Coordinate) -> List<Coordinate>,
    currentTelroVikSegments: List<TelroVikSegment>,
    updatedTelroVikSegments: List<TelroVikSegment>
): Pair<List<TelroVikSegment>, Boolean> {
    val currentSegment = currentTelroVikSegments.lastOrNull()
    val currentSegmentInUpdatedSegments =
        updatedTelroVikSegments.firstOrNull { it.id > (currentSegment?.id ?: -1) }
    return when {
        currentSegment == null -> {
            updatedTelroVikSegments to false
        }

        currentSegmentInUpdatedSegments == null -> {
            // No segment newer than the current one
            currentTelroVikSegments to true
        }

        else -> {
            // The current segment now ends at the next reported segment start instead of the old
            // vehicle position, and takes that segment's delay.
            val updatedCurrentSegment =
                currentSegment.copy(
                    interpolatedCoordinates =
                        getInterpolatedCoordinates(
                            currentSegment.startCoordinate,
                            currentSegmentInUpdatedSegments.startCoordinate
                        ),
                    delayInMillisPerMeter =
                        currentSegmentInUpdatedSegments.delayInMillisPerMeter
                )
            // The current segment is the last one, so filtering it out by id and appending the
            // copy keeps the earlier segments in order. Every updated segment from the first newer
            // one onward follows.
            currentTelroVikSegments
                .filter { it.id != currentSegment.id }
                .plus(updatedCurrentSegment)
                .plus(
                    updatedTelroVikSegments
                        .subList(
                            updatedTelroVikSegments.indexOf(currentSegmentInUpdatedSegments),
                            updatedTelroVikSegments.size
                        )
                ) to
                    true
        }
    }
}

/**
 * Merges the incoming buses into the current ones: buses missing from the update are dropped,
 * new buses are added and existing buses get the new position, GPS quality and segments.
 * The refresh interval is spread over all the interpolated coordinates of the remaining segments
 * to get the delay of each segment.
 */
fun updateWelviVex(
    getInterpolatedCoordinates:
        (Coordinate, Coordinate) -> List<Coordinate>,
    currentWelviVex: List<TelroVik>,
    updatedWelviVex: List<TelroVik>
): List<TelroVik> {
    val updatedTelroVikIds = updatedWelviVex.map { it.info.id }
    return currentWelviVex.filter { it.info.id in updatedTelroVikIds }
        .toMutableList() // remove bus that are gone in the update
        .apply {
            // The result ends up in update order: kept vehicles are removed and re-added when
            // their turn comes, and new ones are appended in the same pass.
            for (incomingTelroVik in updatedWelviVex) {
                // Searches the original list, not the one being built, so the match is the same
                // object the mutable list holds and remove finds it.
                val existingTelroVik =
                    currentWelviVex.firstOrNull { it.info.id == incomingTelroVik.info.id }
                if (existingTelroVik == null) {
                    add(incomingTelroVik)
                } else {
                    remove(existingTelroVik)
                    val (updatedTelroVikSegments, hasUpdatedSegments) =
                        updateTelroVikSegments(
                            getInterpolatedCoordinates,
                            existingTelroVik.segments,
                            incomingTelroVik.segments
                        )
                    // Drop the segments the bus has already passed
                    val remainingSegments =
                        if (hasUpdatedSegments) {
                            // With updateTelroVikSegments returning true, the list starts with
                            // the old segments, so cutting at the old current index keeps the
                            // current segment and what follows.
                            updatedTelroVikSegments.subList(
                                existingTelroVik.indexOfCurrentSegment,
                                updatedTelroVikSegments.size
                            )
                        } else {
                            // false comes back only when the vehicle had no segments, so the
                            // incoming list is used whole.
                            updatedTelroVikSegments
                        }
                    // Every remaining segment gets the same delay: 5000 ms divided by the total
                    // count of interpolated coordinates across all of them, so 12 and 13
                    // coordinates give 5000 / 25 = 200.
                    val segmentsWithDelay = remainingSegments.map {
                        it.copy(
                            delayInMillisPerMeter = if (remainingSegments.isEmpty()) 0 else {
                                val totalCoordinates =
                                    remainingSegments.sumOf { it.interpolatedCoordinates.size }
                                (REFRESH_INTERVAL_IN_MILLIS / totalCoordinates)
                            }
                        )
                    }
                    // These writes change the object that currentWelviVex also holds, so the
                    // caller's previous list sees the new values too.
                    existingTelroVik.position = incomingTelroVik.position
                    existingTelroVik.gpsQuality = incomingTelroVik.gpsQuality
                    existingTelroVik.segments = segmentsWithDelay
                    existingTelroVik.indexOfCurrentSegment = 0 // reset segment index
                    // After a merge the vehicle keeps its place inside the current segment; when
                    // incoming segments replace an empty list, it starts at their first
                    // coordinate.
                    existingTelroVik.indexOfCurrentInterpolatedSegment =
                        if (hasUpdatedSegments) existingTelroVik.indexOfCurrentInterpolatedSegment else 0
                    add(existingTelroVik)
                }
            }
        }
}
