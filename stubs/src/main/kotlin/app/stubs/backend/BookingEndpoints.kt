// Stand-in for the app's back end, booking part: plan-and-reserve (a pre-reserve of the asked trip), a shared vehicle's
// fare estimation (a pre-reserve of that vehicle), confirming or updating a pre-reserve, which charges it through the billing service (declined unless a test set it paid), and reading
// a reserve; each user's reserves are kept with the user.
package app.stubs.backend

import java.time.OffsetDateTime
import java.util.UUID

/**
 * POST booking/api/v1/reserve/planAndReserve/{zone}: a pre-reserve of the trip from `from` to `to` at `date` with the
 * asked company zones (the zone's bookable ones when none are asked), to be confirmed with a payment method; 400
 * (`PASSENGERS_REQUIRED`) when `passengers` is sent empty. Its price: the `fare` (minor units) of each passenger asked, by
 * its type, of the company zones of the asked modes in the zone (seed `shuttlePassengers`: the shuttle's, the ferry's).
 */
@Suppress("UNCHECKED_CAST")
internal fun LocalBackend.planAndReserve(request: LocalBackend.Request, user: MutableMap<String, Any?>, zone: String): LocalBackend.Answer {
    val zoneIndex = (seed["zones"] as List<Map<String, Any?>>).indexOfFirst { it["name"] == zone }
    if (zoneIndex < 0) return LocalBackend.Answer(404, mapOf("message" to "No zone $zone"))
    val from = request.fields["from"] as? Map<String, Any?> ?: return LocalBackend.Answer(400, mapOf("message" to "from is required"))
    val to = request.fields["to"] as? Map<String, Any?> ?: return LocalBackend.Answer(400, mapOf("message" to "to is required"))
    // A trip for passengers (the shuttle's) with none of them chosen is refused in the app's error shape.
    if ((request.fields["passengers"] as? Map<*, *>)?.isEmpty() == true) return LocalBackend.Answer(400, mapOf("timestamp" to System.currentTimeMillis(),
        "errors" to listOf(mapOf("id" to "PASSENGERS_REQUIRED", "message" to "Choose at least one passenger", "level" to "ERROR"))))
    val companyZoneIds = (request.fields["companyZoneIds"] as List<String>?)?.takeIf { it.isNotEmpty() }
        ?: (seed["companyZones"] as List<Map<String, Any?>>).filter { it["zone"] == zone && it["bookingActive"] == true }.map { it["id"] }
    val modes = request.fields["transportModes"] as List<String>?
    val sellers = (seed["companyZones"] as List<Map<String, Any?>>).filter { it["zone"] == zone && (modes == null || it["transportMode"] in modes) }.map { it["id"] }
    val fares = (seed["shuttlePassengers"] as List<Map<String, Any?>>?).orEmpty().filter { it["companyZoneId"] in sellers }
    val price = (request.fields["passengers"] as? Map<String, Map<String, Any?>?>).orEmpty().values.sumOf { asked ->
        (fares.firstOrNull { it["passengerType"] == asked?.get("passengerType") }?.get("fare") as Number?)?.toInt() ?: 0
    }
    val now = OffsetDateTime.now()
    val reserve = mutableMapOf<String, Any?>(
        "token" to UUID.randomUUID().toString(), "confirmed" to false, "cancelable" to true, "virtual" to false,
        "date" to now.toString(), "startDate" to (request.fields["date"] ?: now.toString()), "zoneId" to zoneIndex + 1, "zoneName" to zone,
        "companyZoneIds" to companyZoneIds, "fromPlace" to from["name"], "fromPlaceLat" to from["lat"], "fromPlaceLon" to from["lon"],
        "toPlace" to to["name"], "toPlaceLat" to to["lat"], "toPlaceLon" to to["lon"],
        "farePrice" to mapOf("currency" to mapOf("currencyCode" to "EUR", "fractionDigits" to 2), "value" to price, "farePriceType" to "FIXED").takeIf { price > 0 },
    )
    reservesOf(user) += reserve
    return LocalBackend.Answer(200, reserve)
}

/**
 * POST (confirm) or PATCH (update) booking/api/v1/reserve/{preReserveToken}?paymentMethodToken=: a pre-reserve is charged
 * through the billing service; paid, it is confirmed and scheduled with its ticket, declined, it stays unconfirmed (402).
 */
