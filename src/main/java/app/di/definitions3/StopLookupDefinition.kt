package app.di.definitions3

import app.nav.wrapper.ItemWrapper
import item.ItemSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds ItemWrapper; ParametersHolder is unused.
 */
internal object StopLookupDefinition : Function2<Scope, ParametersHolder, ItemWrapper> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): ItemWrapper {
        // ItemSource must be declared, otherwise resolution throws.
        return ItemWrapper(p1.get<ItemSource>())
    }
}
