package app.di.definitions3

import app.di.params.ParametersHolder
import app.di.scope.Scope
import favourites.domain.JalveNiaUpdater

/**
 * Shares the user profile store and favourites repository from scope; p unused.
 */
val PairHolderDefinition = { scope: Scope, p: ParametersHolder ->
    JalveNiaUpdater(
        userProfileStore = scope.get(),
        favouritesRepository = scope.get(),
    )
}
