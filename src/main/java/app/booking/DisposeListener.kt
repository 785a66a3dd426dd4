/*
 * On dispose, reports a middle height of 0.dp to the holder, clearing any earlier measurement.
 */
package app.booking

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.unit.dp

internal class DisposeListener(private val callback: MiddleHeightHolder) : DisposableEffectResult {
    override fun dispose() {
        callback.middleHeightCallback(0.dp);
    }
}
