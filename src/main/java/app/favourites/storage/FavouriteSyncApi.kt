/*
 * Sends one favourite value under a string key and returns an untyped result.
 */
package app.favourites.storage

interface FavouriteSyncApi {
    suspend fun sendFavourite(key: String, value: String): Any?
}
