/*
 * Holds read-only metadata for a router: its center, bounds and polyline, time zone, transit
 * modes, service window and bike or park-and-ride flags.
 */
package app.meep.domain.models

import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.geometry.CoordinateBounds

/**
 * As a data class, equality and copy cover all thirteen properties, and build and service times
 * stay raw strings for callers to parse.
 */
data class RouterInfo(
    val id: String,
    val routerId: String,
    val buildTime: String,
    val center: Coordinate,
    val hasBikePark: Boolean,
    val hasBikeSharing: Boolean,
    val hasParkRide: Boolean,
    val bounds: CoordinateBounds,
    val polyline: String,
    val timeZoneId: String,
    val transitModes: List<String>,
    val transitServiceEnds: String,
    val transitServiceStarts: String
)
