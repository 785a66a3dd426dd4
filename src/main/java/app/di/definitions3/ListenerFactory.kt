/*
 * Builds a ZoneCardOfferUseCase from three scope dependencies: a payment repository, a zone
 * repository and a client.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.meep.zonecard2.ZoneCardOfferUseCase

val listenerFactory = ListenerFactory()

class ListenerFactory :
    Function2<Scope, ParametersHolder, ZoneCardOfferUseCase> {
    // Returns a new use case on each call, and the three arguments are resolved in the order
    // written.
    override fun invoke(scope: Scope, parameters: ParametersHolder): ZoneCardOfferUseCase =
        ZoneCardOfferUseCase(
            paymentRepository = scope.get(),
            zoneRepository = scope.get(),
            client = scope.get(),
        )
}
