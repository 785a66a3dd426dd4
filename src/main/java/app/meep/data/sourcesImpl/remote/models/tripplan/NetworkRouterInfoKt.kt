/*
 * Converts a network router-info model into the domain RouterInfo. A null id is replaced by a
 * random UUID string, and a null polyline by an empty string.
 */
package app.meep.data.sourcesImpl.remote.models.tripplan

import app.meep.domain.models.RouterInfo
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.geometry.CoordinateBounds
import java.util.UUID

/**
 * Bounds are passed upper-right corner first, then lower-left. A null id yields a different value
 * on each call, so mapping the same response twice gives different ids.
 */
fun NetworkRouterInfo.toRouterInfo(): RouterInfo = RouterInfo(
    id ?: UUID.randomUUID().toString(),
    routerId,
    buildTime,
    Coordinate(centerLatitude, centerLongitude),
    hasBikePark,
    hasBikeSharing,
    hasParkRide,
    CoordinateBounds(
        Coordinate(upperRightLatitude, upperRightLongitude),
        Coordinate(lowerLeftLatitude, lowerLeftLongitude)
    ),
    polyline.orEmpty(),
    timeZoneId,
    transitModes,
    transitServiceEnds,
    transitServiceStarts
)
