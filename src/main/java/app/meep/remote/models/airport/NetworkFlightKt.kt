/*
 * Maps a decoded NetworkFlight into the domain Flight, filling defaults for optional parts, and
 * turns flight state codes into FlightState values.
 */
package app.meep.remote.models.airport

import Z5.NullToEmpty
import app.meep.domain.models.airport.Flight
import app.meep.domain.models.airport.FlightId
import app.meep.domain.models.airport.FlightPOI
import app.meep.domain.models.airport.FlightState

/**
 * airlineName prefers desCiaSalidaSipad, then ciaFromName, then an empty string. POI lists drop
 * null entries and default to empty. lastKnownPosition keeps endPoi only when it maps to
 * FlightPOI.Detailed, so an endPoi with a null id gives null.
 */
fun NetworkFlight.toFlight(): Flight =
    Flight(
        id = id?.let { FlightId(it) },
        iataAirlineCode = iatCompany,
        airlineName = desCiaSalidaSipad ?: ciaFromName.orEmpty(),
        iataFlightCode = flightNumber,
        iataAirportFrom = iatAirportFrom,
        iataAirportTo = iatAirportTo,
        airportToName = NullToEmpty.of(airportToName),
        initialDate = initialDateFrom,
        estimatedDate = estimatedDateFrom,
        flightState = flightState.toFlightState(),
        terminalFrom = terminalFrom,
        onboardingGates = onboardingGates?.mapNotNull { it?.toFlightPOI() } ?: emptyList(),
        checkInBags = checkInBags?.mapNotNull { it?.toFlightPOI() } ?: emptyList(),
        lastKnownPosition = endPoi?.toFlightPOI() as? FlightPOI.Detailed,
    )

/**
 * Matching is exact, so any unlisted code, including a lowercase form such as "con", falls to
 * OnTime, the same result as the first group.
 */
fun String.toFlightState(): FlightState =
    when (this) {
        "CON", "HOR", "HSR", "INF", "NPR", "NPT", "NSH", "OPE", "OPF",
        -> FlightState.OnTime

        "BOR", "BTR", "CER", "FLY", "FNL", "IBK", "LND",
        -> FlightState.Closed

        "CAN" -> FlightState.Cancelled
        "DES" -> FlightState.Deflected
        "EMB" -> FlightState.Boarding
        "ULL" -> FlightState.LastCall
        "RET" -> FlightState.Delayed
        else -> FlightState.OnTime
    }
