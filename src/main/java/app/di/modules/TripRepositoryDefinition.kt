/*
 * Creates a TripRepositoryImpl from four lookups in the calling Koin scope.
 */
package app.di.modules

import geo.CoordinateUtils
import geo.MeepPolyUtil
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import remote.api.TripManagerApi
import tokens.TokenResolver
import repository5.TripRepositoryImpl

/**
 * Order matches the constructor: CoordinateUtils, MeepPolyUtil, TokenResolver, then TripManagerApi
 * rather than the TripPlanApi given to TripPlanRepositoryImpl.
 */
val TripRepositoryDefinition: Function2<Scope, ParametersHolder, TripRepositoryImpl> =
    { scope, params -> TripRepositoryImpl(scope.get(CoordinateUtils::class), scope.get(MeepPolyUtil::class), scope.get(TokenResolver::class), scope.get(TripManagerApi::class)) }
