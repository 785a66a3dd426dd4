/*
 * When its DisposableEffect leaves composition, clears FLAG_SECURE on the captured window, or does
 * nothing if the window is null.
 */
package app.ui.components

import android.view.Window
import android.view.WindowManager
import androidx.compose.runtime.DisposableEffectResult

class DimBehindClearer(
    private val window: Window?,
) : DisposableEffectResult {

    override fun dispose() {
        window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

}
