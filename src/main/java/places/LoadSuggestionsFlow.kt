/*
 * Maps the source preference stream to the raw string under STORED_PLACES_KEY, one emission per
 * snapshot, and subscribes to the source only when collect is called.
 */
package places

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadSuggestionsFlow(private val source: Flow<Preferences>) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(SuggestionCollector(collector))
    }

    private class SuggestionCollector(private val downstream: FlowCollector<String?>) : FlowCollector<Preferences> {

        override suspend fun emit(value: Preferences) {
            // An absent key emits null instead of being skipped.
            downstream.emit(value[PlacesLocalDataSource.STORED_PLACES_KEY])
        }
    }
}