internal fun LocalBackend.confirmReserve(request: LocalBackend.Request, user: MutableMap<String, Any?>, token: String): LocalBackend.Answer {
    val planned = plannedReservesOf(user).firstOrNull { it["token"] == token }
    val reserve = planned ?: reservesOf(user).firstOrNull { it["token"] == token } ?: return LocalBackend.Answer(404, mapOf("message" to "No reserve $token"))
    if (reserve["confirmed"] != true) {
        if (!billing.charge(reserve["farePrice"], request.query["paymentMethodToken"])) return paymentDeclined()
        // A planned itinerary's pre-reserve becomes one of the user's reserves once paid.
        if (planned != null) reservesOf(user) += planned.also { plannedReservesOf(user).remove(it) }
        reserve += mapOf("confirmed" to true, "state" to "SCHEDULED", "ticketRef" to "${reserve["zoneName"]}-${reservesOf(user).indexOf(reserve) + 1}")
    }
    return LocalBackend.Answer(200, reserve)
}

/**
 * POST fares/api/v1/estimate/vehicle (a shared vehicle's booking, the app's FareEstimateSource): the fare of the vehicle
 * `vehicleId` (seed `sharings`, a vehicle or a bike station) of company zone `companyZoneId` (one with `faresEstimationActive`) from `from`: its first
 * price interval (the interval's rate times its intervals), as a trip plan result of one itinerary with one leg of that zone.
 * For a signed-in user it carries a pre-reserve of the vehicle with its leg reserve (kept with the user's planned reserves),
 * which `POST/PATCH booking/api/v1/reserve/{token}` confirms and charges. 404 for a zone without estimation or another vehicle.
 */
@Suppress("UNCHECKED_CAST")
internal fun LocalBackend.estimateVehicle(request: LocalBackend.Request): LocalBackend.Answer {
    val companyZoneId = request.fields["companyZoneId"]
    val companyZone = (seed["companyZones"] as List<Map<String, Any?>>).firstOrNull { it["id"] == companyZoneId && it["faresEstimationActive"] == true }
        ?: return LocalBackend.Answer(404, mapOf("message" to "No fare estimation in company zone $companyZoneId"))
    val vehicle = (seed["sharings"] as List<Map<String, Any?>>? ?: emptyList()).firstOrNull { it["id"] == request.fields["vehicleId"] && it["companyZoneId"] == companyZoneId }
        ?: return LocalBackend.Answer(404, mapOf("message" to "No vehicle ${request.fields["vehicleId"]} in company zone $companyZoneId"))
    val from = request.fields["from"] as? Map<String, Any?> ?: return LocalBackend.Answer(400, mapOf("message" to "from is required"))
    val prices = vehicle["priceByInterval"] as Map<String, Any?>
    val first = (prices["intervalByMinutes"] as List<Map<String, Any?>>).first()
    val minutes = ((first["end"] as Number?)?.toInt() ?: 0).let { end -> (end - (first["start"] as Number).toInt()).coerceAtLeast((first["interval"] as Number).toInt()) }
    val fare = mapOf(
        "currency" to prices["currency"], "value" to (first["rate"] as Number).toInt() * (minutes / (first["interval"] as Number).toInt()),
        "farePriceType" to "FIXED", "farePriceInfo" to "${companyZone["name"]}: ${vehicle["model"] ?: vehicle["name"]}",
    )
    val now = OffsetDateTime.now()
    val place = mapOf("lat" to from["lat"], "lon" to from["lon"], "name" to from["name"])
    val preReserve = request.user?.let { user ->
        plannedReserve(user, companyZone["zone"] as String, from, emptyMap(), now, companyZone, fare).also { token -> withLegReserve(user, token, companyZone, fare, now) }
    }
    val legFare = mapOf("farePrice" to fare, "preReserveToken" to preReserve, "bookable" to (preReserve != null),
        "resource" to mapOf("id" to vehicle["id"], "companyZoneId" to companyZoneId, "name" to (vehicle["model"] ?: vehicle["name"]), "licencePlate" to vehicle["licencePlate"]))
    val end = now.plusMinutes(minutes.toLong())
    val leg = mapOf("startTime" to now.toString(), "endTime" to end.toString(), "from" to place, "transportMode" to companyZone["transportMode"],
        "duration" to minutes * 60, "companyZoneId" to companyZoneId, "selectedLegFare" to legFare)
    return LocalBackend.Answer(200, mapOf(
        "date" to now.toString(), "from" to place, "searchId" to UUID.randomUUID().toString(),
        "itineraries" to listOf(mapOf("uiid" to "${vehicle["id"]}_estimate", "from" to place, "startTime" to now.toString(), "endTime" to end.toString(),
            "duration" to minutes * 60, "legs" to listOf(leg),
            "itineraryFare" to mapOf("farePrice" to fare, "preReserveToken" to preReserve, "paymentMethodNeeded" to (preReserve != null)))),
    ))
}

