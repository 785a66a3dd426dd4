/*
 * When disposed, it reports a header height of 0.dp to the holder.
 */
package app.booking

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.unit.dp

class MiddleHeightEffect(private val state: HeaderHeightHolder) : DisposableEffectResult {
    override fun dispose() {
        state.onHeaderHeightCalculated(0.dp)
    }
}
