package app.ui.compose2

import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Lambda

/** Stores the measured popup content size and repositions the popup. */
internal class PopupSizeLambda(
    val owner: FavouritesUiState
) : Lambda<Unit>(1), (IntSize) -> Unit {
    override fun invoke(intSize: IntSize) {
        // Copies the packed size so the owner keeps its own value, then repositions using the new
        // size.
        val popupContentSize = IntSize(intSize.packedValue)
        owner.popupContentSize = popupContentSize
        owner.updatePosition()
    }
}
