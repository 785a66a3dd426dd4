package app.zones

import app.favourites.storage.FavouriteSetStore

class ZoneSetStore(
    /**
     * Each instance is handed its own map by its Koin definition.
     */
    private val sets: MutableMap<String, Set<*>>,
) : FavouriteSetStore {

    override fun loadSet(key: String): Set<*> {
        return sets[key] ?: emptySet<Any>()
    }

    override fun saveSet(key: String, set: Set<*>) {
        // Replaces the whole set stored under the key rather than merging.
        sets[key] = set
    }
}
