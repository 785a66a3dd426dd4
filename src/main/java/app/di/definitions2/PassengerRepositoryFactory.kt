/*
 * Builds a PassengerRepository on top of the TravelCardProductService bound in the given Koin
 * scope, constructing a new repository every time invoke is called.
 */
package app.di.definitions2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** DI factory for [repository3.PassengerRepository]. */
internal object PassengerRepositoryFactory : Function2<Scope, ParametersHolder, paymentcards.source.TravelCardDataSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): repository3.PassengerRepository = repository3.PassengerRepository(
        scope.get<app.travelcard.TravelCardProductService>()
    )
}
