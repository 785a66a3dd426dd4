/*
 * Renders one lazy list entry as a full-width search result card. It picks the result by index and
 * forwards clicks on the card to the supplied handler with that same result.
 */
package app.search.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.meep.domain.models.search.SearchResult
import app.search.card.SearchResultCard

@Composable
fun LazyItemScope.SearchResultItem(
    results: ArrayList<SearchResult>,
    index: Int,
    onResultClick: (SearchResult) -> Unit
) {
    // The index must lie within results, or this lookup throws.
    val result = results[index]
    SearchResultCard(Modifier.fillMaxWidth(), result) { onResultClick(result) }
}
