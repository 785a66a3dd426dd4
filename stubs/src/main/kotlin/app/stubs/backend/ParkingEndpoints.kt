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
 * its reserve is not in progress, 400 with neither a photo nor a reason; else the reserve and its legs are FINISHED.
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
    if (photo.isNullOrBlank() && reason.isNullOrBlank()) return LocalBackend.Answer(400, mapOf("message" to "A parking photo or the reason for none is required"))
    val now = OffsetDateTime.now().toString()
    reserve["state"] = "FINISHED"
    reserve["endDate"] = now
    reserve["reserveLegs"] = (reserve["reserveLegs"] as List<Map<String, Any?>>).map { it + mapOf("state" to "FINISHED", "endDate" to now) }
    reserve["parking"] = mapOf("photo" to photo, "skipReason" to reason, "place" to request.fields["place"],
        "lat" to request.fields["latitude"], "lon" to request.fields["longitude"])
    return LocalBackend.Answer(200)
}
