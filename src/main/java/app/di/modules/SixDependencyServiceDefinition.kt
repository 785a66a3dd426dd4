/*
 * Creates a ReserveRepositoryImpl from six lookups in the calling Koin scope, each by class with
 * no qualifier.
 */
package app.di.modules

import geo.CoordinateUtils
import geo.MeepPolyUtil
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import p8.ReserveRepositoryImpl
import remote.api.BookingApi
import remote.api.FaresApi
import remote.api.TripManagerApi
import tokens.TokenResolver

/**
 * Constructor order is BookingApi, FaresApi, CoordinateUtils, MeepPolyUtil, TokenResolver, then
 * TripManagerApi. A missing definition for any of them makes Koin throw.
 */
val SixDependencyServiceDefinition: Function2<Scope, ParametersHolder, ReserveRepositoryImpl> =
    { scope, params -> ReserveRepositoryImpl(scope.get(BookingApi::class), scope.get(FaresApi::class), scope.get(CoordinateUtils::class), scope.get(MeepPolyUtil::class), scope.get(TokenResolver::class), scope.get(TripManagerApi::class)) }