/** The pre-reserves of the itineraries that the trip planner offered the user (multiplan), kept apart from their reserves until paid. */
@Suppress("UNCHECKED_CAST")
internal fun plannedReservesOf(user: MutableMap<String, Any?>) =
    user.getOrPut("plannedReserves") { mutableListOf<MutableMap<String, Any?>>() } as MutableList<MutableMap<String, Any?>>

/**
 * A pre-reserve of a planned option's ride from `from` to `to` leaving at [start], with the operator's [fare], kept for the user
 * until it is confirmed (`POST/PATCH booking/api/v1/reserve/{token}`); answers its token.
 */
@Suppress("UNCHECKED_CAST")
internal fun LocalBackend.plannedReserve(
    user: MutableMap<String, Any?>, zone: String, from: Map<String, Any?>, to: Map<String, Any?>, start: OffsetDateTime,
    companyZone: Map<String, Any?>, fare: Map<String, Any?>,
): String {
    val token = UUID.randomUUID().toString()
    plannedReservesOf(user) += mutableMapOf(
        "token" to token, "confirmed" to false, "cancelable" to true, "virtual" to false, "date" to OffsetDateTime.now().toString(),
        "startDate" to start.toString(), "zoneId" to (seed["zones"] as List<Map<String, Any?>>).indexOfFirst { it["name"] == zone } + 1,
        "zoneName" to zone, "companyZoneIds" to listOf(companyZone["id"]), "farePrice" to fare,
        "fromPlace" to from["name"], "fromPlaceLat" to from["lat"], "fromPlaceLon" to from["lon"],
        "toPlace" to to["name"], "toPlaceLat" to to["lat"], "toPlaceLon" to to["lon"],
    )
    return token
}

/** The operator's legal agreements (the seed's `legalAgreements`, URLs by type) that the user has not accepted yet. */
@Suppress("UNCHECKED_CAST")
private fun LocalBackend.pendingAgreements(user: Map<String, Any?>, companyZoneId: String?): Map<String, Any?> {
    val agreements = (seed["legalAgreements"] as List<Map<String, Any?>>?).orEmpty().firstOrNull { it["companyZoneId"] == companyZoneId }
    val accepted = user["acceptedLegalAgreements"] as Set<String>? ?: emptySet()
    return agreements.orEmpty().filterKeys { it != "companyZoneId" && "$companyZoneId:$it" !in accepted }
}

/** GET tripmanager/api/v1/company-zone/{id}/signup/status: the operator's terms that the user still has to accept. */
internal fun LocalBackend.legalAgreementsStatus(user: Map<String, Any?>, companyZoneId: String) =
    LocalBackend.Answer(200, mapOf("pendingLegalAgreements" to pendingAgreements(user, companyZoneId).takeIf { it.isNotEmpty() }))

/**
 * POST tripmanager/api/v1/trip-management/trip/start/{companyZoneLegReserveToken}?qr=&paymentMethodToken=&companyZoneId=
 * &acceptLegalAgreements=&zoneName=: unlocks the vehicle of the scanned code. The terms named in `acceptLegalAgreements` are
 * accepted first; with any of the operator's terms still pending it refuses (400), else the ride's pre-authorisation is
 * charged through the billing service (declined: 402) and the reserve starts, in progress, with its leg reserve.
 */
