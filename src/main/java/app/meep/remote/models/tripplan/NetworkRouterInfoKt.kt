/*
 * Converts a network router description into the domain RouterInfo, regrouping the flat center and
 * corner latitudes and longitudes into Coordinate and CoordinateBounds values, and using an empty
 * polyline when none is sent.
 */
package app.meep.remote.models.tripplan

import app.meep.domain.models.RouterInfo
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.geometry.CoordinateBounds
import java.util.UUID

/**
 * A missing id becomes a fresh random UUID on each call, so two conversions of the same object get
 * different ids.
 */
fun NetworkRouterInfo.toRouterInfo() = RouterInfo(
    id = id ?: UUID.randomUUID().toString(),
    routerId = routerId,
    buildTime = buildTime,
    center = Coordinate(centerLatitude, centerLongitude),
    hasBikePark = hasBikePark,
    hasBikeSharing = hasBikeSharing,
    hasParkRide = hasParkRide,
    bounds = CoordinateBounds(
        northeast = Coordinate(upperRightLatitude, upperRightLongitude),
        southwest = Coordinate(lowerLeftLatitude, lowerLeftLongitude)
    ),
    polyline = polyline ?: "",
    timeZoneId = timeZoneId,
    transitModes = transitModes,
    transitServiceEnds = transitServiceEnds,
    transitServiceStarts = transitServiceStarts
)
