package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import favourites.domain.JalveNiaNamer

/**
 * Uses the same two scope dependencies as JalveNiaUpdater; p is ignored.
 */
val PairServiceDefinition = { scope: Scope, p: ParametersHolder ->
    JalveNiaNamer(
        repository = scope.get(),
        saver = scope.get(),
    )
}
