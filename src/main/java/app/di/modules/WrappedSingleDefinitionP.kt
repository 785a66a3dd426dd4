package app.di.modules

import Ul.ParametersHolder
import Xl.Scope
import app.meep.routerinfo.RouterInfoRepository
import remote.api.TripPlanApi

/**
 * Router info repository takes the unqualified TripPlanApi; the parameters holder is unused.
 */
val WrappedSingleDefinitionP: Function2<Scope, ParametersHolder, RouterInfoRepository> =
    { scope, params -> RouterInfoRepository(scope.a(null, null, TripPlanApi::class)) }
