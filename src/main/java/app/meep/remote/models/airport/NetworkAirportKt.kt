@file:JvmName("NetworkAirportKt")

package app.meep.remote.models.airport

import app.meep.domain.models.airport.Airport
import app.meep.domain.models.airport.AirportId
import text.TextConverter

/**
 * Maps DTO Airport to domain model
 */
fun NetworkAirport.toAirport() = Airport(
    AirportId(cd),
    TextConverter.convert(ds),
    TextConverter.convert(ds_reg),
    TextConverter.convert(ds_pais),
    null
)
