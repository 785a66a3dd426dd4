package app.di.modules

import geo.CoordinateUtils
import geo.PolylineUtil
import Ul.ParametersHolder
import Xl.Scope
import remote.api.TripPlanApi
import tokens.TokenResolver
import transit.TripPlanRepositoryImpl

/**
 * Order is coordinates, polyline, token resolver, then TripPlanApi; it differs from
 * ReserveRepositoryImpl, which takes its api first.
 */
val QuadDependencyServiceDefinition: Function2<Scope, ParametersHolder, TripPlanRepositoryImpl> =
    { scope, params -> TripPlanRepositoryImpl(scope.a(null, null, CoordinateUtils::class), scope.a(null, null, PolylineUtil::class), scope.a(null, null, TokenResolver::class), scope.a(null, null, TripPlanApi::class)) }
