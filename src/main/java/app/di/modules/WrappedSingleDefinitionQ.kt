package app.di.modules

import Ul.ParametersHolder
import Xl.Scope
import remote.api.TripPlanApi
import transit.BusStopRepositoryImpl

/**
 * Bus stop repository takes the unqualified TripPlanApi; the parameters holder is unused.
 */
val WrappedSingleDefinitionQ: Function2<Scope, ParametersHolder, BusStopRepositoryImpl> =
    { scope, params -> BusStopRepositoryImpl(scope.a(null, null, TripPlanApi::class)) }
