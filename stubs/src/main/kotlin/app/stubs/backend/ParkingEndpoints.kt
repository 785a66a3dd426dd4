package app.stubs.backend

import java.time.OffsetDateTime

/*
 * The end of a ride with the photo of the parked vehicle in the local back end (stand-in for the app's back end,
 * remote.api.TripManagerApi.endTrip): the user's reserve that holds the leg reserve ends, keeping the photo or the reason
 * given for none, and the place or position sent.
 */

/**
 * POST tripmanager/api/v1/trip-management/trip/end/{companyZoneLegReserveToken} with `encodedParkingPhotoFile` or
 * `parkingPhotoSkipReason` (and `latitude`/`longitude` or `place`): 404 for a leg reserve the user hasn't got, 409 when
 * its reserve is not in progress, 400 with neither a photo nor a reason in a zone whose features ask for one; else the reserve and its legs are FINISHED.
 */
@Suppress("UNCHECKED_CAST")
internal fun LocalBackend.endTrip(request: LocalBackend.Request, user: MutableMap<String, Any?>, legToken: String): LocalBackend.Answer {
    val reserve = reservesOf(user).firstOrNull { r ->
        (r["reserveLegs"] as? List<Map<String, Any?>>).orEmpty().any { leg ->
            (leg["companyZoneLegReserves"] as? List<Map<String, Any?>>).orEmpty().any { it["token"] == legToken }
        }
    } ?: return LocalBackend.Answer(404, mapOf("message" to "No leg reserve $legToken"))
    if (reserve["state"] != "IN_PROGRESS") return LocalBackend.Answer(409, mapOf("message" to "The trip is ${reserve["state"]}"))
    val photo = request.fields["encodedParkingPhotoFile"] as? String
    val reason = request.fields["parkingPhotoSkipReason"] as? String
    // A photo (or the reason for none) is required where the leg's company zone has the feature that asks for it.
    val zoneId = (reserve["reserveLegs"] as List<Map<String, Any?>>).flatMap { (it["companyZoneLegReserves"] as? List<Map<String, Any?>>).orEmpty() }
        .firstOrNull { it["token"] == legToken }?.get("companyZoneId")
    val photoRequired = (seed["companyZones"] as List<Map<String, Any?>>).any {
        it["id"] == zoneId && "MANDATORY_PARKING_PHOTO_OR_SKIP_PARKING_PHOTO_REASON" in (it["featureEnum"] as? List<*>).orEmpty()
    }
    if (photoRequired && photo.isNullOrBlank() && reason.isNullOrBlank()) return LocalBackend.Answer(400, mapOf("message" to "A parking photo or the reason for none is required"))
    val now = OffsetDateTime.now().toString()
    reserve["state"] = "FINISHED"
    reserve["endDate"] = now
    reserve["reserveLegs"] = (reserve["reserveLegs"] as List<Map<String, Any?>>).map { it + mapOf("state" to "FINISHED", "endDate" to now) }
    reserve["parking"] = mapOf("photo" to photo, "skipReason" to reason, "place" to request.fields["place"],
        "lat" to request.fields["latitude"], "lon" to request.fields["longitude"])
    return LocalBackend.Answer(200)
}

/**
 * `GET tripplan/api/v1/routers/{zone}/resources/{companyZoneId}/{resourceId}` for a parking (seed `parkings`: id,
 * companyZoneId, name, lat, lon, capacity, occupied, alwaysOpen, service flags and prices, schedules by day): its free
 * spaces (capacity less occupied), open now by today's schedule in Madrid's time (or always), its services and schedules;
 * 404 in another company zone; null when no parking has that id.
 */
@Suppress("UNCHECKED_CAST")
internal fun LocalBackend.parkingResource(zone: String, companyZoneId: String, resourceId: String): LocalBackend.Answer? {
    val parking = (seed["parkings"] as List<Map<String, Any?>>?)?.firstOrNull { it["id"] == resourceId } ?: return null
    val inZone = (seed["companyZones"] as List<Map<String, Any?>>).any { it["id"] == companyZoneId && it["zone"] == zone }
    if (parking["companyZoneId"] != companyZoneId || !inZone) return LocalBackend.Answer(404, mapOf("message" to "No resource $resourceId in $companyZoneId"))
    return LocalBackend.Answer(200, parkingAsResource(parking))
}

/** A seed parking as a resource (the parking sheet's and the map area's): free spaces, open now, services, schedules. */
@Suppress("UNCHECKED_CAST")
internal fun parkingAsResource(parking: Map<String, Any?>): Map<String, Any?> {
    val schedules = parking["schedules"] as List<Map<String, Any?>>? ?: emptyList()
    val now = java.time.ZonedDateTime.now(java.time.ZoneId.of("Europe/Madrid"))
    val today = schedules.firstOrNull { it["day"] == now.dayOfWeek.name.take(3).lowercase() }
    val time = now.toLocalTime().toString().take(5)
    val open = parking["alwaysOpen"] == true || (today != null && today["open"] == true &&
        time >= today["openingHour"] as String && time < today["closingHour"] as String)
    val service = (parking["service"] as Map<String, Any?>? ?: emptyMap()) + mapOf("alwaysOpen" to (parking["alwaysOpen"] == true), "open" to open)
    return mapOf("id" to parking["id"], "name" to parking["name"], "companyZoneId" to parking["companyZoneId"],
        "resourceType" to "PARKING", "x" to parking["lon"], "y" to parking["lat"], "parkingService" to service, "schedules" to schedules,
        "spacesAvailable" to ((parking["capacity"] as Number).toInt() - (parking["occupied"] as Number).toInt()))
}
