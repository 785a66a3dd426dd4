/*
 * Builds a TripPlanner from two scope dependencies, the user profile store and the reserve
 * service.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.reserve.tickets.TripPlanner

val combinedServiceFactory = CombinedServiceFactory()

class CombinedServiceFactory : Function2<Scope, ParametersHolder, TripPlanner> {
    // Arguments are resolved in the order written, profile store first, and a missing definition
    // stops construction there.
    override fun invoke(scope: Scope, parameters: ParametersHolder): TripPlanner =
        TripPlanner(
            userProfileStore = scope.get(),
            reserveService = scope.get(),
        )
}
