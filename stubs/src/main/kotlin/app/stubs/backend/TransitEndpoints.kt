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
