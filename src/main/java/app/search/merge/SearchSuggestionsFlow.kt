/*
 * Merges several suggestion flows into one list, which is re-emitted whenever any source emits,
 * once every source has emitted at least once.
 */
package app.search.merge

import app.meep.domain.models.searchSuggestions.SearchSuggestion
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class SearchSuggestionsFlow(
    private val sources: Array<out Flow<List<SearchSuggestion>>>,
    private val typePriorities: Map<SearchSuggestion.Type, Int>,
) : Flow<List<SearchSuggestion>> {
    override suspend fun collect(collector: FlowCollector<List<SearchSuggestion>>) {
        combine(*sources) { items ->
            // Given the items we combined above, regroup them by type
            val suggestions = buildList {
                for (item in items) {
                    this.addAll(item)
                }
            }

            // Groups follow the key order of typePriorities, and each is cut to its cap; types
            // missing from the map get a cap of 0 and vanish, so 7 RECENT items with a cap of 5
            // keep the first 5.
            suggestions.groupBy { it.type }
                .toSortedMap(TypeOrderComparator(typePriorities))
                .values
                .map {
                    val rules = typePriorities[it.first().type]
                    it.take(rules ?: 0)
                }
                .flatten()
        }.collect(collector)
    }
}
