/*
 * Builds ReserveDependencies for Koin from the ReserveService and UserProfileStore in the calling
 * scope, ignoring passed parameters.
 */
package app.di.definitions3

import app.auth.UserProfileStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.reserve.tickets.ReserveDependencies
import app.meep.reserve.ReserveService

class ReserveDependenciesDefinition : Function2<Scope, ParametersHolder, ReserveDependencies> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReserveDependencies {
        val reserveService = scope.get<ReserveService>()
        val userProfileStore = scope.get<UserProfileStore>()
        // The service is resolved first but passed second, because the constructor expects the
        // profile store before the service.
        return ReserveDependencies(
            userProfileStore,
            reserveService
        )
    }
}
