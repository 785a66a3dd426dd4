/*
 * Removes the given configuration observer from the owner's lifecycle when the Compose effect is
 * disposed.
 */
package app.lifecycle

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

internal class ConfigurationObserverDisposable(
    private val owner: LifecycleOwner,
    private val observer: ConfigurationChangeObserver,
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
