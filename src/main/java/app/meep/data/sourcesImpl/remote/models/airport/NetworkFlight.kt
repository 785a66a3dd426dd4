/*
 * Holds one flight as exchanged in JSON: airline and flight codes, departure and arrival airports,
 * departure dates, state, terminal, and optional lists of NetworkFlightPOI entries.
 */
package app.meep.data.sourcesImpl.remote.models.airport

import java.time.OffsetDateTime
import com.squareup.moshi.JsonClass

/**
 * The non-nullable properties must be present and non-null in the JSON, and
 * NetworkFlightJsonAdapter enforces this.
 */
@JsonClass(generateAdapter = true)
data class NetworkFlight(
    val id: String?,
    val iatCompany: String,
    val flightNumber: String,
    val iatAirportFrom: String,
    val initialDateFrom: OffsetDateTime?,
    val estimatedDateFrom: OffsetDateTime,
    val iatAirportTo: String,
    val airportToName: String,
    val flightState: String,
    val terminalFrom: String,
    val onboardingGates: List<NetworkFlightPOI?>?,
    val checkInBags: List<NetworkFlightPOI?>?,
    val endPoi: NetworkFlightPOI?,
    val desCiaSalidaSipad: String?,
    val ciaFromName: String?
)
