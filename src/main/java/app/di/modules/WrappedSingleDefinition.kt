/*
 * Creates a RouteRepository whose only dependency is the TripPlanApi resolved from the calling
 * scope.
 */
package app.di.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.transit.repository.RouteRepository
import remote.api.TripPlanApi

val WrappedSingleDefinition: Function2<Scope, ParametersHolder, RouteRepository> =
    { scope, params -> RouteRepository(scope.get(TripPlanApi::class)) }
