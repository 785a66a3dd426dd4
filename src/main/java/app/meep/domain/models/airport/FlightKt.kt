/*
 * Extension helpers for Flight. They pick the most relevant detailed POI in the order onboarding
 * gate, then check-in bag, then end POI, and expose its coordinate and level. Immutable copies
 * change the state, the number or the delay. A preset sample flight is also provided.
 */
package app.meep.domain.models.airport

import app.meep.domain.models.coordinate.Coordinate
import java.time.OffsetDateTime

val fakeFlight: Flight = Flight(
    null,
    "VY",
    "Vueling",
    "1234",
    "BCN",
    OffsetDateTime.now(),
    OffsetDateTime.now(),
    "MAD",
    "MADRID-BARAJAS ADOLFO SUÁREZ",
    FlightState.OnTime,
    "T1",
    listOf(FlightPOI.Basic("B05")),
    listOf(FlightPOI.Basic("B05")),
    null
)

/**
 * Detailed onboarding gate first, then detailed check-in bag, then the end POI.
 */
val Flight.mainInterestPoi: FlightPOI.Detailed?
    get() =
        mainOnboardingGatePoi
            ?: mainCheckInBagPoi
            ?: endPoi

val Flight.mainInterestCoordinate: Coordinate?
    get() = mainInterestPoi?.coordinate

/**
 * Null whenever the priority chain finds no Detailed POI.
 */
val Flight.levelPoi: Int?
    get() = mainInterestPoi?.level

/**
 * Skips Basic entries, so a Detailed entry later in the list can still win.
 */
val Flight.mainCheckInBagPoi: FlightPOI.Detailed?
    get() = checkInBags.filterIsInstance<FlightPOI.Detailed>().firstOrNull()

/**
 * Unlike mainOnboardingGatePoi, this may return a Basic entry.
 */
val Flight.mainOnboardingGate: FlightPOI?
    get() = onboardingGates.firstOrNull()

val Flight.mainOnboardingGatePoi: FlightPOI.Detailed?
    get() =
        onboardingGates
            .filterIsInstance<FlightPOI.Detailed>()
            .firstOrNull()

fun Flight.withState(flightState: FlightState) =
    copy(state = flightState)

fun Flight.withFlightNumber(flightNumber: String) =
    copy(flightNumber = flightNumber)

/**
 * Sets Delayed even if the new time equals the initial time.
 */
fun Flight.withDelay(estimatedDateFrom: OffsetDateTime) =
    copy(estimatedDateFrom = estimatedDateFrom, state = FlightState.Delayed)

/**
 * Both checks are needed: withDelay(initialDateFrom) gives Delayed but false here.
 */
val Flight.hasDelay: Boolean
    get() = initialDateFrom != estimatedDateFrom && state == FlightState.Delayed
