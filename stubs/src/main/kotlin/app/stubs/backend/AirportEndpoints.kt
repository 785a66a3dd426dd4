package app.stubs.backend

/*
 * The airport's part of the local back end (stand-in for the app's back end): the flights that leave from an airport
 * company zone (seed `flights`, each with its departure time of day), answered for their next departure, and the airports
 * they fly to (seed `airports`).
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
    return LocalBackend.Answer(200, flightAnswer(flight, nextDeparture(flight)))
}

private fun nextDeparture(flight: Map<String, Any?>): OffsetDateTime {
    val now = OffsetDateTime.now()
    val today = now.with(LocalTime.parse(flight["departs"] as String))
    return if (today.isAfter(now)) today else today.plusDays(1)
}

private fun flightAnswer(flight: Map<String, Any?>, departure: OffsetDateTime) = flight - "companyZoneId" - "departs" + mapOf(
    "initialDateFrom" to departure.toString(), "estimatedDateFrom" to departure.toString(),
)

@Suppress("UNCHECKED_CAST")
private fun LocalBackend.zoneFlights(companyZoneId: String) =
    (seed["flights"] as List<Map<String, Any?>>?).orEmpty().filter { it["companyZoneId"] == companyZoneId }

/**
 * GET tripmanager/api/v1/airport/{companyZoneId}/comunications: the airports that the company zone's flights fly to (seed
 * `airports`, as `cd` code, `ds` name, `ds_reg` region, `ds_pais` country); none for a zone without flights.
 */
@Suppress("UNCHECKED_CAST")
internal fun LocalBackend.airportDestinations(companyZoneId: String): LocalBackend.Answer {
    val codes = zoneFlights(companyZoneId).map { it["iatAirportTo"] }.toSet()
    return LocalBackend.Answer(200, (seed["airports"] as List<Map<String, Any?>>?).orEmpty().filter { it["cd"] in codes })
}

/**
 * GET tripmanager/api/v1/airport/{companyZoneId}/flights?iatAirportToCode=&startDate=&endDate=: the company zone's flights to
 * that airport whose next departure falls between the two dates (either may be left out), earliest first.
 */
internal fun LocalBackend.airportFlights(companyZoneId: String, query: Map<String, String>): LocalBackend.Answer {
    fun date(name: String) = query[name]?.replace(' ', '+')?.let { runCatching { OffsetDateTime.parse(it) }.getOrNull() }
    val (from, until) = date("startDate") to date("endDate")
    return LocalBackend.Answer(200, zoneFlights(companyZoneId)
        .filter { it["iatAirportTo"] == query["iatAirportToCode"] }
        .map { it to nextDeparture(it) }
        .filter { (_, at) -> (from == null || !at.isBefore(from)) && (until == null || !at.isAfter(until)) }
        .sortedBy { it.second }
        .map { (flight, at) -> flightAnswer(flight, at) })
}
