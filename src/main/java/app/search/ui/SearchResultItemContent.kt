/*
 * Provides item content for a lazy list. Given an index, it renders the matching result as a
 * full-width SearchResultCard. The card's click goes through SearchResultClick, which wraps the
 * result and the shared callback.
 */
package app.search.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.meep.domain.models.search.SearchResult
import app.search.card.SearchResultCard

class SearchResultItemContent(
    private val items: List<SearchResult>,
    private val onResultClick: (SearchResult) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be valid for this list, so the count given to the lazy list must come
        // from the same items.
        val result = items[index]
        with(scope) {
            SearchResultCard(Modifier.fillMaxWidth(), result, SearchResultClick(result, onResultClick))
        }
    }
}
