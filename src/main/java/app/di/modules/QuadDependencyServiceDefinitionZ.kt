package app.di.modules

import geo.CoordinateUtils
import geo.PolylineUtil
import Ul.ParametersHolder
import Xl.Scope
import remote.api.TripManagerApi
import tokens.TokenResolver
import repository5.TripRepositoryImpl

/**
 * Same order as TripPlanRepositoryImpl's definition, but the last argument is TripManagerApi
 * instead of TripPlanApi.
 */
val QuadDependencyServiceDefinitionZ: Function2<Scope, ParametersHolder, TripRepositoryImpl> =
    { scope, params -> TripRepositoryImpl(scope.a(null, null, CoordinateUtils::class), scope.a(null, null, PolylineUtil::class), scope.a(null, null, TokenResolver::class), scope.a(null, null, TripManagerApi::class)) }
