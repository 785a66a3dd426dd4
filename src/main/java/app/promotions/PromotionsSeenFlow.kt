/*
 * Maps each preferences snapshot from the source flow to the stored promotions-seen string set.
 * Nothing reads the source until collect is called.
 */
package app.promotions

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PromotionsSeenFlow internal constructor(
    private val source: Flow<Preferences>,
) : Flow<Set<String>?> {
    override suspend fun collect(collector: FlowCollector<Set<String>?>) {
        source.collect(PromotionsSeenCollector(collector))
    }

    private class PromotionsSeenCollector(
        private val collector: FlowCollector<Set<String>?>,
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // A key that was never written yields null, and that null is emitted as it is.
            collector.emit(value[PromotionsSeenStore.PROMOTIONS_SEEN_KEY])
        }
    }


}
