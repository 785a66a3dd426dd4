/*
 * Creates a WelviVexRepository from the scope's RealtimeApi and CoordinateUtils, in that order.
 * Koin throws if either has no definition.
 */
package app.di.modules

import geo.CoordinateUtils
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.realtime.WelviVexRepository
import remote.api.RealtimeApi

internal val CompositeServiceDefinition: Function2<Scope, ParametersHolder, WelviVexRepository> =
    { scope, params -> WelviVexRepository(scope.get(RealtimeApi::class), scope.get(CoordinateUtils::class)) }
