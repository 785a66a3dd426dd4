/*
 * Caches stop lists in memory keyed by stop id. Saving under the same id replaces the list, and an
 * unknown id loads as null.
 */
package app.transit.cache

import app.meep.domain.models.stop.Stop
import sources.StopLocalSource

class RouteEntryMap: StopLocalSource {

    val entries = mutableMapOf<String, List<Stop>>()

    override fun saveStops(stopId: String, stops: List<Stop>) {
        entries[stopId] = stops
    }

    override fun loadStops(stopId: String): List<Stop>? {
        return entries[stopId]
    }
}
