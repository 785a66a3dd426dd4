/*
 * Reads and appends to one string-set preference. refresh takes the first snapshot through
 * PromotionsSeenFlow, and loadItems merges the new strings into the stored set inside a DataStore
 * edit.
 */
package app.promotions

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import promotions2.SuspendItemSource
import kotlinx.coroutines.flow.first

class PromotionsSeenStore(private val dataStore: DataStore<Preferences>) : SuspendItemSource {

    override suspend fun refresh(): Set<String> {
        // first() suspends until one snapshot arrives, and a missing key becomes an empty set, so
        // the result is never null.
        return PromotionsSeenFlow(dataStore.data).first() ?: emptySet()
    }

    override suspend fun loadItems(items: List<String>) {
        dataStore.edit { preferences ->
            preferences[PROMOTIONS_SEEN_KEY] = (preferences[PROMOTIONS_SEEN_KEY] ?: emptySet())
                .toMutableSet().apply {
                    // Set semantics drop duplicates, so a stored {a} plus [a, b] gives {a, b}.
                    addAll(items)
                }
        }
    }

    companion object {
        val PROMOTIONS_SEEN_KEY = stringSetPreferencesKey("promotions_seen")
    }
}
