// Stand-in for the app's back end, trip planning part: place and stop search (geocode) and itinerary options (multiplan),
// computed from the seed's stops, lines, products and places and from the request.
package app.stubs.backend

import java.time.OffsetDateTime
import java.util.UUID
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

/** Walking speed, metres a second. */
private const val WALK_SPEED = 1.25

/** The farthest walk to or from a stop, and the farthest walk of a walking-only option, in metres. */
private const val MAX_STOP_WALK = 1500.0
private const val MAX_WALK = 2500.0

/** A vehicle leaves each line's first stop every [HEADWAY] seconds and takes [SECONDS_PER_STOP] from one stop to the next. */
private const val HEADWAY = 600L
private const val SECONDS_PER_STOP = 120L

/** Metres between two points (haversine). */
private fun metres(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
    val dLat = Math.toRadians(lat2 - lat1)
    val dLon = Math.toRadians(lon2 - lon1)
    val a = sin(dLat / 2) * sin(dLat / 2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2) * sin(dLon / 2)
    return 2 * 6_371_000 * asin(sqrt(a))
}

private fun Map<String, Any?>.lat() = (this["lat"] as Number).toDouble()
private fun Map<String, Any?>.lon() = (this["lon"] as Number).toDouble()

/**
 * GET tripplan/api/v1/routers/{zone}/geocode: the zone's stops and the seed's places whose name holds the query, nearest to
 * `lat`/`lon` first when given, at most `limit`; stops only when `stops` is not false.
 */
@Suppress("UNCHECKED_CAST")
internal fun LocalBackend.geocode(request: LocalBackend.Request, zone: String): LocalBackend.Answer {
    val query = request.query["query"].orEmpty().trim()
    val zoneIds = (seed["companyZones"] as List<Map<String, Any?>>).filter { it["zone"] == zone }.map { it["id"] }
    val stops = if (request.query["stops"] == "false") emptyList() else
        (seed["stops"] as List<Map<String, Any?>>).filter { it["companyZoneId"] in zoneIds }.map { stop ->
            mapOf("id" to stop["id"], "name" to stop["name"], "code" to stop["code"], "companyZoneId" to stop["companyZoneId"],
                "resourceType" to "STOP", "station" to true, "x" to stop["lon"], "y" to stop["lat"])
        }
    val places = (seed["places"] as List<Map<String, Any?>>? ?: emptyList()).filter { it["zone"] == zone }.map { place ->
        mapOf("id" to place["id"], "name" to place["name"], "city" to place["city"], "resourceType" to "PLACE", "x" to place["lon"], "y" to place["lat"])
    }
    val lat = request.query["lat"]?.toDoubleOrNull()
    val lon = request.query["lon"]?.toDoubleOrNull()
    val found = (stops + places).filter { (it["name"] as String).contains(query, ignoreCase = true) }
        .sortedBy { if (lat == null || lon == null) 0.0 else metres(lat, lon, (it["y"] as Number).toDouble(), (it["x"] as Number).toDouble()) }
    return LocalBackend.Answer(200, found.take(request.query["limit"]?.toIntOrNull() ?: found.size))
}

/**
 * POST tripplan/api/v1/routers/{zone}/multiplan/: the options from `from` to `to` leaving at `date`: for each line of the zone
 * whose mode the request allows (`transportModes`, all when absent), a walk to the line's stop nearest the origin, the ride
 * to its stop nearest the destination (in either direction, on the next vehicle at that stop) and a walk on; and a
 * walking-only option when the places are close. Each transit leg costs its company zone's cheapest product. Options that
 * would walk too far are left out, so places far from every stop get none.
 */
