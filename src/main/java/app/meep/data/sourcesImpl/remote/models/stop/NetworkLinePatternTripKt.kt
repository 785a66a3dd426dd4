/*
 * Copies a network trip's id and serviceId unchanged into the domain LinePatternTrip.
 */
package app.meep.data.sourcesImpl.remote.models.stop

import app.meep.domain.models.stop.LinePatternTrip

internal fun NetworkLinePatternTrip.toLinePatternTrip() = LinePatternTrip(
    id = id,
    serviceId = serviceId
)
