package app.common.map.view

import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.android.get
import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import screentime.ScreenTimeCounterAnalytics

internal class MainFragmentDependencyLazy13(
    private val componentCallbacks: ComponentCallbacks,
    qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Lambda<ScreenTimeCounterAnalytics>(0), () -> ScreenTimeCounterAnalytics {
    override fun invoke(): ScreenTimeCounterAnalytics {
        // Unlike the other resolvers, this forwards the stored parameters so the counter can be
        // built with caller-supplied values.
        return componentCallbacks.get<ScreenTimeCounterAnalytics>(parameters = this.parameters)
    }
}
