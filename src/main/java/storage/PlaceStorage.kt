package storage

interface PlaceStorage {

    suspend fun savePlaceName(key: String)

    suspend fun findPlace(name: String): String?

    suspend fun saveCoordinates(name: String): String

    suspend fun loadPlaces(): String?

    suspend fun loadPlaceById(id: String): String?

    suspend fun deletePlace(id: String)

    suspend fun clearAll()

    suspend fun saveSuggestions(suggestions: String): String

}
