/*
 * Preferences edit that serializes the suggestion list to JSON with the shared Moshi instance and
 * stores it under STORED_PLACES_KEY, replacing any earlier value.
 */
package places

import androidx.datastore.preferences.core.MutablePreferences
import app.meep.data.sourcesImpl.local.serialization.moshi as sharedMoshi

class SavePlaceSuggestionsAction(private val suggestions: ArrayList<*>) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(preferences: MutablePreferences) {
        val moshi = sharedMoshi
        // The raw List adapter picks each element's adapter from its runtime class.
        val jsonAdapter = moshi.adapter(List::class.java)

        val placesJson = jsonAdapter.toJson(suggestions)
        preferences[PlacesLocalDataSource.STORED_PLACES_KEY] = placesJson
    }
}
