/*
 * Ignores the effect scope and returns a MiddleHeightEffect on the same holder, so disposal resets
 * the header height to zero.
 */
package app.booking

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class MiddleHeightEffectFactory(private val state: HeaderHeightHolder) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return MiddleHeightEffect(state)
    }
}
