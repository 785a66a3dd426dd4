package app.di.modules

import geo.CoordinateUtils
import geo.PolylineUtil
import Ul.ParametersHolder
import Xl.Scope
import p8.ReserveRepositoryImpl
import remote.api.BookingApi
import remote.api.FaresApi
import remote.api.TripManagerApi
import tokens.TokenResolver

/**
 * Six unqualified lookups in constructor order: booking, fares, coordinates, polyline, token
 * resolver, trip manager. Swapping two same-typed positions is impossible here, since each type
 * differs.
 */
val SixDependencyServiceDefinition: Function2<Scope, ParametersHolder, ReserveRepositoryImpl> =
    { scope, params -> ReserveRepositoryImpl(scope.a(null, null, BookingApi::class), scope.a(null, null, FaresApi::class), scope.a(null, null, CoordinateUtils::class), scope.a(null, null, PolylineUtil::class), scope.a(null, null, TokenResolver::class), scope.a(null, null, TripManagerApi::class)) }
