/*
 * Returns a providers.ProviderHolder built with no arguments; the object itself is the Koin
 * definition function, so no instance needs creating.
 */
package app.di.definitions3

import providers.ProviderHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of `providers.ProviderHolder` (AppServicesModule's `ProviderHolderDefinition`).
 */
object ProviderHolderDefinition : (Scope, ParametersHolder) -> ProviderHolder {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProviderHolder = ProviderHolder()
}
