/*
 * Maps a list index to a lazy-list key by applying the key selector to the item at that index.
 */
package app.search.ui

import app.meep.domain.models.search.SearchResult

class IndexedKeySelector(
    private val keySelector: (SearchResult) -> Any,
    private val items: List<SearchResult>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // An index outside items throws before the selector runs.
        val item = items[index]
        return keySelector.invoke(item)
    }

}
