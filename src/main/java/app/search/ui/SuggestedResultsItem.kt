/*
 * Composable list item that shows only the header of the suggested results section, passing false
 * as its last flag.
 */
package app.search.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.meep.domain.models.search.SearchResultType

@Composable
internal fun LazyItemScope.SuggestedResultsItem(
    context: Context
) {
    SearchResultTypeHeader(Modifier, context, listOf(SearchResultType.SUGGESTED), false)
}
