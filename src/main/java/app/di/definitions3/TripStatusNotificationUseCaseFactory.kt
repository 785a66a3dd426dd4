/*
 * Builds HandleTripStatusNotificationUseCase from three scope lookups, each resolved by the type
 * of its constructor position in left-to-right order; parameters are never read.
 */
package app.di.definitions3

import app.meep.domain.usecases.trip.HandleTripStatusNotificationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TripStatusNotificationUseCaseFactory : Function2<Scope, ParametersHolder, HandleTripStatusNotificationUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): HandleTripStatusNotificationUseCase = HandleTripStatusNotificationUseCase(
        scope.get(),
        scope.get(),
        scope.get()
    )
}
