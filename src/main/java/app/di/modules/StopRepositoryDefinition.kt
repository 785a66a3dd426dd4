/*
 * Creates a StopRepository whose only dependency is the TripPlanApi resolved from the calling
 * scope.
 */
package app.di.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.transit.repository.StopRepository
import remote.api.TripPlanApi

val StopRepositoryDefinition: Function2<Scope, ParametersHolder, StopRepository> =
    { scope, params -> StopRepository(scope.get(TripPlanApi::class)) }
