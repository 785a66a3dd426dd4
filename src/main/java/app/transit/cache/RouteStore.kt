/*
 * Caches routes in memory in two independent places. A set holds all saved routes and is searched
 * by company zone or route id. A map holds route lists per stop id. clearLines empties only the
 * set, so per-stop lists filled by putLines survive it.
 */
package app.transit.cache

import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.transit.Route
import sources.LineCache

class RouteStore: LineCache {

    val routes = mutableSetOf<Route>()
    val routeEntries = mutableMapOf<String, List<Route>>()

    /**
     * Each route is added at most once, at its first matching zone; order follows the set, and
     * repeated zone ids add nothing.
     */
    override fun mapLines(companyZoneIds: List<CompanyZoneId>): List<Route> {
        val result = mutableListOf<Route>()
        for (route in routes) {
            for (companyZoneId in companyZoneIds) {
                if (route.companyZone.id == companyZoneId) {
                    result.add(route)
                    break
                }
            }
        }
        return result
    }

    override fun getLines() = routes.toList()

    /**
     * Scans the set and returns the first route whose id string matches, or null.
     */
    override fun getLine(routeId: String): Route? {
        routes.forEach {
            if (it.id.value == routeId) {
                return it
            }
        }
        return null
    }

    override fun getLinesByStop(stopId: String): List<Route> {
        return routeEntries[stopId] ?: listOf()
    }

    /**
     * Replaces any earlier list for this stop and does not touch the route set.
     */
    override fun putLines(stopId: String, lines: List<Route>) {
        routeEntries[stopId] = lines
    }

    override fun clearLines() {
        routes.clear()
    }

    override fun saveLines(lines: List<Route>) {
        routes.addAll(lines)
    }
}
