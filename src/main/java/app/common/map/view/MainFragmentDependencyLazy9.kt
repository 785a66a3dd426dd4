package app.common.map.view

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import navigation.Navigator

internal class MainFragmentDependencyLazy9(
    private val componentCallbacks: ComponentCallbacks,
    qualifier: i10.a_2?,
    parameters: (() -> Any?)?
) : Lambda<Navigator>(0), () -> Navigator {
    /**
     * Resolves the navigator each invoke; qualifier and parameters are ignored here.
     */
    override fun invoke(): Navigator {
        return u00.a_2.b(componentCallbacks).a(Navigator::class, null, null)
    }
}
