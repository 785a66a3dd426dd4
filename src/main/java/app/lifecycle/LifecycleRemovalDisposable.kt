/*
 * On dispose, detaches the start/stop observer before running onDispose, so neither onStart nor
 * onStop fires after cleanup.
 */
package app.lifecycle

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle

internal class LifecycleRemovalDisposable(
    private val lifecycle: Lifecycle,
    private val observer: StartStopObserver,
    private val onDispose: () -> Unit,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycle.removeObserver(observer)
        onDispose.invoke()
    }
}
