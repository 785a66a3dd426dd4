/*
 * Effect body that, for any scope, returns a DisposeListener which resets the holder's middle
 * height on disposal.
 */
package app.booking

import androidx.compose.runtime.DisposableEffectScope

internal class DisposableEffectFactory(private val callback: MiddleHeightHolder) : (DisposableEffectScope) -> DisposeListener {

    override fun invoke(scope: DisposableEffectScope): DisposeListener {
        return DisposeListener(callback)
    }
}
