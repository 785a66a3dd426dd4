// Stand-in for the app's own back end, transit part (TripPlanApi's index: routes, patterns, stops' times and routes,
// timetables): answers computed from the seed's zones, company zones, stops and lines.
package app.stubs.backend

/** The company zones of a router (the zone named in the path). */
@Suppress("UNCHECKED_CAST")
private fun LocalBackend.companyZonesOf(zone: String) =
    (seed["companyZones"] as List<Map<String, Any?>>).filter { it["zone"] == zone }.map { it["id"] }

/** `GET tripplan/api/v1/routers/{zone}/index/routes[?companyZoneIds=...]`: the zone's lines as routes, of the given company zones. */
@Suppress("UNCHECKED_CAST")
internal fun LocalBackend.transitRoutes(request: LocalBackend.Request, zone: String): LocalBackend.Answer {
    val wanted = request.rawQuery.split('&').filter { it.startsWith("companyZoneIds=") }.map { java.net.URLDecoder.decode(it.substringAfter('='), Charsets.UTF_8) }
    val zones = companyZonesOf(zone).filter { wanted.isEmpty() || it in wanted }
    val lines = (seed["lines"] as List<Map<String, Any?>>).filter { it["companyZoneId"] in zones }
    return LocalBackend.Answer(200, lines.map { route(it) })
}

/** A seed pattern as the app's NetworkPattern: its line, first and last stop. */
private fun LocalBackend.pattern(pattern: Map<String, Any?>): Map<String, Any?> {
    val line = line(pattern["lineId"])
    val stops = (pattern["stopIds"] as List<*>).map { stop(it)?.get("name") }
    return mapOf(
        "id" to pattern["id"], "desc" to "${stops.first()} - ${stops.last()}", "routeId" to pattern["lineId"],
        "shortName" to line?.get("shortName"), "longName" to line?.get("longName"), "origin" to stops.first(), "destination" to stops.last(),
    )
}

/** Seconds after midnight at which a pattern's trip leaving its first stop at [departure] ("HH:mm") calls at the stop at [index]. */
private fun secondsAt(departure: String, index: Int, minutesBetweenStops: Number): Long {
    val (hours, minutes) = departure.split(':').map(String::toLong)
    return (hours * 60 + minutes + index * minutesBetweenStops.toLong()) * 60
}

/**
 * `GET tripplan/api/v1/routers/{zone}/index/stops/{stopId}/timetable[?routeId=]`: the times at which each pattern calling at
 * the stop (of the given line, when one is named) stops there, by the days its services run, over the next week.
 */
@Suppress("UNCHECKED_CAST")
internal fun LocalBackend.stopTimetable(request: LocalBackend.Request, zone: String, stopId: String): LocalBackend.Answer {
    val stop = stop(stopId)?.takeIf { it["companyZoneId"] in companyZonesOf(zone) }
        ?: return LocalBackend.Answer(404, mapOf("message" to "No stop $stopId in $zone"))
    val routeId = request.query["routeId"].orEmpty()
    val entries = (seed["patterns"] as List<Map<String, Any?>>)
        .filter { stop["id"] in (it["stopIds"] as List<*>) && (routeId.isEmpty() || it["lineId"] == routeId) }
        .flatMap { pattern ->
            val index = (pattern["stopIds"] as List<*>).indexOf(stop["id"])
            (pattern["services"] as List<Map<String, Any?>>).map { service ->
                mapOf(
                    "coveredWeekDays" to service["days"], "frequencies" to null, "pattern" to pattern(pattern),
                    "times" to (service["departures"] as List<String>).map { departure ->
                        val at = secondsAt(departure, index, pattern["minutesBetweenStops"] as Number)
                        mapOf("cancelledStop" to false, "dropoffType" to null, "pickupType" to null, "scheduledArrival" to at,
                            "scheduledDeparture" to at, "tripId" to "${pattern["id"]}:$departure")
                    },
                )
            }
        }
    val start = java.time.LocalDate.now().atStartOfDay().atOffset(java.time.ZoneOffset.UTC)
    return LocalBackend.Answer(200, mapOf(
        "timetable" to mapOf("INBOUND" to emptyList<Any>(), "OUTBOUND" to entries, "UNKNOWN" to emptyList<Any>()),
        "timetableCoveredDays" to mapOf(
            "analysisStartTime" to start.toString(), "analysisEndTime" to start.plusDays(7).toString(),
            "coveredWeekDays" to entries.flatMap { (it["coveredWeekDays"] as String).toList() }.distinct().joinToString(""),
        ),
    ))
}

