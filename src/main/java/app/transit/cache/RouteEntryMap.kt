package app.transit.cache

import sources.StopLocalSource

class RouteEntryMap: StopLocalSource {

    val entries = mutableMapOf<String, List<Any>>()

    /**
     * Overwrites any stops already stored under this id.
     */
    override fun saveStops(stopId: String, stops: List<out Any>) {
        entries[stopId] = stops
    }

    /**
     * Null means nothing was saved for this stop id.
     */
    override fun loadStops(stopId: String): List<Any>? {
        return entries[stopId]
    }
}
