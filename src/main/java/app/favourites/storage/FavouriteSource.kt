package app.favourites.storage

/**
 * Loads favourites remotely; both calls return untyped results.
 */
interface FavouriteSource {
    suspend fun fetchPlaces(request: String): Any?
    suspend fun fetchAll(): Any?
}
