/*
 * Creates a TripPlanRepositoryImpl from four lookups in the calling Koin scope.
 */
package app.di.modules

import geo.CoordinateUtils
import geo.MeepPolyUtil
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import remote.api.TripPlanApi
import tokens.TokenResolver
import transit.TripPlanRepositoryImpl

/**
 * Argument order follows the constructor: CoordinateUtils, MeepPolyUtil, TokenResolver, then
 * TripPlanApi. Each lookup is by class with no qualifier.
 */
internal val QuadDependencyServiceDefinition: Function2<Scope, ParametersHolder, TripPlanRepositoryImpl> =
    { scope, params -> TripPlanRepositoryImpl(scope.get(CoordinateUtils::class), scope.get(MeepPolyUtil::class), scope.get(TokenResolver::class), scope.get(TripPlanApi::class)) }
