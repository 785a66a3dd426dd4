/*
 * Holds stop resources in memory, grouped by key, and answers lookups by text query, id or code.
 * The three methods lock the same map, so a store and a lookup from different threads do not
 * interleave. A store adds to the set already held for its key rather than replacing it.
 */
package app.stops

import app.meep.domain.models.resource.StopResource
import remote.stops.StopApi

class StopResourceCache : StopApi {
    val resourcesByKey = mutableMapOf<String, Set<StopResource>>()
    override fun storeStops(key: String, vararg resources: StopResource) {
        synchronized(resourcesByKey) {
            val currentResources = resourcesByKey.getOrDefault(key, setOf())

            // A LinkedHashSet keeps first-insertion order and drops equal duplicates, so storing a
            // resource again leaves its position unchanged.
            val resultResources =
                LinkedHashSet<StopResource>(currentResources.size + resources.size).apply {
                    addAll(currentResources)
                    addAll(resources)
                }

            resourcesByKey[key] = resultResources
        }
    }

    override fun getLines(key: String, query: String): List<StopResource> =
        synchronized(resourcesByKey) {
            resourcesByKey[key]
                .orEmpty()
                .filter {
                    // A resource matches if its code or its name starts with the query, ignoring
                    // case. With an empty query, every resource that has a code or a name matches.
                    it.code?.take(query.length)?.startsWith(query, true) == true ||
                        it.name?.startsWith(query, true) == true
                }
        }

    override fun getStop(key: String, id: String?, code: String?) =
        synchronized(resourcesByKey) {
            // The first stored resource that matches either the id or the code is returned. With
            // both null, the result is null.
            resourcesByKey[key]?.find { (id != null && it.id == id) || (code != null && it.code == code) }
        }
}
