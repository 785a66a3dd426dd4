package app.stubs.backend

/*
 * The on-demand trip's cancel in the local back end (stand-in for the app's back end, remote.api.BookingApi.cancelReserve,
 * which the on-demand trip tracking's cancel calls with its leg reserve token).
 */

/**
 * DELETE booking/api/v1/reserve/{token}: the user's reserve with that token, or holding a leg reserve with it, is cancelled
 * (no body); 404 for a reserve the user hasn't got, 409 for one already finished or cancelled.
 */
@Suppress("UNCHECKED_CAST")
internal fun LocalBackend.cancelReserve(user: MutableMap<String, Any?>, token: String): LocalBackend.Answer {
    val reserve = reservesOf(user).firstOrNull { r ->
        r["token"] == token || (r["reserveLegs"] as? List<Map<String, Any?>>).orEmpty().any { leg ->
            (leg["companyZoneLegReserves"] as? List<Map<String, Any?>>).orEmpty().any { it["token"] == token }
        }
    } ?: return LocalBackend.Answer(404, mapOf("message" to "No reserve $token"))
    if (reserve["state"] in setOf("FINISHED", "CANCELLED")) return LocalBackend.Answer(409, mapOf("message" to "The reserve is ${reserve["state"]}"))
    reserve["state"] = "CANCELLED"
    return LocalBackend.Answer(200)
}
