/*
 * Describes an airport by code, name, region and country.
 */
package app.meep.domain.models.airport

data class Airport(
    val airportId: AirportId,
    val name: String,
    val region: String,
    val country: String
) {
    /**
     * Built once at construction; AirportId prints its raw code, so Madrid gives Madrid (MAD).
     */
    val longName: String = "$name (${airportId})"
}

val fakeAirport = Airport(airportId = AirportId("MAD"), name = "Madrid", "", "España")
