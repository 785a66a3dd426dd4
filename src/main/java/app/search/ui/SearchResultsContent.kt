/*
 * Wraps a call to SearchResultTypeHeader as a (Composer, Int) function, the shape Compose uses for
 * composable lambdas. The header's arguments are captured at construction.
 */
package app.search.ui

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.meep.domain.models.search.SearchResultType

class SearchResultsContent(
    private val modifier: Modifier,
    private val context: Context,
    private val filteredSearchResults: List<SearchResultType>,
    private val isCompact: Boolean,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        SearchResultTypeHeader(
            modifier = modifier,
            context = context,
            filteredSearchResults = filteredSearchResults,
            isCompact = isCompact,
            composer = composer,
            changed = updateChangedFlags(changedFlags or 1)
        )
    }
}
