package app.di.modules

import Ul.ParametersHolder
import Xl.Scope
import app.transit.repository.StopRepository
import remote.api.TripPlanApi

/**
 * Stop repository takes the unqualified TripPlanApi; the parameters holder is unused.
 */
val WrappedSingleDefinitionV: Function2<Scope, ParametersHolder, StopRepository> =
    { scope, params -> StopRepository(scope.a(null, null, TripPlanApi::class)) }
