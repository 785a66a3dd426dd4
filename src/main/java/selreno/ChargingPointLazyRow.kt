/*
 * Adds one lazy list item per icon, each drawn by a shared LazyRowItemContent.
 */
package selreno

import androidx.compose.foundation.lazy.LazyListScope
import icons.IconResource

class ChargingPointLazyRow(private val items: List<IconResource>): (LazyListScope) -> Unit{
    override fun invoke(scope: LazyListScope) {
        val itemContent = LazyRowItemContent(items)
        // A null key gives index-based keys, and LazyRowKeyLambda returns a null content type for
        // every index.
        scope.items(
            count = items.size,
            key = null,
            contentType = LazyRowKeyLambda(NoOpLambda, items),
            itemContent = { index -> itemContent(this, index) }
        )
    }
}
