package app.stubs.backend

import java.time.OffsetDateTime

/*
 * The trip control of a started ride in the local back end (stand-in for the app's back end, remote.api.TripManagerApi's
 * status, pause, resume, open-helmet and the company zone's functionalities): each answer is computed from the user's reserve
 * that holds the leg reserve (started by trip/start, ended by trip/end in ParkingEndpoints.kt).
 */

@Suppress("UNCHECKED_CAST")
private fun LocalBackend.reserveOfLeg(user: MutableMap<String, Any?>, legToken: String) = reservesOf(user).firstOrNull { r ->
    (r["reserveLegs"] as? List<Map<String, Any?>>).orEmpty().any { leg ->
        (leg["companyZoneLegReserves"] as? List<Map<String, Any?>>).orEmpty().any { it["token"] == legToken }
    }
}

/** The ride's status from its reserve: a started reserve is IN_PROGRESS or PAUSE, an ended one COMPLETED. */
private fun tripStatusOf(reserve: Map<String, Any?>) = when (reserve["state"]) {
    "IN_PROGRESS" -> reserve["tripStatus"] as String? ?: "IN_PROGRESS"
    "FINISHED" -> "COMPLETED"
    "CANCELLED" -> "CANCELLED"
    else -> "ACCEPTED"
}

/**
 * GET tripmanager/api/v1/trip-management/trip/status/{legToken}, POST .../trip/{pause,resume,open-helmet}/{legToken}:
 * 404 for a leg reserve the user hasn't got; pause only an IN_PROGRESS ride, resume only a paused one, the helmet case
 * only while the ride runs (else 409).
 */
internal fun LocalBackend.tripControl(request: LocalBackend.Request, user: MutableMap<String, Any?>, verb: String, legToken: String): LocalBackend.Answer {
    val reserve = reserveOfLeg(user, legToken) ?: return LocalBackend.Answer(404, mapOf("message" to "No leg reserve $legToken"))
    val status = tripStatusOf(reserve)
    fun conflict() = LocalBackend.Answer(409, mapOf("message" to "The trip is $status"))
    return when (verb) {
        "status" -> LocalBackend.Answer(200, mapOf(
            "active" to (status in setOf("IN_PROGRESS", "PAUSE")), "status" to status, "statusMessage" to status,
            "companyZoneId" to (reserve["companyZoneIds"] as List<*>?)?.firstOrNull(), "reserveToken" to reserve["token"],
            "pickupTime" to reserve["startDate"], "dropoffTime" to reserve["endDate"],
            "pickupLat" to reserve["fromPlaceLat"], "pickupLon" to reserve["fromPlaceLon"], "reserve" to reserve,
        ))
        "pause" -> if (status != "IN_PROGRESS") conflict() else {
            reserve["tripStatus"] = "PAUSE"; reserve["pausedAt"] = OffsetDateTime.now().toString(); LocalBackend.Answer(200)
        }
        "resume" -> if (status != "PAUSE") conflict() else { reserve["tripStatus"] = "IN_PROGRESS"; LocalBackend.Answer(200) }
        "open-helmet" -> if (status !in setOf("IN_PROGRESS", "PAUSE")) conflict() else {
            reserve["helmetOpenings"] = (reserve["helmetOpenings"] as Int? ?: 0) + 1; LocalBackend.Answer(200)
        }
        else -> LocalBackend.Answer(404, mapOf("message" to "No trip action $verb"))
    }
}

/**
 * GET tripmanager/api/v1/company-zone/{companyZoneId}/functionalities/{legToken}: what the ride offers now (the app's
 * action names): running, pause and end; paused, resume and end; not started, start and cancel; with the operator's helmet
 * case (`helmetCase` in the seed) also openTripHelmet while it runs; none once it ended.
 */
@Suppress("UNCHECKED_CAST")
internal fun LocalBackend.tripFunctionalities(user: MutableMap<String, Any?>, companyZoneId: String, legToken: String): LocalBackend.Answer {
    val reserve = reserveOfLeg(user, legToken) ?: return LocalBackend.Answer(404, mapOf("message" to "No leg reserve $legToken"))
    val helmet = (seed["companyZones"] as List<Map<String, Any?>>).any { it["id"] == companyZoneId && it["helmetCase"] == true }
    val actions = when (tripStatusOf(reserve)) {
        "IN_PROGRESS" -> listOf("pause", "end")
        "PAUSE" -> listOf("resume", "end")
        "ACCEPTED" -> listOf("start", "cancel")
        else -> emptyList()
    }
    return LocalBackend.Answer(200, actions + listOfNotNull("openTripHelmet".takeIf { helmet && actions.contains("end") }))
}
