package app.search.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.meep.domain.models.search.SearchResultType

/**
 * Lazy list item showing a header for the GREENEST type alone.
 */
class GreenestTypesItem(
    private val context: Context,
) : @Composable LazyItemScope.(Composer?, Int) -> Unit {
    @Composable
    override fun invoke(
        p0: LazyItemScope,
        p1: Composer?,
        p2: Int,
    ) {
        // The flag is true here and false in SearchResultTypesItem; 3520 is a fixed changed mask
        // passed instead of p2.
        SearchResultTypeHeader(null, context, listOf(SearchResultType.GREENEST), true, p1, 3520)
    }
}
