package app.common.map.view

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import screentime.ScreenTimeCounterAnalytics

internal class MainFragmentDependencyLazy13(
    private val componentCallbacks: ComponentCallbacks,
    qualifier: i10.a_2?,
    private val parameters: (() -> Any?)?
) : Lambda<ScreenTimeCounterAnalytics>(0), () -> ScreenTimeCounterAnalytics {
    override fun invoke(): ScreenTimeCounterAnalytics {
        // Unlike the other resolvers, this forwards the stored parameters so the counter can be
        // built with caller-supplied values.
        return u00.a_2.b(componentCallbacks).a(ScreenTimeCounterAnalytics::class, null, this.parameters)
    }
}
