/*
 * Maps a network pattern to the domain Pattern. It wraps routeId in RouteId and turns a null
 * shortName into an empty string.
 */
package app.meep.data.sourcesImpl.remote.models.stop

import app.meep.domain.models.stop.Pattern
import app.meep.domain.models.transit.RouteId

fun NetworkPattern.toPattern() = Pattern(
    id = id,
    desc = desc,
    routeId = RouteId(routeId),
    shortName = shortName.orEmpty(),
    longName = longName,
    origin = origin,
    destination = destination,
)
