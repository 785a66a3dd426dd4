/*
 * Builds a ReserveActionsRepositoryImpl from the TripManagerApi that the Koin scope resolves;
 * params go unused.
 */
package app.di.modules

import remote.api.TripManagerApi
import repository.impl.ReserveActionsRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DefaultRepositoryDefinition : (Scope, ParametersHolder) -> ReserveActionsRepositoryImpl {
    /**
     * TripManagerApiDefinition can supply that TripManagerApi from Retrofit.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ReserveActionsRepositoryImpl =
        ReserveActionsRepositoryImpl(scope.get<TripManagerApi>())
}
