/*
 * Copies a parsed trip's id and service id unchanged into the domain LinePatternTrip.
 */
package app.meep.remote.models.stop

import app.meep.domain.models.stop.LinePatternTrip

fun NetworkLinePatternTrip.toLinePatternTrip(): LinePatternTrip =
    LinePatternTrip(
        id = id,
        serviceId = serviceId
    )
