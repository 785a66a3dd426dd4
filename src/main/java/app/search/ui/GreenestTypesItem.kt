/*
 * Draws a lazy-list header that always shows the GREENEST search result type.
 */
package app.search.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import app.meep.domain.models.search.SearchResultType

class GreenestTypesItem(
    private val context: Context,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
    ) {
        // Passes a one-element list and true, where SearchResultTypesItem passes a result's own
        // types and false.
        SearchResultTypeHeader(Modifier, context, listOf(SearchResultType.GREENEST), true)
    }
}
