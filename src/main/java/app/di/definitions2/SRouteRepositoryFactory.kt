package app.di.definitions2

import app.route.SRouteRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** DI factory for [SRouteRepository]; it needs nothing from the scope. */
internal object SRouteRepositoryFactory : Function2<Scope, ParametersHolder, SRouteRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SRouteRepository = SRouteRepository()
}
