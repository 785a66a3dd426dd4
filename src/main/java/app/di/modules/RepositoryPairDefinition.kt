/*
 * Koin definition that builds a ZoneCardProductRepository from two API services resolved from the
 * scope: BookingApi as remoteSource and FaresApi as localSource.
 */
package app.di.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import paymentcards.impl.ZoneCardProductRepository
import remote.api.BookingApi
import remote.api.FaresApi

internal object RepositoryPairDefinition : Function2<Scope, ParametersHolder, ZoneCardProductRepository> {
    /**
     * Both lookups throw if that type is not registered in the scope.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ZoneCardProductRepository = ZoneCardProductRepository(
        remoteSource = scope.get<BookingApi>(),
        localSource = scope.get<FaresApi>()
    )
}
