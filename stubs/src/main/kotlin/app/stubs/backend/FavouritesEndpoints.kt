package app.stubs.backend

/*
 * Stand-in for the app's back end (part of the local back end, see LocalBackend): the transit index that the
 * favourites' add screens ask, computed from the seed's lines and stops.
 */

/**
 * A zone's routes (`tripplan/api/v1/routers/{zone}/index/routes`): the seed's lines of the zone's company zones,
 * or of the company zone named by `companyZoneIds`.
 */
@Suppress("UNCHECKED_CAST")
internal fun LocalBackend.zoneRoutes(request: LocalBackend.Request): LocalBackend.Answer {
    val zone = request.path.split('/')[4]
    val companyZones = (seed["companyZones"] as List<Map<String, Any?>>).filter { it["zone"] == zone }.map { it["id"] }
    val asked = request.query["companyZoneIds"]
    val lines = (seed["lines"] as List<Map<String, Any?>>)
        .filter { it["companyZoneId"] in companyZones && (asked == null || it["companyZoneId"] == asked) }
    return LocalBackend.Answer(200, lines.map { route(it) })
}
