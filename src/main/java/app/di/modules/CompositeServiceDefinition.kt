package app.di.modules

import geo.CoordinateUtils
import Ul.ParametersHolder
import Xl.Scope
import app.realtime.WelviVexRepository
import remote.api.RealtimeApi

/**
 * Resolves RealtimeApi and CoordinateUtils from the scope; constructor order must match these
 * positions.
 */
val CompositeServiceDefinition: Function2<Scope, ParametersHolder, WelviVexRepository> =
    { scope, params -> WelviVexRepository(scope.a(null, null, RealtimeApi::class), scope.a(null, null, CoordinateUtils::class)) }