/** `GET tripplan/api/v1/routers/{zone}/index/stops/{stopId}/routes`: the lines calling at the stop, as routes. */
@Suppress("UNCHECKED_CAST")
internal fun LocalBackend.stopRoutesOf(zone: String, stopId: String): LocalBackend.Answer {
    val stop = stop(stopId)?.takeIf { it["companyZoneId"] in companyZonesOf(zone) }
        ?: return LocalBackend.Answer(404, mapOf("message" to "No stop $stopId in $zone"))
    return LocalBackend.Answer(200, (seed["lines"] as List<Map<String, Any?>>).filter { stop["id"] in (it["stopIds"] as List<*>) }.map { route(it) })
}

/** A line of the zone's company zones, or null. */
private fun LocalBackend.lineIn(zone: String, lineId: String) = line(lineId)?.takeIf { it["companyZoneId"] in companyZonesOf(zone) }

/** `GET tripplan/api/v1/routers/{zone}/index/routes/{routeId}`: one of the zone's lines as a route. */
internal fun LocalBackend.transitRoute(zone: String, routeId: String): LocalBackend.Answer =
    lineIn(zone, routeId)?.let { LocalBackend.Answer(200, route(it)) } ?: LocalBackend.Answer(404, mapOf("message" to "No route $routeId in $zone"))

/** `GET tripplan/api/v1/routers/{zone}/index/routes/{routeId}/patterns`: the line's patterns. */
@Suppress("UNCHECKED_CAST")
internal fun LocalBackend.routePatterns(zone: String, routeId: String): LocalBackend.Answer {
    lineIn(zone, routeId) ?: return LocalBackend.Answer(404, mapOf("message" to "No route $routeId in $zone"))
    return LocalBackend.Answer(200, (seed["patterns"] as List<Map<String, Any?>>).filter { it["lineId"] == routeId }.map { pattern(it) })
}

/** `GET tripplan/api/v1/routers/{zone}/index/patterns/{patternId}`: a pattern with its stops in order and its trips (one a departure). */
@Suppress("UNCHECKED_CAST")
internal fun LocalBackend.linePattern(zone: String, patternId: String): LocalBackend.Answer {
    val pattern = (seed["patterns"] as List<Map<String, Any?>>).firstOrNull { it["id"] == patternId && lineIn(zone, it["lineId"] as String) != null }
        ?: return LocalBackend.Answer(404, mapOf("message" to "No pattern $patternId in $zone"))
    val stops = (pattern["stopIds"] as List<*>).mapNotNull { stop(it) }.map { stop ->
        stop + mapOf("routes" to (seed["lines"] as List<Map<String, Any?>>).filter { stop["id"] in (it["stopIds"] as List<*>) }.map { route(it) },
            "localizedAlerts" to emptyList<Any>(), "stopAndRouteLocalizedAlerts" to emptyList<Any>())
    }
    val trips = (pattern["services"] as List<Map<String, Any?>>).flatMap { service ->
        (service["departures"] as List<String>).map { mapOf("id" to "${pattern["id"]}:$it", "serviceId" to service["days"]) }
    }
    return LocalBackend.Answer(200, pattern(pattern) + mapOf("stops" to stops, "trips" to trips, "polyline" to null))
}

/** The GTFS-style letter of a day in a service's days ("MTWRFSU"). */
private val DAY_LETTERS = "MTWRFSU"

/**
 * `GET tripplan/api/v1/routers/{zone}/index/stops/{stopId}/stoptimes`: for each pattern calling at the stop, its next two
 * departures from there from now on (scheduled; the seed knows no vehicle positions), within the next week.
 */
@Suppress("UNCHECKED_CAST")
internal fun LocalBackend.stopTimes(zone: String, stopId: String): LocalBackend.Answer {
    val stop = stop(stopId)?.takeIf { it["companyZoneId"] in companyZonesOf(zone) }
        ?: return LocalBackend.Answer(404, mapOf("message" to "No stop $stopId in $zone"))
    val now = java.time.OffsetDateTime.now()
    val answer = (seed["patterns"] as List<Map<String, Any?>>).filter { stop["id"] in (it["stopIds"] as List<*>) }.map { pattern ->
        val index = (pattern["stopIds"] as List<*>).indexOf(stop["id"])
        val times = (0L..7L).asSequence().flatMap { dayOffset ->
            val day = now.toLocalDate().plusDays(dayOffset).atStartOfDay(java.time.ZoneId.systemDefault()).toOffsetDateTime()
            (pattern["services"] as List<Map<String, Any?>>).filter { DAY_LETTERS[day.dayOfWeek.ordinal] in (it["days"] as String) }
                .flatMap { service -> (service["departures"] as List<String>).map { it to day } }
                .map { (departure, serviceDay) -> Triple(departure, serviceDay, secondsAt(departure, index, pattern["minutesBetweenStops"] as Number)) }
                .sortedBy { it.third }
        }.filter { (_, serviceDay, at) -> serviceDay.plusSeconds(at).isAfter(now) }.take(2).map { (departure, serviceDay, at) ->
            mapOf("stopId" to stop["id"], "stopIndex" to index, "stopCount" to (pattern["stopIds"] as List<*>).size,
                "scheduledArrival" to at, "scheduledDeparture" to at, "realtimeArrival" to -1, "realtimeDeparture" to -1,
                "arrivalDelay" to 0, "departureDelay" to 0, "timepoint" to true, "realtime" to false, "realtimeState" to "SCHEDULED",
                "serviceDay" to serviceDay.toString(), "tripId" to "${pattern["id"]}:$departure", "pickupType" to null, "dropoffType" to null,
                "stopLocalizedAlerts" to emptyList<Any>(), "stopAndRouteLocalizedAlerts" to emptyList<Any>())
        }.toList()
        mapOf("pattern" to pattern(pattern), "times" to times)
    }
    return LocalBackend.Answer(200, answer)
}

