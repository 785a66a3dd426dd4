/*
 * Renders one search result as a full-width row in a lazy list, implemented as a composable
 * function object with LazyItemScope as its receiver.
 */
package app.search.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.meep.domain.models.search.SearchResult
import app.search.result.SearchResultRow

class SearchResultListItem(
    private val result: SearchResult,
    private val onClick: (SearchResult) -> Unit,
) : @Composable LazyItemScope.(Composer?, Int) -> Unit {
    @Composable
    override fun invoke(
        p0: LazyItemScope,
        p1: Composer?,
        p2: Int,
    ) {
        // The click lambda captures the stored result, so onClick always receives this item's own
        // result.
        SearchResultRow(Modifier.fillMaxWidth(), result, { onClick(result) }, p1, 70)
    }
}
