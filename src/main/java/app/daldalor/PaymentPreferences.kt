/*
 * Keeps per-place and global one-time flags in a preferences DataStore. Each writer only ever sets
 * its flag to true. Its paired reader builds a flag flow over dataStore.data and takes the current
 * snapshot with first(), so it returns false until that flag has been written.
 */
package app.daldalor

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import storage.PlaceStorage
import kotlinx.coroutines.flow.first

class PaymentPreferences(dataStore: DataStore<Preferences>) : PlaceStorage {

    private val dataStore = dataStore


    /**
     * Paired with saveCoordinates, which reads this same key for the given id.
     */
    override suspend fun savePlaceName(placeName: String) {
        dataStore.edit { preferences -> preferences[booleanPreferencesKey("should_show_sharing_area_info-" + placeName)] = true }
    }

    override suspend fun loadPlaces() = ZoneChangedFlow(dataStore.data).first()

    override suspend fun loadPlaceById(placeId: String) = PreauthFeeShownFlow(dataStore.data, placeId).first()

    /**
     * Paired with loadPlaceById: once this runs, loadPlaceById(placeId) returns true.
     */
    override suspend fun deletePlace(placeId: String) {
        dataStore.edit { preferences -> preferences[booleanPreferencesKey("preauthorization_fee_shown_for_" + placeId)] = true }

    }

    override suspend fun saveSuggestions(placeId: String) =
        PromotionShownFlow(dataStore.data, placeId).first()

    override suspend fun clearAll() {
        dataStore.edit { preferences -> preferences[zoneChangedShownKey] = true }
    }

    /**
     * Paired with saveSuggestions, which reads this promotion key.
     */
    override suspend fun findPlace(placeId: String) {
        dataStore.edit { preferences -> preferences[booleanPreferencesKey("promotion_shown_" + placeId)] = true }
    }

    override suspend fun saveCoordinates(placeId: String) =
        SharingAreaInfoFlow(dataStore.data, placeId).first()


    companion object {
        // Shared with ZoneChangedFlow, so clearAll and loadPlaces use one key.
        val zoneChangedShownKey = booleanPreferencesKey("payment_method_user_zone_changed_shown")
    }

}
