/*
 * Builds BookingUiState items for a lazy layout by combining the per-item results passed to
 * createItem with settings fixed at construction: the reverse flag, both axis spacings and the
 * packed constraints. The scope and state are read on every call, for the layout direction and the
 * animator. The provider, scope and index also go to the ChangeFlags base constructor.
 */
package lazylayout

import lazyscope.LazyLayoutItemsInfo
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimator

class LazyItemFactory (
    provider: CancelTicketViewModel,
    val scope: LazyLayoutItemsInfo,
    index: Int,
    val state: DiagnosticsGetter,
    val reverseLayout: Boolean,
    val mainAxisSpacing: Int,
    val crossAxisSpacing: Int,
    val constraints: Long
) : ChangeFlags (provider, scope, index)
{
//      Creates a new item with the given position
    override fun createItem(index: Int, key: Any, contentType: Any, span: Int, lane: Int, placeables: List<Placeable>, offset: Long, mainAxisSize: Int, crossAxisSize: Int): BookingUiState {
        // Read on every call rather than at construction, so each item gets the scope's direction
        // at the moment it is created.
        val layoutDirection: LayoutDirection = scope.layoutDirection
        val animator: LazyLayoutItemAnimator<BookingUiState> = state.animator
        val mainSpacing = this.mainAxisSpacing
        val crossSpacing = this.crossAxisSpacing
        val reversed = reverseLayout
        val itemConstraints = constraints
        val lazyLayoutPinnableItem = BookingUiState(index, key, span, lane, reversed, layoutDirection, mainSpacing, crossSpacing, placeables, itemConstraints, contentType, animator, offset, mainAxisSize, crossAxisSize)
        return lazyLayoutPinnableItem
    }
}
