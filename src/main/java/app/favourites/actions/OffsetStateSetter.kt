/*
 * Wraps a nullable IntSize state as a size callback, writing each reported size into that state.
 */
package app.favourites.actions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

/** 受け取った IntSize を state に格納する。 */
internal class OffsetStateSetter(
    private val offsetState: MutableState<IntSize?>,
) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        offsetState.value = size
    }
}
