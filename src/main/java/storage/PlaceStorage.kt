/*
 * Suspend contract for saving, finding, loading, deleting and clearing places and suggestions,
 * where several operations return a Boolean result.
 */
package storage

interface PlaceStorage {

    suspend fun savePlaceName(key: String)

    suspend fun findPlace(name: String)

    suspend fun saveCoordinates(name: String): Boolean

    suspend fun loadPlaces(): Boolean

    suspend fun loadPlaceById(id: String): Boolean

    suspend fun deletePlace(id: String)

    suspend fun clearAll()

    suspend fun saveSuggestions(suggestions: String): Boolean

}
