/*
 * Supplies an AnalyticsTracker on demand: each invoke asks Koin, through the given
 * ComponentCallbacks, for its AnalyticsTracker definition, so nothing is resolved before the first
 * call.
 */
package app.common.map.view

import org.koin.android.ext.android.get
import app.analytics.AnalyticsTracker
import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda

internal class MainFragmentAnalyticsTrackerLazy(
    private val componentCallbacks: ComponentCallbacks,
    qualifier: org.koin.core.qualifier.Qualifier?,
    parameters: (() -> Any?)?
) : Lambda<AnalyticsTracker>(0), () -> AnalyticsTracker {
    override fun invoke(): AnalyticsTracker {
        return componentCallbacks.get<AnalyticsTracker>()
    }
}
