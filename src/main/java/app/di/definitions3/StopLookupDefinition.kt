/*
 * Wraps the ItemSource resolved from the Koin scope in a new ItemWrapper and returns it as the
 * definition's instance.
 */
package app.di.definitions3

import app.nav.wrapper.ItemWrapper
import item.ItemSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StopLookupDefinition : Function2<Scope, ParametersHolder, ItemWrapper> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ItemWrapper {
        return ItemWrapper(scope.get<ItemSource>())
    }
}
