/*
 * Builds a JalveNiaUpdater from a repository and a saver, both resolved from the Koin scope; p is
 * ignored.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import favourites.domain.JalveNiaUpdater

val PairHolderDefinition = { scope: Scope, p: ParametersHolder ->
    JalveNiaUpdater(
        repository = scope.get(),
        saver = scope.get(),
    )
}
