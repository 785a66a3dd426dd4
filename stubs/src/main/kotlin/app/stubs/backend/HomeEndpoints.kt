package app.stubs.backend

import java.time.OffsetDateTime

/*
 * The home's service updates in the local back end (stand-in for the app's back end, remote.api.CampaignApi): seed
 * "serviceUpdates", each of a zone, with the lines and stops it touches by their seed ids.
 */

/**
 * GET common/api/v1/campaign/events/serviceUpdates?zoneId=: the zone's updates that have not ended by now, the earliest
 * first, each with its lines (ROUTE: short name, long name, colour) and stops (STOP) as the seed names them.
 */
@Suppress("UNCHECKED_CAST")
internal fun LocalBackend.serviceUpdates(zoneId: String?): LocalBackend.Answer {
    val now = OffsetDateTime.now()
    val lines = (seed["lines"] as List<Map<String, Any?>>).associateBy { it["id"] }
    val stops = (seed["stops"] as List<Map<String, Any?>>).associateBy { it["id"] }
    val updates = (seed["serviceUpdates"] as List<Map<String, Any?>>)
        .filter { it["zone"] == zoneId && (it["endDate"] as String?)?.let { end -> OffsetDateTime.parse(end).isAfter(now) } != false }
        .sortedBy { OffsetDateTime.parse(it["startDate"] as String) }
        .map { update ->
            val routes = (update["lineIds"] as List<String>).mapNotNull { lines[it] }.map { line ->
                mapOf("id" to line["id"], "name" to line["shortName"], "longName" to line["longName"], "color" to line["color"],
                    "serviceUpdateResourceType" to "ROUTE", "companyZoneId" to line["companyZoneId"])
            }
            val stopResources = (update["stopIds"] as List<String>).mapNotNull { stops[it] }.map { stop ->
                mapOf("id" to stop["id"], "name" to stop["name"], "longName" to stop["name"],
                    "serviceUpdateResourceType" to "STOP", "companyZoneId" to stop["companyZoneId"])
            }
            update.filterKeys { it in setOf("title", "message", "startDate", "endDate", "allDay") } + ("resources" to routes + stopResources)
        }
    return LocalBackend.Answer(200, updates)
}

/**
 * GET tripplan/api/v1/routers/{zone}/resources?lowerLeftLatLon=&upperRightLatLon=[&companyZoneIds=a,b] (no code): the zone's
 * stops, parkings (seed `parkings`, as ParkingEndpoints answers one) chargers (seed `chargers`, as ChargerEndpoints) and shared vehicles and bike stations (seed `sharings`) inside the area (both corners "lat,lon"; without them
 * the whole zone), of the given company zones, as resources.
 */
@Suppress("UNCHECKED_CAST")
internal fun LocalBackend.areaResources(request: LocalBackend.Request, zone: String): LocalBackend.Answer {
    val zones = (seed["companyZones"] as List<Map<String, Any?>>).filter { it["zone"] == zone }.map { it["id"] }
    val wanted = request.query["companyZoneIds"]?.split(',')?.filter { it.isNotEmpty() }
    val (lowerLeft, upperRight) = listOf("lowerLeftLatLon", "upperRightLatLon").map { key ->
        request.query[key]?.split(',')?.map(String::toDouble)
    }
    fun inside(stop: Map<String, Any?>): Boolean {
        if (lowerLeft == null || upperRight == null) return true
        val lat = (stop["lat"] as Number).toDouble()
        val lon = (stop["lon"] as Number).toDouble()
        return lat in lowerLeft[0]..upperRight[0] && lon in lowerLeft[1]..upperRight[1]
    }
    val stops = (seed["stops"] as List<Map<String, Any?>>)
        .filter { it["companyZoneId"] in zones && (wanted == null || it["companyZoneId"] in wanted) && inside(it) }
    return LocalBackend.Answer(200, stops.map { stop ->
        mapOf("id" to stop["id"], "name" to stop["name"], "code" to stop["code"], "companyZoneId" to stop["companyZoneId"],
            "resourceType" to "STOP", "station" to true, "x" to stop["lon"], "y" to stop["lat"],
            "localizedAlerts" to emptyList<Any>(), "stopAndRouteLocalizedAlerts" to emptyList<Any>())
    } + (seed["parkings"] as List<Map<String, Any?>>? ?: emptyList())
        .filter { it["companyZoneId"] in zones && (wanted == null || it["companyZoneId"] in wanted) && inside(it) }
        .map(::parkingAsResource) + (seed["chargers"] as List<Map<String, Any?>>? ?: emptyList())
        .filter { it["companyZoneId"] in zones && (wanted == null || it["companyZoneId"] in wanted) && inside(it) }
        .map { chargerResource(zone, it["companyZoneId"] as String, it["id"] as String)!!.body } + (seed["sharings"] as List<Map<String, Any?>>? ?: emptyList())
        .filter { it["companyZoneId"] in zones && (wanted == null || it["companyZoneId"] in wanted) && inside(it) }
        .map { it - "lat" - "lon" + mapOf("x" to it["lon"], "y" to it["lat"], "realTimeData" to true) + stationCounts(it) })
}

/** A bike-sharing station of seed `sharings` (`station`, its `docks` and the bikes it holds, `resources`): its bikes and free docks. */
internal fun stationCounts(sharing: Map<String, Any?>): Map<String, Any?> {
    if (sharing["station"] != true) return emptyMap()
    val bikes = (sharing["resources"] as List<*>).size
    return mapOf("bikesAvailable" to bikes, "availableResources" to bikes, "spacesAvailable" to (sharing["docks"] as Number).toInt() - bikes)
}

/**
 * GET fares/api/v1/products/{companyZoneId}/product/{productId} (the LaaS services sheet's product; the app sends the
 * resource's id): the seed's product of that company zone, with its base price in minor units; none -> 404.
 */
@Suppress("UNCHECKED_CAST")
internal fun LocalBackend.genericProduct(companyZoneId: String, productId: String): LocalBackend.Answer {
    val product = (seed["products"] as List<Map<String, Any?>>).firstOrNull { it["companyZoneId"] == companyZoneId && it["id"] == productId }
        ?: return LocalBackend.Answer(404, mapOf("message" to "No product $productId in company zone $companyZoneId"))
    return LocalBackend.Answer(200, mapOf(
        "id" to product["id"], "name" to product["name"], "description" to (product["description"] ?: product["name"]),
        "externalImagesUrls" to product["images"],
        "basePrice" to mapOf("currency" to mapOf("currencyCode" to product["currency"], "fractionDigits" to 2),
            "value" to Math.round((product["price"] as Number).toDouble() * 100).toInt()),
    ))
}

/**
 * GET common/api/v1/campaign/event/{event}/message?zoneType=&zoneId= (the home's campaign banners): the seed's `campaigns`
 * of that event running in that zone, each as the app reads it (id, type, message list, link, maxViews, order).
 */
@Suppress("UNCHECKED_CAST")
internal fun LocalBackend.campaignMessages(event: String, zoneId: String?): LocalBackend.Answer =
    LocalBackend.Answer(200, (seed["campaigns"] as List<Map<String, Any?>>? ?: emptyList())
        .filter { it["event"] == event && it["zone"] == zoneId }.map { it - "event" - "zone" })
