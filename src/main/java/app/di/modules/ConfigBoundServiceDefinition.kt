/*
 * Creates a CompanyZoneResourceRepository from two scope lookups, the TripPlanApi first and the
 * TokenResolver second, matching its constructor order.
 */
package app.di.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import cyrera.CompanyZoneResourceRepository
import remote.api.TripPlanApi
import tokens.TokenResolver

val ConfigBoundServiceDefinition: Function2<Scope, ParametersHolder, CompanyZoneResourceRepository> =
    { scope, params -> CompanyZoneResourceRepository(scope.get(TripPlanApi::class), scope.get(TokenResolver::class)) }