@Suppress("UNCHECKED_CAST")
internal fun LocalBackend.multiplan(request: LocalBackend.Request, zone: String): LocalBackend.Answer {
    val from = request.fields["from"] as? Map<String, Any?> ?: return LocalBackend.Answer(400, mapOf("message" to "from is required"))
    val to = request.fields["to"] as? Map<String, Any?> ?: return LocalBackend.Answer(400, mapOf("message" to "to is required"))
    val date = (request.fields["date"] as? String)?.let { OffsetDateTime.parse(it) } ?: OffsetDateTime.now()
    val modes = (request.fields["transportModes"] as List<String>?)?.takeIf { it.isNotEmpty() }
    val companyZones = (seed["companyZones"] as List<Map<String, Any?>>).filter { it["zone"] == zone }
    val searchId = UUID.randomUUID().toString()
    val itineraries = mutableListOf<Map<String, Any?>>()

    for (line in seed["lines"] as List<Map<String, Any?>>) {
        val companyZone = companyZones.firstOrNull { it["id"] == line["companyZoneId"] } ?: continue
        if (modes != null && companyZone["transportMode"] !in modes) continue
        val stops = (line["stopIds"] as List<String>).map { stop(it)!! }
        val board = stops.indices.minBy { metres(from.lat(), from.lon(), stops[it].lat(), stops[it].lon()) }
        val alight = stops.indices.minBy { metres(to.lat(), to.lon(), stops[it].lat(), stops[it].lon()) }
        val walkIn = metres(from.lat(), from.lon(), stops[board].lat(), stops[board].lon())
        val walkOut = metres(stops[alight].lat(), stops[alight].lon(), to.lat(), to.lon())
        if (board == alight || walkIn > MAX_STOP_WALK || walkOut > MAX_STOP_WALK) continue

        val atStop = date.plusSeconds((walkIn / WALK_SPEED).roundToInt().toLong())
        // The vehicle of the line's direction reaches the boarding stop `offset` seconds after leaving the line's first stop.
        val offset = (if (board < alight) board else stops.lastIndex - board) * SECONDS_PER_STOP
        val sinceFirst = atStop.toEpochSecond() - offset
        val leaves = atStop.plusSeconds(Math.floorMod(-sinceFirst, HEADWAY))
        val arrives = leaves.plusSeconds(kotlin.math.abs(alight - board) * SECONDS_PER_STOP)
        val end = arrives.plusSeconds((walkOut / WALK_SPEED).roundToInt().toLong())
        val ride = (if (board < alight) board..alight else board downTo alight).map { stops[it] }
        val product = (seed["products"] as List<Map<String, Any?>>).filter { it["companyZoneId"] == companyZone["id"] }
            .minByOrNull { (it["price"] as Number).toDouble() }
        val fare = product?.let { farePrice((it["price"] as Number).toDouble(), it["currency"] as String, "${companyZone["name"]}: ${it["name"]}") }
        val legs = listOf(
            walkLeg(date, atStop, place(from), stopPlace(stops[board], board), walkIn),
            mapOf(
                "startTime" to leaves.toString(), "endTime" to arrives.toString(),
                "from" to stopPlace(stops[board], board), "to" to stopPlace(stops[alight], alight),
                "distance" to ride.zipWithNext { a, b -> metres(a.lat(), a.lon(), b.lat(), b.lon()) }.sum(),
                "duration" to (arrives.toEpochSecond() - leaves.toEpochSecond()),
                "transportMode" to companyZone["transportMode"], "companyZoneId" to companyZone["id"],
                "routeShortName" to line["shortName"], "routeLongName" to line["longName"], "routeColor" to line["color"],
                "headsign" to stops[alight]["name"], "tripId" to "${line["id"]}_${leaves.toEpochSecond()}",
                "legGeometry" to mapOf("points" to polyline(ride.map { it.lat() to it.lon() })),
                "selectedLegFare" to fare?.let { mapOf("farePrice" to it, "bookable" to false) },
            ),
            walkLeg(arrives, end, stopPlace(stops[alight], alight), place(to), walkOut),
        )
        // For a signed-in user, a ride whose operator sells its tickets in the app can be booked: the option carries a pre-reserve.
        val preReserve = request.user?.takeIf { companyZone["productSeller"] == true }
            ?.let { user -> fare?.let { plannedReserve(user, zone, from, to, leaves, companyZone, it) } }
        itineraries += itinerary("${searchId}_${itineraries.size}", from, to, date, end, legs, fare, preReserve)
    }

    itineraries += onDemandOptions(request, zone, from, to, date, modes, searchId)

    val walk = metres(from.lat(), from.lon(), to.lat(), to.lon())
    if (walk <= MAX_WALK && (modes == null || "WALK" in modes)) {
        val end = date.plusSeconds((walk / WALK_SPEED).roundToInt().toLong())
        itineraries += itinerary("${searchId}_${itineraries.size}", from, to, date, end, listOf(walkLeg(date, end, place(from), place(to), walk)), null)
    }

    return LocalBackend.Answer(200, mapOf(
        "date" to date.toString(), "from" to place(from), "to" to place(to), "searchId" to searchId, "passengers" to emptyMap<String, Any>(),
        "itineraries" to itineraries.sortedBy { OffsetDateTime.parse(it["endTime"] as String) },
    ))
}

