package app.common.map.view

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import navigation.NavigationEvents

internal class MainFragmentDependencyLazy12(
    private val componentCallbacks: ComponentCallbacks,
    qualifier: i10.a_2?,
    parameters: (() -> Any?)?
) : Lambda<NavigationEvents>(0), () -> NavigationEvents {
    /**
     * Resolves the navigation events each invoke, ignoring the given qualifier and parameters.
     */
    override fun invoke(): NavigationEvents {
        return u00.a_2.b(componentCallbacks).a(NavigationEvents::class, null, null)
    }
}
