/*
 * Maps a network pattern to the domain LinePattern. A null stops list becomes an empty list,
 * PolyUtil decodes the polyline, and desc and routeId are dropped.
 */
@file:JvmName("NetworkLinePatternKt")

package app.meep.remote.models.stop

import util.PolyUtil
import app.meep.domain.models.stop.LinePattern

fun NetworkLinePattern.toLinePattern(polyUtil: PolyUtil): LinePattern =
    LinePattern(
        id = id,
        shortName = shortName,
        longName = longName,
        stops = stops?.map { it.toDomain() }.orEmpty(),
        polyline = polyline?.toPolyline(polyUtil),
        trips = trips.map { it.toLinePatternTrip() },
    )
