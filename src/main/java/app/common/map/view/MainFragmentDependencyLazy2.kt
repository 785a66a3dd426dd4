package app.common.map.view

import analytics.AnalyticsTracker
import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda

internal class MainFragmentDependencyLazy2(
    private val componentCallbacks: ComponentCallbacks,
    qualifier: i10.a_2?,
    parameters: (() -> Any?)?
) : Lambda<AnalyticsTracker>(0), () -> AnalyticsTracker {
    /**
     * Resolves the analytics tracker each invoke, ignoring the given qualifier and parameters.
     */
    override fun invoke(): AnalyticsTracker {
        return u00.a_2.b(componentCallbacks).a(AnalyticsTracker::class, null, null)
    }
}
