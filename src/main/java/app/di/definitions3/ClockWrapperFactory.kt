/*
 * Builds TripPlanService from one scope lookup, with the dependency type taken from the
 * constructor; parameters are never read.
 */
package app.di.definitions3

import app.meep.itinerary.TripPlanService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ClockWrapperFactory : Function2<Scope, ParametersHolder, TripPlanService> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): TripPlanService = TripPlanService(
        scope.get(),
    )
}
