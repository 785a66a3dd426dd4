// Stand-in for the app's back end, booking part: plan-and-reserve (a pre-reserve of the asked trip), confirming or
// updating a pre-reserve, which charges it through the billing service (declined unless a test set it paid), and reading
// a reserve; each user's reserves are kept with the user.
package app.stubs.backend

import java.time.OffsetDateTime
import java.util.UUID

/** The user's reserves, pre-reserves until confirmed, oldest first. */
@Suppress("UNCHECKED_CAST")
private fun MutableMap<String, Any?>.reserves() =
    getOrPut("reserves") { mutableListOf<MutableMap<String, Any?>>() } as MutableList<MutableMap<String, Any?>>

/**
 * POST booking/api/v1/reserve/planAndReserve/{zone}: a pre-reserve of the trip from `from` to `to` at `date` with the
 * asked company zones (the zone's bookable ones when none are asked), to be confirmed with a payment method.
 */
@Suppress("UNCHECKED_CAST")
internal fun LocalBackend.planAndReserve(request: LocalBackend.Request, user: MutableMap<String, Any?>, zone: String): LocalBackend.Answer {
    val zoneIndex = (seed["zones"] as List<Map<String, Any?>>).indexOfFirst { it["name"] == zone }
    if (zoneIndex < 0) return LocalBackend.Answer(404, mapOf("message" to "No zone $zone"))
    val from = request.fields["from"] as? Map<String, Any?> ?: return LocalBackend.Answer(400, mapOf("message" to "from is required"))
    val to = request.fields["to"] as? Map<String, Any?> ?: return LocalBackend.Answer(400, mapOf("message" to "to is required"))
    val companyZoneIds = (request.fields["companyZoneIds"] as List<String>?)?.takeIf { it.isNotEmpty() }
        ?: (seed["companyZones"] as List<Map<String, Any?>>).filter { it["zone"] == zone && it["bookingActive"] == true }.map { it["id"] }
    val now = OffsetDateTime.now()
    val reserve = mutableMapOf<String, Any?>(
        "token" to UUID.randomUUID().toString(), "confirmed" to false, "cancelable" to true, "virtual" to false,
        "date" to now.toString(), "startDate" to (request.fields["date"] ?: now.toString()), "zoneId" to zoneIndex + 1, "zoneName" to zone,
        "companyZoneIds" to companyZoneIds, "fromPlace" to from["name"], "fromPlaceLat" to from["lat"], "fromPlaceLon" to from["lon"],
        "toPlace" to to["name"], "toPlaceLat" to to["lat"], "toPlaceLon" to to["lon"],
    )
    user.reserves() += reserve
    return LocalBackend.Answer(200, reserve)
}

/**
 * POST (confirm) or PATCH (update) booking/api/v1/reserve/{preReserveToken}?paymentMethodToken=: a pre-reserve is charged
 * through the billing service; paid, it is confirmed and scheduled with its ticket, declined, it stays unconfirmed (402).
 */
internal fun LocalBackend.confirmReserve(request: LocalBackend.Request, user: MutableMap<String, Any?>, token: String): LocalBackend.Answer {
    val reserve = user.reserves().firstOrNull { it["token"] == token } ?: return LocalBackend.Answer(404, mapOf("message" to "No reserve $token"))
    if (reserve["confirmed"] != true) {
        if (!billing.charge(reserve["farePrice"], request.query["paymentMethodToken"])) return paymentDeclined()
        reserve += mapOf("confirmed" to true, "state" to "SCHEDULED", "ticketRef" to "${reserve["zoneName"]}-${user.reserves().indexOf(reserve) + 1}")
    }
    return LocalBackend.Answer(200, reserve)
}

/** GET booking/api/v1/reserve/{token}: the user's reserve of that token. */
internal fun LocalBackend.reserve(user: MutableMap<String, Any?>, token: String): LocalBackend.Answer =
    user.reserves().firstOrNull { it["token"] == token }?.let { LocalBackend.Answer(200, it) }
        ?: LocalBackend.Answer(404, mapOf("message" to "No reserve $token"))
