/*
 * Supplies NavigationEvents on demand by asking Koin, through the stored ComponentCallbacks, each
 * time invoke runs. Nothing is looked up before the first call.
 */
package app.common.map.view

import org.koin.android.ext.android.get
import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import navigation.NavigationEvents

internal class MainFragmentNavigationEventsLazy(
    private val componentCallbacks: ComponentCallbacks,
    qualifier: org.koin.core.qualifier.Qualifier?,
    parameters: (() -> Any?)?
) : Lambda<NavigationEvents>(0), () -> NavigationEvents {
    override fun invoke(): NavigationEvents {
        return componentCallbacks.get<NavigationEvents>()
    }
}
