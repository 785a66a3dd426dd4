/*
 * Turns a stop into a Place and provides a placeholder stop with no identifiers.
 */
package app.meep.domain.models.resource

import app.meep.domain.models.Place
import app.meep.domain.models.coordinate.Coordinate

/**
 * A null stop name becomes an empty primary address.
 */
fun StopResource.toPlace(): Place =
    Place (
        primaryAddress = this.name.orEmpty(),
        coordinate = Coordinate(lat, lon),
    )

val fakeStopResource = StopResource(
    id = null,
    companyZoneId = null,
    name = null,
    city= null,
    code = null,
    lat = 0.0,
    lon = 0.0
)
