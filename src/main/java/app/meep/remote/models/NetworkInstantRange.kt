/*
 * Holds a window between two instants; toInstantRange copies both bounds, unchanged, into
 * InstantRange.
 */
package app.meep.remote.models

import app.meep.domain.models.time.InstantRange
import java.time.Instant

data class NetworkInstantRange(
    val minTime: Instant,
    val maxTime: Instant
)

fun NetworkInstantRange.toInstantRange(): InstantRange {
    return InstantRange(minTime, maxTime)
}
