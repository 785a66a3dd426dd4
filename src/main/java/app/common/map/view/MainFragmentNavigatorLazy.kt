package app.common.map.view

import kotlin.jvm.internal.Lambda
import navigation.Destination

internal object MainFragmentNavigatorLazy : Lambda<Any?>(0),
    () -> Any? {
    /**
     * Resolves a value keyed by the MainMap destination each time this is invoked.
     */
    override fun invoke(): Any? {
        return u00.a_2.d(Destination.MainMap)
    }
}
