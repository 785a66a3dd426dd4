// Stand-in for the app's back end, on-demand search part: the trip planner's door-to-door options of an on-demand
// service (a company zone with the seed's `onDemandVehicles`), one per zone, its vehicles as the leg's fares, each with a
// pre-reserve of the user (confirmed and paid through BookingEndpoints' confirmReserve) that holds its leg reserve, so
// the booked trip can be followed by its leg reserve's token (the on-demand trip status).
package app.stubs.backend

import java.time.OffsetDateTime
import java.util.UUID
import kotlin.math.roundToInt

/** Average speed of an on-demand vehicle in town, metres per second. */
private const val RIDE_SPEED = 7.0

private fun Map<String, Any?>.number(key: String) = (this[key] as Number).toDouble()

private fun distance(from: Map<String, Any?>, to: Map<String, Any?>): Double {
    val dLat = Math.toRadians(to.number("lat") - from.number("lat"))
    val dLon = Math.toRadians(to.number("lon") - from.number("lon"))
    val a = Math.sin(dLat / 2).let { it * it } +
        Math.cos(Math.toRadians(from.number("lat"))) * Math.cos(Math.toRadians(to.number("lat"))) * Math.sin(dLon / 2).let { it * it }
    return 6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
}

/**
 * For multiplan (POST tripplan/api/v1/routers/{zone}/multiplan/) when the request asks for a mode explicitly: each of the
 * zone's company zones of such a mode with `onDemandVehicles` answers one option from `from` to `to`: a single leg of
 * that company zone, picked up after the first vehicle's wait, its vehicles as fares (the first selected, the others
 * available), priced from the vehicle's `price`. For a signed-in user each fare carries a pre-reserve of the trip with
 * that vehicle (kept with the user's planned reserves until paid), the option the first one's.
 */
@Suppress("UNCHECKED_CAST")
internal fun LocalBackend.onDemandOptions(
    request: LocalBackend.Request, zone: String, from: Map<String, Any?>, to: Map<String, Any?>, date: OffsetDateTime,
    modes: List<String>?, searchId: String,
): List<Map<String, Any?>> {
    if (modes == null) return emptyList()
    val metres = distance(from, to)
    val fromPlace = mapOf("lat" to from["lat"], "lon" to from["lon"], "name" to from["name"])
    val toPlace = mapOf("lat" to to["lat"], "lon" to to["lon"], "name" to to["name"])
    return (seed["companyZones"] as List<Map<String, Any?>>)
        .filter { it["zone"] == zone && it["transportMode"] in modes && it["onDemandVehicles"] != null }
        .mapIndexed { index, companyZone ->
            val vehicles = companyZone["onDemandVehicles"] as List<Map<String, Any?>>
            val start = date.plusMinutes((vehicles.first()["waitMinutes"] as Number).toLong())
            val end = start.plusSeconds((metres / RIDE_SPEED).roundToInt().toLong())
            val fares = vehicles.map { vehicle ->
                val fare = mapOf(
                    "currency" to mapOf("currencyCode" to "EUR", "fractionDigits" to 2), "value" to (vehicle.number("price") * 100).roundToInt(),
                    "farePriceType" to "FIXED", "farePriceInfo" to "${companyZone["name"]}: ${vehicle["name"]}",
                )
                val preReserve = request.user?.let { user ->
                    plannedReserve(user, zone, from, to, start, companyZone, fare).also { token -> withLegReserve(user, token, companyZone, fare, start) }
                }
                mapOf(
                    "farePrice" to fare, "preReserveToken" to preReserve, "expectedWaitingTime" to (vehicle["waitMinutes"] as Number).toLong() * 60,
                    "bookable" to (preReserve != null), "bookingInfo" to vehicle["description"], "availableSeat" to vehicle["seats"],
                    "resource" to mapOf("id" to vehicle["id"], "companyZoneId" to companyZone["id"], "name" to vehicle["name"],
                        "description" to vehicle["description"], "seats" to vehicle["seats"]),
                )
            }
            val leg = mapOf(
                "startTime" to start.toString(), "endTime" to end.toString(), "from" to fromPlace, "to" to toPlace, "distance" to metres,
                "duration" to (end.toEpochSecond() - start.toEpochSecond()), "transportMode" to companyZone["transportMode"],
                "companyZoneId" to companyZone["id"], "selectedLegFare" to fares.first(), "avariableLegFares" to fares.drop(1),
            )
            mapOf(
                "uiid" to "${searchId}_od$index", "from" to fromPlace, "to" to toPlace, "startTime" to date.toString(), "endTime" to end.toString(),
                "distance" to metres, "duration" to (end.toEpochSecond() - date.toEpochSecond()),
                "itineraryFare" to mapOf("farePrice" to fares.first()["farePrice"], "paymentMethodNeeded" to (fares.first()["preReserveToken"] != null),
                    "preReserveToken" to fares.first()["preReserveToken"]),
                "legs" to listOf(leg),
            )
        }
}

/** The planned pre-reserve [token] gets its leg (on-demand; a shared vehicle's, BookingEndpoints' estimateVehicle) with the operator's leg reserve (scheduled once paid). */
internal fun withLegReserve(user: MutableMap<String, Any?>, token: String, companyZone: Map<String, Any?>, fare: Map<String, Any?>, start: OffsetDateTime) {
    val id = (1000..9999).random()
    plannedReservesOf(user).first { it["token"] == token }["reserveLegs"] = listOf(mapOf(
        "id" to id, "token" to "L-$id", "companyZoneId" to companyZone["id"], "transportMode" to companyZone["transportMode"],
        "state" to "SCHEDULED", "isOutward" to true, "startDate" to start.toString(),
        "companyZoneLegReserves" to listOf(mapOf(
            "id" to id, "token" to "CZLR-${UUID.randomUUID().toString().take(8)}", "companyZoneId" to companyZone["id"],
            "companyZoneReserveId" to "PNR$id", "createdDate" to OffsetDateTime.now().toString(), "farePrice" to fare,
            "cancelledOperator" to false,
        )),
    ))
}
