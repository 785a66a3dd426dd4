package app.stubs.backend

/*
 * The airport shuttle's part of the local back end (stand-in for the app's back end): a company zone's passenger types
 * (seed `shuttlePassengers`) and its pick-up and drop-off stops (seed `shuttleStops`, each pick-up naming the stops it
 * drops off at). The trip itself is planned and paid through the booking endpoints (planAndReserve, confirmReserve).
 */

/** GET fares/api/v1/passengers/{companyZoneId}: the passenger types that the company zone sells for; 404 when it has none. */
@Suppress("UNCHECKED_CAST")
internal fun LocalBackend.shuttlePassengers(companyZoneId: String): LocalBackend.Answer {
    val passengers = (seed["shuttlePassengers"] as List<Map<String, Any?>>?).orEmpty().filter { it["companyZoneId"] == companyZoneId }
    if (passengers.isEmpty()) return LocalBackend.Answer(404, mapOf("message" to "No passengers for company zone $companyZoneId"))
    return LocalBackend.Answer(200, passengers.map { it - "companyZoneId" })
}

/**
 * GET tripmanager/api/v1/trip-management/{zoneName}/pickupLocations/{companyZoneId} and .../dropoffLocations/{companyZoneId}
 * ?idPickupResource=: the company zone's pick-up stops, or the stops that the given pick-up drops off at (404 for an
 * unknown pick-up), as resources (`x` longitude, `y` latitude).
 */
@Suppress("UNCHECKED_CAST")
internal fun LocalBackend.shuttleStops(companyZoneId: String, pickupId: String?): LocalBackend.Answer {
    val stops = (seed["shuttleStops"] as List<Map<String, Any?>>?).orEmpty().filter { it["companyZoneId"] == companyZoneId }
    val answer = if (pickupId == null) stops.filter { (it["dropoffs"] as List<String>?).orEmpty().isNotEmpty() } else {
        val pickup = stops.firstOrNull { it["id"] == pickupId } ?: return LocalBackend.Answer(404, mapOf("message" to "No pick-up $pickupId"))
        val dropoffs = pickup["dropoffs"] as List<String>
        stops.filter { it["id"] in dropoffs }
    }
    return LocalBackend.Answer(200, answer.map {
        mapOf("id" to it["id"], "companyZoneId" to companyZoneId, "name" to it["name"], "city" to it["city"], "code" to it["code"], "x" to it["lon"], "y" to it["lat"])
    })
}
