package app.di.modules

import Ul.ParametersHolder
import Xl.Scope
import app.transit.repository.RouteRepository
import remote.api.TripPlanApi

/**
 * Route repository takes the unqualified TripPlanApi; the parameters holder is unused.
 */
val WrappedSingleDefinition: Function2<Scope, ParametersHolder, RouteRepository> =
    { scope, params -> RouteRepository(scope.a(null, null, TripPlanApi::class)) }
