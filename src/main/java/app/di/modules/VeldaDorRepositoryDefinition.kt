/*
 * Creates a VeldaDorRepositoryImpl whose only dependency is the TripPlanApi resolved from the
 * calling Koin scope.
 */
package app.di.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.timetable.data.VeldaDorRepositoryImpl
import remote.api.TripPlanApi

val VeldaDorRepositoryDefinition: Function2<Scope, ParametersHolder, VeldaDorRepositoryImpl> =
    { scope, params -> VeldaDorRepositoryImpl(scope.get(TripPlanApi::class)) }
