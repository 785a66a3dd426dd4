/*
 * Hands out a Navigator lazily: each invoke asks Koin for the Navigator definition through the
 * held ComponentCallbacks and returns that instance.
 */
package app.common.map.view

import org.koin.android.ext.android.get
import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import navigation.Navigator

internal class MainFragmentNavigatorInstanceLazy(
    private val componentCallbacks: ComponentCallbacks,
    qualifier: org.koin.core.qualifier.Qualifier?,
    parameters: (() -> Any?)?
) : Lambda<Navigator>(0), () -> Navigator {
    override fun invoke(): Navigator {
        return componentCallbacks.get<Navigator>()
    }
}
