package app.di.definitions3

import cache.CacheHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of `cache.CacheHolder` (AppServicesModule's `CacheHolderDefinition`): built with no dependencies. */
internal object CacheHolderDefinition : (Scope, ParametersHolder) -> CacheHolder {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CacheHolder = CacheHolder()
}
