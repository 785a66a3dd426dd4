/*
 * On dispose, first detaches the resume-flag observer so no further pause or resume callbacks
 * fire, then runs onDispose.
 */
package app.lifecycle

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle

internal class LifecycleObserverDisposable(
    private val lifecycle: Lifecycle,
    private val observer: ResumeFlagObserver,
    private val onDispose: () -> Unit,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycle.removeObserver(observer)
        onDispose.invoke()
    }
}
