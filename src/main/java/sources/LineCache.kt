/*
 * Declares non-suspending reads and writes of routes, keyed by route id, by stop id or by company
 * zone ids.
 */
package sources

import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.transit.Route

interface LineCache {
    fun mapLines(companyZoneIds: List<CompanyZoneId>): List<Route>
    fun getLines(): List<Route>
    fun getLine(routeId: String): Route?
    fun getLinesByStop(stopId: String): List<Route>
    /**
     * Stores routes under a stop id, unlike saveLines, which takes no key.
     */
    fun putLines(stopId: String, lines: List<Route>)
    fun clearLines()
    fun saveLines(lines: List<Route>)
}
