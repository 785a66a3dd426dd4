/*
 * Creates a LegStopsUseCase from a trip id repository and a leg stop source, both resolved from
 * the Koin scope.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import itinerary.LegStopsUseCase

val pairedServiceFactory = PairedServiceFactory()

class PairedServiceFactory : Function2<Scope, ParametersHolder, LegStopsUseCase> {
    // A new use case is returned on every invocation.
    override fun invoke(scope: Scope, parameters: ParametersHolder): LegStopsUseCase =
        LegStopsUseCase(
            tripIdRepository = scope.get(),
            legStopSource = scope.get(),
        )
}
