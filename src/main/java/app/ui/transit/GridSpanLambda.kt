/*
 * Returns a GridItemSpan of the constructor value on every call and ignores the scope; HomeGrid
 * passes the column count here.
 */
package app.ui.transit

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class GridSpanLambda(
    val itemIndex: Int,
) : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan {
        return GridItemSpan(
            itemIndex,
        )
    }
}
