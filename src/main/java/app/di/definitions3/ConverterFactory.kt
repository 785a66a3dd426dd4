/*
 * Wraps the scope's repository in a new ParkingRepositoryHolder whenever Koin calls this factory.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.parking.usecase.ParkingRepositoryHolder

val converterFactory = ConverterFactory()

class ConverterFactory : Function2<Scope, ParametersHolder, ParkingRepositoryHolder> {
    // The repository's type is taken from the holder's constructor parameter.
    override fun invoke(scope: Scope, parameters: ParametersHolder): ParkingRepositoryHolder =
        ParkingRepositoryHolder(
            repository = scope.get(),
        )
}
