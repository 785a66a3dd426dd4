/*
 * Span provider that ignores the scope and gives every item it sizes the same fixed span.
 */
package app.ui.transit

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class HeaderSpanLambda(
    private val span: Int,
) : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope) = GridItemSpan(span)
}