/**
 * `GET tripplan/api/v1/routers/{zone}/index/trips/{tripId}/stops`: the stops of a trip that multiplan answered
 * (`<line>_<departure>`), the line's stops in its order, as the legs' stop indices count them; 404 for another trip.
 */
@Suppress("UNCHECKED_CAST")
internal fun LocalBackend.tripStops(zone: String, tripId: String): LocalBackend.Answer {
    val line = (seed["lines"] as List<Map<String, Any?>>).firstOrNull { it["id"] == tripId.substringBeforeLast("_") }
        ?.takeIf { line -> (seed["companyZones"] as List<Map<String, Any?>>).any { it["id"] == line["companyZoneId"] && it["zone"] == zone } }
        ?: return LocalBackend.Answer(404, mapOf("message" to "No trip $tripId in $zone"))
    return LocalBackend.Answer(200, (line["stopIds"] as List<*>).mapNotNull { stop(it) })
}

/** A path as an encoded polyline (the polyline algorithm's format: 1e5 degrees, zigzag, 5-bit chunks), as the app's leg geometry takes it. */
private fun polyline(points: List<Pair<Double, Double>>): String = buildString {
    var lastLat = 0L
    var lastLon = 0L
    for ((lat, lon) in points) {
        val e5Lat = Math.round(lat * 1e5)
        val e5Lon = Math.round(lon * 1e5)
        for (delta in listOf(e5Lat - lastLat, e5Lon - lastLon)) {
            var value = if (delta < 0) (delta shl 1).inv() else delta shl 1
            while (value >= 0x20) {
                append(((0x20 or (value and 0x1f).toInt()) + 63).toChar())
                value = value shr 5
            }
            append((value + 63).toInt().toChar())
        }
        lastLat = e5Lat
        lastLon = e5Lon
    }
}

/** A price in the seed's units (e.g. 1.5 EUR) as the app's fare price (minor units), with its pricing information (operator: product). */
private fun farePrice(price: Double, currency: String, info: String) = mapOf(
    "currency" to mapOf("currencyCode" to currency, "fractionDigits" to 2), "value" to (price * 100).roundToInt(), "farePriceType" to "FIXED",
    "farePriceInfo" to info,
)

private fun place(place: Map<String, Any?>) = mapOf("lat" to place["lat"], "lon" to place["lon"], "name" to place["name"])

private fun stopPlace(stop: Map<String, Any?>, index: Int) =
    mapOf("lat" to stop["lat"], "lon" to stop["lon"], "name" to stop["name"], "code" to stop["code"], "stopIndex" to index)

private fun walkLeg(start: OffsetDateTime, end: OffsetDateTime, from: Map<String, Any?>, to: Map<String, Any?>, metres: Double) = mapOf(
    "startTime" to start.toString(), "endTime" to end.toString(), "from" to from, "to" to to, "distance" to metres,
    "duration" to (end.toEpochSecond() - start.toEpochSecond()), "transportMode" to "WALK",
    "legGeometry" to mapOf("points" to polyline(listOf(from.lat() to from.lon(), to.lat() to to.lon()))),
)

@Suppress("UNCHECKED_CAST")
private fun itinerary(
    id: String, from: Map<String, Any?>, to: Map<String, Any?>, start: OffsetDateTime, end: OffsetDateTime,
    legs: List<Map<String, Any?>>, fare: Map<String, Any?>?, preReserveToken: String? = null,
) = mapOf(
    "uiid" to id, "from" to place(from), "to" to place(to), "startTime" to start.toString(), "endTime" to end.toString(),
    "distance" to legs.sumOf { (it["distance"] as Double) }, "duration" to (end.toEpochSecond() - start.toEpochSecond()),
    // An option carrying a pre-reserve is paid at reserve (confirmReserve charges its fare to the method sent): it needs one.
    "itineraryFare" to fare?.let { mapOf("farePrice" to it, "paymentMethodNeeded" to (preReserveToken != null), "preReserveToken" to preReserveToken) },
    "legs" to legs,
)
