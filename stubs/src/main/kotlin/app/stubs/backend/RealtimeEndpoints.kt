package app.stubs.backend

/*
 * Realtime vehicle positions in the local back end (stand-in for the app's back end, remote.api.RealtimeApi): seed
 * "vehicles", each on a line of the seed ("lineId") at its position, which its line's company zone and stops qualify.
 */

/**
 * POST tripplan/api/v1/rtprocessor/{zone}/vehiclePositions (body: minX, minY, maxX, maxY, companyZoneIds, stopIds,
 * routeIds): for each asked company zone, its vehicles inside the box, on the asked lines (all when none) and on lines
 * that serve one of the asked stops (all when none), with an etag of that answer; an If-None-Match equal to every entry's
 * etag is answered 304 (not modified).
 */
@Suppress("UNCHECKED_CAST")
internal fun LocalBackend.vehiclePositions(request: LocalBackend.Request, zone: String): LocalBackend.Answer {
    val body = request.fields
    val (minX, minY, maxX, maxY) = listOf("minX", "minY", "maxX", "maxY").map { (body[it] as Number).toDouble() }
    val stopIds = body["stopIds"] as List<String>? ?: emptyList()
    val routeIds = body["routeIds"] as List<String>? ?: emptyList()
    val zoneIds = (seed["companyZones"] as List<Map<String, Any?>>).filter { it["zone"] == zone }.map { it["id"] }
    val lines = (seed["lines"] as List<Map<String, Any?>>).associateBy { it["id"] }
    val entries = (body["companyZoneIds"] as List<String>? ?: emptyList()).filter { it in zoneIds }.map { companyZoneId ->
        val vehicles = (seed["vehicles"] as List<Map<String, Any?>>).filter { vehicle ->
            val line = lines[vehicle["lineId"]] ?: return@filter false
            val lat = (vehicle["lat"] as Number).toDouble()
            val lon = (vehicle["lon"] as Number).toDouble()
            line["companyZoneId"] == companyZoneId && lat in minY..maxY && lon in minX..maxX &&
                (routeIds.isEmpty() || line["id"] in routeIds) &&
                (stopIds.isEmpty() || (line["stopIds"] as List<String>).any { it in stopIds })
        }.map { vehicle ->
            val line = lines.getValue(vehicle["lineId"])
            mapOf(
                "trip" to mapOf("tripId" to vehicle["tripId"], "routeId" to line["id"], "routeShortName" to line["shortName"],
                    "routeColor" to line["color"], "routeTextColor" to "FFFFFF"),
                "position" to mapOf("latitude" to vehicle["lat"], "longitude" to vehicle["lon"], "bearing" to vehicle["bearing"]),
                "vehicle" to mapOf("id" to vehicle["id"], "label" to vehicle["label"], "licensePlate" to vehicle["licensePlate"]),
                "timestamp" to System.currentTimeMillis(),
                "gpsQuality" to vehicle["gpsQuality"],
            )
        }
        val etag = vehicles.map { listOf(it["vehicle"], it["position"]) }.hashCode().toString(16)
        mapOf("vehiclePositions" to vehicles, "etag" to etag)
    }
    val unchanged = entries.isNotEmpty() && entries.all { it["etag"] == request.ifNoneMatch }
    return if (unchanged) LocalBackend.Answer(304) else LocalBackend.Answer(200, entries)
}
