/*
 * Creates a DelegatingHandler over the ResourceLoader bound in the given Koin scope, producing one
 * new handler per invoke call.
 */
package app.di.definitions2

import adapters.DelegatingHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** DI factory for [DelegatingHandler]. */
internal object DelegatingHandlerFactory : Function2<Scope, ParametersHolder, DelegatingHandler> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DelegatingHandler = DelegatingHandler(
        scope.get<app.cache.spi.ResourceLoader>()
    )
}
