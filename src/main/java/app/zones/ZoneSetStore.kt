package app.zones

import app.favourites.storage.FavouriteSetStore

class ZoneSetStore : FavouriteSetStore {
    /**
     * Must be assigned before any load or save, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sets: LinkedHashMap<String, Set<String>>

    override fun loadSet(key: String): Set<String> {
        return sets[key] ?: emptySet()
    }

    override fun saveSet(key: String, set: Set<String>) {
        // Replaces the whole set stored under the key rather than merging.
        sets[key] = set
    }
}
