/*
 * Keeps company zone lists in memory per key. Each list is stored as a set, so duplicates
 * collapse. Zones can be looked up by id across every key.
 */
package app.zones

import app.favourites.storage.FavouriteListStore
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.companyZone.CompanyZoneId

class CompanyZoneStore : FavouriteListStore<CompanyZone> {
    private val zonesByKey = mutableMapOf<String, Set<CompanyZone>>()

    override fun loadList(key: String): List<CompanyZone> {
        return (zonesByKey[key] ?: emptySet()).toList()
    }

    override fun saveList(
        key: String,
        list: List<CompanyZone>
    ) {
        // Replaces any earlier list for the key, and duplicates are dropped, so [a, b, a] loads
        // back as [a, b].
        zonesByKey[key] = list.toSet()
    }

    override fun copyToArrayList(list: List<CompanyZoneId>): java.util.ArrayList<CompanyZone> {
        val allZones = zonesByKey.values.flatten()
        return java.util.ArrayList(allZones.filter { list.contains(it.id) })
    }

    override fun fetchValue(id: String): CompanyZone? {
        // Searches all keys and returns the first zone whose raw id value matches.
        return zonesByKey.values.flatten().find { it.id.value == id }
    }
}
