/*
 * Creates a LinePatternRepository from the scope's TripPlanApi and MeepPolyUtil. Both are resolved
 * by class alone, with no qualifier.
 */
package app.di.modules

import geo.MeepPolyUtil
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.transit.repository.LinePatternRepository
import remote.api.TripPlanApi

val DualDependencyServiceDefinition: Function2<Scope, ParametersHolder, LinePatternRepository> =
    { scope, params -> LinePatternRepository(scope.get(TripPlanApi::class), scope.get(MeepPolyUtil::class)) }
