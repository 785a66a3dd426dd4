package app.di.definitions3

import favourites.domain.JalveNiaUpdater
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds JalveNiaUpdater from the profile store and the favourites repository.
 */
object PairHolderDefinition : Function2<Scope, ParametersHolder, JalveNiaUpdater> {
    override fun invoke(p1: Scope, p2: ParametersHolder): JalveNiaUpdater = JalveNiaUpdater(p1.get(), p1.get())
}
