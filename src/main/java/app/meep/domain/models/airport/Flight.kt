/*
 * Describes one flight's carrier, route, schedule, state and gate, check-in and end points, and
 * implements java.io.Serializable.
 */
package app.meep.domain.models.airport

import java.io.Serializable
import java.time.OffsetDateTime

data class Flight(
    val id: FlightId?,
    val iatCompany: String,
    val companyName: String,
    val flightNumber: String,
    val iatAirportFrom: String,
    val initialDateFrom: OffsetDateTime?,
    val estimatedDateFrom: OffsetDateTime,
    val iatAirportTo: String,
    val airportToName: String,
    val state: FlightState,
    val terminalFrom: String,
    val onboardingGates: List<FlightPOI>,
    val checkInBags: List<FlightPOI>,
    val endPoi: FlightPOI.Detailed?
) : Serializable {
    /**
     * Concatenated with no separator when the object is built, so carrier AB with number 123 gives
     * AB123.
     */
    val flightNumberReference: FlightNumberReference = FlightNumberReference("$iatCompany$flightNumber")
}
