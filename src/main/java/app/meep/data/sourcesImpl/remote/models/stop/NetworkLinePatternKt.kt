/*
 * Maps a network line pattern to the domain LinePattern, turning a null stop list into an empty
 * one and converting the polyline through the given MeepPolyUtil.
 */
package app.meep.data.sourcesImpl.remote.models.stop

import app.meep.domain.models.stop.LinePattern
import geo.MeepPolyUtil

internal fun NetworkLinePattern.toLinePattern(polyUtil: MeepPolyUtil) = LinePattern(
    patternId = id,
    shortName = shortName,
    longName = longName,
    stops = stops?.map { it.toStop() }.orEmpty(),
    polyline = polyline?.toPolyline(polyUtil),
    trips = trips.map { it.toLinePatternTrip() }
)
