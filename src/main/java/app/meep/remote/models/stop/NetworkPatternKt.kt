/*
 * Turns a parsed pattern into the domain Pattern by position, wrapping routeId in a RouteId.
 */
package app.meep.remote.models.stop

import app.meep.domain.models.stop.Pattern
import app.meep.domain.models.transit.RouteId

/**
 * A null shortName is replaced by an empty string, and the last Pattern argument is always null.
 */
fun NetworkPattern.toPattern(): Pattern =
    Pattern(
        id,
        desc,
        RouteId(routeId),
        shortName ?: "",
        longName,
        origin,
        destination,
        null,
    )
