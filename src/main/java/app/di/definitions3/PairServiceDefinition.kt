package app.di.definitions3

import favourites.domain.JalveNiaNamer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds JalveNiaNamer from the profile store and the favourites repository.
 */
object PairServiceDefinition : Function2<Scope, ParametersHolder, JalveNiaNamer> {
    override fun invoke(p1: Scope, p2: ParametersHolder): JalveNiaNamer = JalveNiaNamer(p1.get(), p1.get())
}
