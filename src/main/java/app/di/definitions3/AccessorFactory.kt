/*
 * Builds a PostCancelReserveHolder by resolving its cancel use case from the Koin scope passed in.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.usecase.reserve.PostCancelReserveHolder

val accessorFactory = AccessorFactory()

class AccessorFactory : Function2<Scope, ParametersHolder, PostCancelReserveHolder> {
    // Koin infers which type to look up from the cancelUseCase constructor parameter.
    override fun invoke(scope: Scope, parameters: ParametersHolder): PostCancelReserveHolder =
        PostCancelReserveHolder(
            cancelUseCase = scope.get(),
        )
}
