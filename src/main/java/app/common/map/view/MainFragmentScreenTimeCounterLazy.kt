/*
 * Resolves a ScreenTimeCounter from Koin and, unlike a plain lookup, forwards the stored
 * parameters lambda so the definition receives those values. A null lambda passes no parameters.
 */
package app.common.map.view

import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.android.get
import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import screentime.ScreenTimeCounter

internal class MainFragmentScreenTimeCounterLazy(
    private val componentCallbacks: ComponentCallbacks,
    qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Lambda<ScreenTimeCounter>(0), () -> ScreenTimeCounter {
    override fun invoke(): ScreenTimeCounter {
        return componentCallbacks.get<ScreenTimeCounter>(parameters = this.parameters)
    }
}
