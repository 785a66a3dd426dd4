/*
 * Resolves the NavigationTracker from Koin through the stored ComponentCallbacks when invoke is
 * called, and repeats the lookup on every later call.
 */
package app.common.map.view

import org.koin.android.ext.android.get
import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import navigation.NavigationTracker

internal class MainFragmentNavigationTrackerLazy(
    private val componentCallbacks: ComponentCallbacks,
    qualifier: org.koin.core.qualifier.Qualifier?,
    parameters: (() -> Any?)?
) : Lambda<NavigationTracker>(0), () -> NavigationTracker {
    override fun invoke(): NavigationTracker {
        return componentCallbacks.get<NavigationTracker>()
    }
}
