/*
 * Creates a RouterInfoRepository whose only dependency is the TripPlanApi resolved from the
 * calling Koin scope.
 */
package app.di.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.meep.routerinfo.RouterInfoRepository
import remote.api.TripPlanApi

val RouterInfoRepositoryDefinition: Function2<Scope, ParametersHolder, RouterInfoRepository> =
    { scope, params -> RouterInfoRepository(scope.get(TripPlanApi::class)) }
