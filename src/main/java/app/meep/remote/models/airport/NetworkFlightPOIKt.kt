/*
 * Converts a decoded NetworkFlightPOI into a domain FlightPOI, choosing the detailed form only
 * when an id is present.
 */
package app.meep.remote.models.airport

import app.meep.domain.models.airport.FlightPOI
import app.meep.domain.models.coordinate.Coordinate

fun NetworkFlightPOI.toFlightPOI(): FlightPOI =
    if (id == null) {
        // Names shorter than two characters become "-". For example, "A" and "" both give "-",
        // while "T1" is kept.
        FlightPOI.Basic(name = name.takeIf { it.length > 1 } ?: "-")
    } else {
        FlightPOI.Detailed(
            name = name.takeIf { it.length > 1 } ?: "-",
            id = id,
            code = code.orEmpty(),
            coordinate =
                Coordinate(
                    latitude = y ?: 0.0,
                    longitude = x ?: 0.0,
                ),
            zMap = z ?: 0,
            address = address.orEmpty(),
            realTimeData = realTimeData ?: false,
            companyZoneId = companyZoneId.orEmpty(),
        )
    }
