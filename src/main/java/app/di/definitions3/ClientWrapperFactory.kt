/*
 * Wraps the scope's api dependency in a new ApiHolder each time Koin invokes this factory.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.meep.usecase.ApiHolder

val clientWrapperFactory = ClientWrapperFactory()

/**
 * Implementing Function2<Scope, ParametersHolder, T> gives the same shape as a Koin definition
 * lambda with a Scope receiver.
 */
class ClientWrapperFactory : Function2<Scope, ParametersHolder, ApiHolder> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ApiHolder =
        ApiHolder(
            api = scope.get(),
        )
}
