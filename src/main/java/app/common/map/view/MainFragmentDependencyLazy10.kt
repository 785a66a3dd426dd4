package app.common.map.view

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import navigation.NavigationTracker

internal class MainFragmentDependencyLazy10(
    private val componentCallbacks: ComponentCallbacks,
    qualifier: i10.a_2?,
    parameters: (() -> Any?)?
) : Lambda<NavigationTracker>(0), () -> NavigationTracker {
    /**
     * Resolves the navigation tracker each invoke, ignoring the given qualifier and parameters.
     */
    override fun invoke(): NavigationTracker {
        return u00.a_2.b(componentCallbacks).a(NavigationTracker::class, null, null)
    }
}
