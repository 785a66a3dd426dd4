/*
 * Converts the network flight model into the domain Flight. Nullable lists and the end POI go
 * through toFlightPOI, and the raw state code is turned into a FlightState by toFlightState.
 */
package app.meep.data.sourcesImpl.remote.models.airport

import app.meep.domain.models.airport.Flight
import app.meep.domain.models.airport.FlightId
import app.meep.domain.models.airport.FlightPOI
import app.meep.domain.models.airport.FlightState
import util.text.titleCaseWords

/**
 * companyName tries desCiaSalidaSipad, then ciaFromName, then "". A null POI list becomes an empty
 * list, and null entries are dropped. endPoi is kept only when it maps to Detailed (non-null id);
 * a Basic result becomes null.
 */
fun NetworkFlight.toFlight(): Flight {
    return Flight(
        id = id?.let { FlightId(id) },
        iatCompany = iatCompany,
        companyName = desCiaSalidaSipad ?: ciaFromName ?: "",
        flightNumber = flightNumber,
        iatAirportFrom = iatAirportFrom,
        initialDateFrom = initialDateFrom,
        estimatedDateFrom = estimatedDateFrom,
        iatAirportTo = iatAirportTo,
        airportToName = airportToName.titleCaseWords(),
        state = flightState.toFlightState(),
        terminalFrom = terminalFrom,
        onboardingGates = onboardingGates?.mapNotNull { it?.toFlightPOI() } ?: emptyList(),
        checkInBags = checkInBags?.mapNotNull { it?.toFlightPOI() } ?: emptyList(),
        endPoi = endPoi?.toFlightPOI() as? FlightPOI.Detailed,
    )
}

/**
 * The match is exact and case-sensitive, so any unlisted code falls to OnTime. For example, "lnd"
 * gives OnTime, not Closed.
 */
fun String.toFlightState(): FlightState {
    return when (this) {
        "CAN" -> FlightState.Cancelled
        "BTR",
        "BOR",
        "CER",
        "FLY",
        "FNL",
        "IBK",
        "LND" -> FlightState.Closed
        "DES" -> FlightState.Deflected
        "EMB" -> FlightState.Boarding
        "RET" -> FlightState.Delayed
        "ULL" -> FlightState.LastCall
        else -> FlightState.OnTime
    }
}
