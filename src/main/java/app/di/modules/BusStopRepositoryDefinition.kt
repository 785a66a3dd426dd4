/*
 * Creates a BusStopRepositoryImpl whose only constructor argument is the TripPlanApi that Koin
 * resolves from the calling scope.
 */
package app.di.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import remote.api.TripPlanApi
import transit.BusStopRepositoryImpl

internal val BusStopRepositoryDefinition: Function2<Scope, ParametersHolder, BusStopRepositoryImpl> =
    { scope, params -> BusStopRepositoryImpl(scope.get(TripPlanApi::class)) }