@Suppress("UNCHECKED_CAST")
internal fun LocalBackend.startTripWithQr(request: LocalBackend.Request, user: MutableMap<String, Any?>, legToken: String): LocalBackend.Answer {
    val companyZoneId = request.query["companyZoneId"]
    val companyZone = (seed["companyZones"] as List<Map<String, Any?>>).firstOrNull { it["id"] == companyZoneId }
        ?: return LocalBackend.Answer(404, mapOf("message" to "No company zone $companyZoneId"))
    if (request.query["qr"].isNullOrBlank()) return LocalBackend.Answer(400, mapOf("message" to "qr is required"))
    user["acceptedLegalAgreements"] = (user["acceptedLegalAgreements"] as Set<String>? ?: emptySet()) +
        request.query["acceptLegalAgreements"].orEmpty().split(',').filter { it.isNotBlank() }.map { "$companyZoneId:$it" }
    if (pendingAgreements(user, companyZoneId).isNotEmpty()) return LocalBackend.Answer(400, mapOf(
        "timestamp" to System.currentTimeMillis(),
        "errors" to listOf(mapOf("id" to "LEGAL_AGREEMENTS_PENDING", "message" to "Accept the operator's terms first", "level" to "ERROR")),
    ))
    if (!billing.charge(null, request.query["paymentMethodToken"])) return paymentDeclined()
    val from = request.fields["from"] as Map<String, Any?>? ?: emptyMap()
    val zone = request.query["zoneName"] ?: companyZone["zone"]
    val now = OffsetDateTime.now().toString()
    val zero = mapOf("currency" to mapOf("currencyCode" to "EUR", "fractionDigits" to 2), "value" to 0, "farePriceType" to "FIXED")
    val reserve = mutableMapOf<String, Any?>(
        "token" to UUID.randomUUID().toString(), "confirmed" to true, "cancelable" to false, "virtual" to false, "date" to now,
        "startDate" to now, "state" to "IN_PROGRESS", "zoneName" to zone,
        "zoneId" to (seed["zones"] as List<Map<String, Any?>>).indexOfFirst { it["name"] == zone } + 1, "companyZoneIds" to listOf(companyZoneId),
        "fromPlace" to from["name"], "fromPlaceLat" to from["lat"], "fromPlaceLon" to from["lon"],
        "reserveLegs" to listOf(mapOf(
            "companyZoneId" to companyZoneId, "transportMode" to companyZone["transportMode"], "state" to "IN_PROGRESS", "startDate" to now,
            "companyZoneLegReserves" to listOf(mapOf(
                "token" to legToken.ifEmpty { UUID.randomUUID().toString() }, "companyZoneId" to companyZoneId, "createdDate" to now,
                "farePrice" to zero, "cancelledOperator" to false,
            )),
        )),
    )
    reservesOf(user) += reserve
    return LocalBackend.Answer(200, reserve)
}

/**
 * DELETE booking/api/v1/reserve/{token}: cancels the user's reserve (by its token, or a leg reserve's token: the on-demand trip's
 * cancel) while it is cancelable and not started (it and its legs CANCELLED); 404 not theirs, 409 otherwise.
 */
@Suppress("UNCHECKED_CAST")
internal fun LocalBackend.cancelReserve(user: MutableMap<String, Any?>, token: String): LocalBackend.Answer {
    val reserve = reservesOf(user).firstOrNull { r ->
        r["token"] == token || (r["reserveLegs"] as? List<Map<String, Any?>>).orEmpty().any { leg ->
            (leg["companyZoneLegReserves"] as? List<Map<String, Any?>>).orEmpty().any { it["token"] == token }
        }
    } ?: return LocalBackend.Answer(404, mapOf("message" to "No reserve $token"))
    if (reserve["cancelable"] != true || reserve["state"] != "SCHEDULED") return LocalBackend.Answer(409, mapOf("message" to "The reserve is ${reserve["state"]}"))
    reserve += mapOf("state" to "CANCELLED", "fullyCancelled" to true, "cancelable" to false)
    (reserve["reserveLegs"] as? List<MutableMap<String, Any?>>).orEmpty().forEach { it["state"] = "CANCELLED"; it["fullyCancelled"] = true }
    return LocalBackend.Answer(200)
}
