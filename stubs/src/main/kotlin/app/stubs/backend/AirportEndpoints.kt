package app.stubs.backend

/*
 * The airport's part of the local back end (stand-in for the app's back end): the flights that leave from an airport
 * company zone (seed `flights`, each with its departure time of day), answered for their next departure.
 */

import java.time.LocalTime
import java.time.OffsetDateTime

/**
 * GET tripmanager/api/v1/airport/{companyZoneId}/flights/{flightNumberReference}: the company zone's flight whose airline code
 * and number make the reference (e.g. `IB3166`, any case, spaces ignored), leaving at its next departure time; 404 for another.
 */
@Suppress("UNCHECKED_CAST")
internal fun LocalBackend.flight(companyZoneId: String, reference: String): LocalBackend.Answer {
    val wanted = reference.replace(" ", "").uppercase()
    val flight = (seed["flights"] as List<Map<String, Any?>>?).orEmpty()
        .firstOrNull { it["companyZoneId"] == companyZoneId && "${it["iatCompany"]}${it["flightNumber"]}".uppercase() == wanted }
        ?: return LocalBackend.Answer(404, mapOf("timestamp" to System.currentTimeMillis(),
            "errors" to listOf(mapOf("id" to "FLIGHT_NOT_FOUND", "message" to "No flight $reference", "level" to "ERROR"))))
    val now = OffsetDateTime.now()
    val today = now.with(LocalTime.parse(flight["departs"] as String))
    val departure = if (today.isAfter(now)) today else today.plusDays(1)
    return LocalBackend.Answer(200, flight - "companyZoneId" - "departs" + mapOf(
        "initialDateFrom" to departure.toString(), "estimatedDateFrom" to departure.toString(),
    ))
}
