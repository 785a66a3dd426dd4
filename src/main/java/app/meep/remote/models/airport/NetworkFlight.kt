package app.meep.remote.models.airport

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * DTO For Flight received from Backend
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
    val onboardingGates: List<NetworkFlightPOI>?,
    val checkInBags: List<NetworkFlightPOI>?,
    val endPoi: NetworkFlightPOI?,
    val desCiaSalidaSipad: String?,
    val ciaFromName: String?
)
