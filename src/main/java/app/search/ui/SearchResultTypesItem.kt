/*
 * Draws a lazy-list header listing the search result types carried by one result.
 */
package app.search.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import app.meep.domain.models.search.SearchResult

class SearchResultTypesItem(
    private val context: Context,
    private val result: SearchResult,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
    ) {
        // Passes the result's own type list and false, where GreenestTypesItem passes only
        // GREENEST and true.
        SearchResultTypeHeader(Modifier, context, result.searchResultTypes, false)
    }
}
