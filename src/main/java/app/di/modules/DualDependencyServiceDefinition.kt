package app.di.modules

import geo.PolylineUtil
import Ul.ParametersHolder
import Xl.Scope
import app.transit.repository.LinePatternRepository
import remote.api.TripPlanApi

/**
 * Resolves TripPlanApi and PolylineUtil, passed in that order; the parameters holder is ignored.
 */
val DualDependencyServiceDefinition: Function2<Scope, ParametersHolder, LinePatternRepository> =
    { scope, params -> LinePatternRepository(scope.a(null, null, TripPlanApi::class), scope.a(null, null, PolylineUtil::class)) }
