/*
 * Adapts a plain callback into a Compose effect result that runs it on dispose.
 */
package app.lifecycle

import androidx.compose.runtime.DisposableEffectResult

internal class CallbackDisposable(private val callback: () -> Unit) : DisposableEffectResult {
    override fun dispose() {
        callback.invoke()
    }
}
