/*
 * Builds the Koin parameter holder carrying Destination.MainMap, which is passed along when a
 * navigator is resolved for the main map.
 */
package app.common.map.view

import org.koin.core.parameter.parametersOf
import kotlin.jvm.internal.Lambda
import navigation.Destination

internal object MainFragmentNavigatorLazy : Lambda<Any?>(0),
    () -> Any? {
    override fun invoke(): Any? {
        return parametersOf(Destination.MainMap)
    }
}
