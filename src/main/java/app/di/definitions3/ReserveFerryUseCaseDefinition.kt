/*
 * Builds a ReserveFerryUseCase from the zone and route repositories and the UserProfileStore; the
 * parameters holder is ignored.
 */
package app.di.definitions3

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import ferry.ReserveFerryUseCase
import repository.ZoneRepository
import repository.RouteRepository
import app.auth.UserProfileStore

internal object ReserveFerryUseCaseDefinition : Function2<Scope, ParametersHolder, ReserveFerryUseCase> {
    /**
     * The three lookups run in argument order.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReserveFerryUseCase = ReserveFerryUseCase(scope.get<ZoneRepository>(), scope.get<RouteRepository>(), scope.get<UserProfileStore>())
}
