/*
 * Maps the network POI to the domain FlightPOI: a null id gives Basic with the name only,
 * otherwise Detailed with defaults for absent fields.
 */
package app.meep.data.sourcesImpl.remote.models.airport

import app.meep.domain.models.airport.FlightPOI
import app.meep.domain.models.coordinate.Coordinate

fun NetworkFlightPOI.toFlightPOI(): FlightPOI {
    return when (id) {
        // Names of one character or fewer become "-", so "A" becomes "-". In Detailed, y is the
        // latitude and x the longitude.
        null -> FlightPOI.Basic(if (name.length > 1) name else "-")
        else -> FlightPOI.Detailed(
            name = if (name.length > 1) name else "-",
            id = id,
            code = code ?: "",
            coordinate = Coordinate(lat = y ?: 0.0, lon = x ?: 0.0),
            address = address ?: "",
            level = z ?: 0,
            realTimeData = realTimeData ?: false,
            companyZoneId = companyZoneId ?: "",
        )
    }
}
