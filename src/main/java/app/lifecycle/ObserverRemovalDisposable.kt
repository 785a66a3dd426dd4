/*
 * Detaches the resume callback observer from the lifecycle on dispose and, unlike the other
 * removal disposables, runs no extra callback.
 */
package app.lifecycle

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle

internal class ObserverRemovalDisposable(
    private val lifecycle: Lifecycle,
    private val observer: EventCallbackObserver,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}
