/*
 * Stores recent place searches and a suggestion list as JSON strings in one Preferences DataStore,
 * under separate keys. Recent searches are read, changed and written back while holding a shared
 * mutex, so a concurrent save and prune cannot lose each other's changes. Each saved place moves
 * to the front with a fresh millisecond timestamp. Suggestions are replaced as a whole and read
 * back as domain Places. A missing or unparsable value reads as an empty list.
 */
package places

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.mapping.toPlace
import app.meep.data.sourcesImpl.local.serialization.models.IntermediateCoordinate
import app.meep.data.sourcesImpl.local.serialization.models.IntermediatePlace
import app.meep.data.sourcesImpl.local.serialization.models.IntermediatePlaceWithStorageDate
import app.meep.data.sourcesImpl.local.serialization.moshi
import app.meep.domain.models.Place
import app.meep.domain.models.PlaceId
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.searchSuggestions.IntermediatePlaceSearchSuggestion
import app.search.PlaceSearchApi
import com.squareup.moshi.Types
import java.time.Instant
import kotlin.math.pow
import kotlin.math.round
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class PlacesLocalDataSource(private val dataStore: DataStore<Preferences>) : PlaceSearchApi {

  /**
   * Because the keys and the mutex live in the companion, every instance shares one lock.
   */
  companion object {

    internal val RECENT_SEARCHES_KEY = stringPreferencesKey("recent_searches")

    internal val STORED_PLACES_KEY = stringPreferencesKey("stored_places")

    // Serializes read-modify-write updates of the recent searches list
    private val recentSearchesMutex = Mutex()
  }

  /**
   * Reads one snapshot. Entries whose coordinate converts to Coordinate.empty are dropped. An
   * entry with no coordinate gives null, which is not equal to Coordinate.empty, so it is kept.
   */
  private suspend fun getRecentSearches(): List<IntermediatePlaceWithStorageDate> {
    return dataStore.data.map { it[RECENT_SEARCHES_KEY] }.first().let {
      if (it == null) {
        emptyList()
      } else {
        // Moshi needs the parameterized List type because the element type is erased at runtime.
        moshi.adapter<List<IntermediatePlaceWithStorageDate>>(
          Types.newParameterizedType(
            List::class.java,
            IntermediatePlaceWithStorageDate::class.java
          )
        ).fromJson(it)?.filter { place ->
          place.coordinate?.let { coordinate ->
            Coordinate(coordinate.latitude, coordinate.longitude)
          } != Coordinate.empty
        }
          ?: emptyList()
      }
    }
  }

  // Stores the given entries as the JSON list of recent searches
  private suspend fun saveRecentSearches(places: List<IntermediatePlaceWithStorageDate>) {
    // Only the write runs inside edit, and the read happens separately, so read-modify-write
    // callers hold recentSearchesMutex around both steps.
    dataStore.edit { preferences ->
      preferences[RECENT_SEARCHES_KEY] = moshi.adapter<List<IntermediatePlaceWithStorageDate>>(
        Types.newParameterizedType(
          List::class.java,
          IntermediatePlaceWithStorageDate::class.java
        )
      ).toJson(places)
    }
  }

  override suspend fun resolveSuggestion(suggestion: IntermediatePlaceSearchSuggestion): Place? {
    // The first entry with a matching id is used; if none matches, the result is null.
    return getRecentSearches().find { it.id == suggestion.id }?.toPlace()
  }

  /**
   * storageDay holds the epoch milliseconds written by savePlace, so minStorageDay must be in that
   * unit. Writing the list back also removes any entries with empty coordinates from storage.
   */
  override suspend fun deleteOlderThan(minStorageDay: Long) = recentSearchesMutex.withLock {
    val filtered = getRecentSearches().filter { place ->
      place.storageDay >= minStorageDay
    }
    saveRecentSearches(filtered)
  }

  override suspend fun savePlace(place: Place) = recentSearchesMutex.withLock {
    val actualSearches = getRecentSearches().toMutableList()
    // Removes any earlier entry with the same id, so each place appears once.
    actualSearches.removeAll { it.id == place.id.value }
    // Rounds to 7 decimals: 40.416775123 becomes 404167751 after scaling, then 40.4167751. Exact
    // halves round to even.
    val roundedLat = round(place.coordinate.lat * 10.0.pow(7.0)) / 10.0.pow(7.0)
    val roundedLon = round(place.coordinate.lon * 10.0.pow(7.0)) / 10.0.pow(7.0)
    val coordinate = IntermediateCoordinate(latitude = roundedLat, longitude = roundedLon)
    // Inserting at index 0 keeps the list ordered newest first.
    actualSearches.add(
      0,
      IntermediatePlaceWithStorageDate(
        id = place.id.value,
        address = place.fullAddress,
        primaryAddress = place.primaryAddress,
        secondaryAddress = place.secondaryAddress,
        coordinate = coordinate,
        busStopCompanyZoneId = place.busStopCompanyZoneId?.value,
        storageDay = Instant.now().toEpochMilli()
      )
    )
    saveRecentSearches(actualSearches)
  }

  override suspend fun saveSuggestions(list: List<Place>) {
    // Overwrites the whole list without reading it first, so no lock is needed. Coordinates are
    // stored unrounded.
    dataStore.edit { preferences ->
      preferences[STORED_PLACES_KEY] = moshi.adapter<List<IntermediatePlace>>(
        Types.newParameterizedType(List::class.java, IntermediatePlace::class.java)
      ).toJson(
        list.map { place ->
          IntermediatePlace(
            id = place.id.value,
            address = place.fullAddress,
            primaryAddress = place.primaryAddress,
            secondaryAddress = place.secondaryAddress,
            coordinate = IntermediateCoordinate(latitude = place.coordinate.lat, longitude = place.coordinate.lon),
            busStopCompanyZoneId = place.busStopCompanyZoneId?.value
          )
        }
      )
    }
  }

  override suspend fun getSuggestions(): List<Place> {
    // firstOrNull and both Elvis fallbacks return an empty list when the data has no value, the
    // key is missing or parsing fails. A null coordinate becomes Coordinate.empty and is then
    // filtered out.
    return dataStore.data
      .map { it[STORED_PLACES_KEY] }
      .firstOrNull()
      ?.let { names ->
        moshi.adapter<List<IntermediatePlace>>(
          Types.newParameterizedType(List::class.java, IntermediatePlace::class.java)
        ).fromJson(names)?.let { intermediatePlaces ->
          intermediatePlaces
                .map { place ->
                  Place(
                    id = PlaceId(place.id),
                    fullAddress = place.address,
                    primaryAddress = place.primaryAddress,
                    secondaryAddress = place.secondaryAddress,
                    coordinate = place.coordinate?.let { Coordinate(it.latitude, it.longitude) } ?: Coordinate.empty,
                    busStopCompanyZoneId = place.busStopCompanyZoneId?.let(::CompanyZoneId)
                  )
                }
                .filter { place ->
                  place.coordinate != Coordinate.empty
                }
        } ?: emptyList()
      } ?: emptyList()
  }
}
