package app.favourites.storage

/**
 * Persists string sets under string keys.
 */
internal interface FavouriteSetStore {
    fun loadSet(key: String): MutableSet<String>
    fun saveSet(key: String, value: Set<String>)
}
