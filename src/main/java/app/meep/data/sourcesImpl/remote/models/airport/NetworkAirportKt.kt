/*
 * Converts a network airport into the domain Airport, wrapping cd in an AirportId and passing the
 * other three strings through titleCaseWords.
 */
package app.meep.data.sourcesImpl.remote.models.airport

import app.meep.domain.models.airport.Airport
import app.meep.domain.models.airport.AirportId
import util.text.titleCaseWords

internal fun NetworkAirport.toAirport(): Airport = Airport(
    airportId = AirportId(cd),
    name = this.ds.titleCaseWords(),
    region = this.dsReg.titleCaseWords(),
    country = this.dsPais.titleCaseWords()
)
