/*
 * Preferences edit that maps each domain Place to an IntermediatePlace, serializes the whole list
 * to JSON with the shared Moshi instance and writes it under RECENT_SEARCHES_KEY, replacing the
 * previous value.
 */
package places

import androidx.datastore.preferences.core.MutablePreferences
import app.meep.data.sourcesImpl.local.serialization.moshi as sharedMoshi
import app.meep.data.sourcesImpl.local.serialization.models.IntermediateCoordinate
import app.meep.data.sourcesImpl.local.serialization.models.IntermediatePlace
import app.meep.domain.models.Place
import kotlin.math.pow
import kotlin.math.roundToLong

class SavePlacesAction(private val places: List<Place>) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(preferences: MutablePreferences) {
        val moshi = sharedMoshi
        val jsonAdapter = moshi.adapter(List::class.java)

        // Input order is kept, and latitude 40.41677849 becomes 404167784.9 after scaling, rounds
        // to 404167785, then divides back to 40.4167785.
        val places = places.map { Place ->
            with(Place) {
                // Coordinates are stored rounded to 7 decimal places
                IntermediatePlace(
                    id = id.value,
                    address = fullAddress,
                    primaryAddress = primaryAddress,
                    secondaryAddress = secondaryAddress,
                    coordinate = IntermediateCoordinate(
                        latitude = (10.0.pow(7) * coordinate.lat).roundToLong() / 10.0.pow(7),
                        longitude = (10.0.pow(7) * coordinate.lon).roundToLong() / 10.0.pow(7)
                    ),
                    busStopCompanyZoneId = busStopCompanyZoneId?.value ?: null
                )
            }
        }

        // The intermediate models are serialized, not the domain Places.
        val placesJson = jsonAdapter.toJson(places)

        // The whole stored list is overwritten, so callers must pass every place to keep.
        preferences[PlacesLocalDataSource.RECENT_SEARCHES_KEY] = placesJson
    }
}
