/*
 * Creates a TripPlanHolder around the repository resolved from the Koin scope given to invoke.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.reserve.tickets.TripPlanHolder

/**
 * One stateless instance, reused for every call.
 */
val modelAdapterFactory = ModelAdapterFactory()

class ModelAdapterFactory : Function2<Scope, ParametersHolder, TripPlanHolder> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TripPlanHolder =
        TripPlanHolder(
            repository = scope.get(),
        )
}
