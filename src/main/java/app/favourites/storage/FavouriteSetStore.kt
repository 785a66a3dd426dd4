package app.favourites.storage

/**
 * Persists sets under string keys; the element type is not checked.
 */
interface FavouriteSetStore {
    fun loadSet(key: String): Set<*>
    fun saveSet(key: String, set: Set<*>)
}