/**
 * `GET tripplan/api/v1/routers/{zone}/index/trips/{tripId}/stoptimes`: a pattern's trip (`<patternId>:<HH:mm>`, as stoptimes
 * names it) at each of the pattern's stops in order, on its next service day that it hasn't finished yet (scheduled).
 */
@Suppress("UNCHECKED_CAST")
internal fun LocalBackend.tripStopTimes(zone: String, tripId: String): LocalBackend.Answer {
    val pattern = (seed["patterns"] as List<Map<String, Any?>>).firstOrNull { tripId.startsWith("${it["id"]}:") && lineIn(zone, it["lineId"] as String) != null }
        ?: return LocalBackend.Answer(404, mapOf("message" to "No trip $tripId in $zone"))
    val departure = tripId.removePrefix("${pattern["id"]}:")
    val stopIds = pattern["stopIds"] as List<*>
    val minutes = pattern["minutesBetweenStops"] as Number
    val now = java.time.OffsetDateTime.now()
    val serviceDay = (0L..7L).map { now.toLocalDate().plusDays(it).atStartOfDay(java.time.ZoneId.systemDefault()).toOffsetDateTime() }.firstOrNull { day ->
        (pattern["services"] as List<Map<String, Any?>>).any { DAY_LETTERS[day.dayOfWeek.ordinal] in (it["days"] as String) && departure in (it["departures"] as List<*>) } &&
            day.plusSeconds(secondsAt(departure, stopIds.size - 1, minutes)).isAfter(now)
    } ?: return LocalBackend.Answer(404, mapOf("message" to "No trip $tripId in $zone"))
    return LocalBackend.Answer(200, stopIds.mapIndexed { index, stopId ->
        val at = secondsAt(departure, index, minutes)
        mapOf("stopId" to stopId, "stopIndex" to index, "stopCount" to stopIds.size,
            "scheduledArrival" to at, "scheduledDeparture" to at, "realtimeArrival" to -1, "realtimeDeparture" to -1,
            "arrivalDelay" to 0, "departureDelay" to 0, "timepoint" to true, "realtime" to false, "realtimeState" to "SCHEDULED",
            "serviceDay" to serviceDay.toString(), "tripId" to tripId, "pickupType" to null, "dropoffType" to null,
            "stopLocalizedAlerts" to emptyList<Any>(), "stopAndRouteLocalizedAlerts" to emptyList<Any>())
    })
}

/** `GET tripplan/api/v1/routers/{zone}/resources?code=`: the zone's stops with that code (in any of its company zones), as resources. */
@Suppress("UNCHECKED_CAST")
internal fun LocalBackend.stopResourcesByCode(zone: String, code: String): LocalBackend.Answer =
    LocalBackend.Answer(200, (seed["stops"] as List<Map<String, Any?>>)
        .filter { it["code"] == code && it["companyZoneId"] in companyZonesOf(zone) }
        .map { stopResource(zone, it["companyZoneId"] as String, it["id"] as String).body })

/** `GET tripplan/api/v1/routers/{zone}/resources/{companyZoneId}/{resourceId}`: one of the company zone's stops as a resource. */
internal fun LocalBackend.stopResource(zone: String, companyZoneId: String, resourceId: String): LocalBackend.Answer {
    val stop = stop(resourceId)?.takeIf { it["companyZoneId"] == companyZoneId && companyZoneId in companyZonesOf(zone) }
        ?: return LocalBackend.Answer(404, mapOf("message" to "No resource $resourceId in $companyZoneId"))
    return LocalBackend.Answer(200, mapOf("id" to stop["id"], "name" to stop["name"], "code" to stop["code"], "companyZoneId" to companyZoneId,
        "resourceType" to "STOP", "station" to true, "x" to stop["lon"], "y" to stop["lat"],
        "localizedAlerts" to emptyList<Any>(), "stopAndRouteLocalizedAlerts" to emptyList<Any>()))
}
