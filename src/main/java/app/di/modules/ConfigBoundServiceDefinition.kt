package app.di.modules

import Ul.ParametersHolder
import Xl.Scope
import cyrera.CompanyZoneResourceRepository
import remote.api.TripPlanApi
import tokens.TokenResolver

/**
 * Zone resource repository takes TripPlanApi then TokenResolver, both resolved without a
 * qualifier.
 */
val ConfigBoundServiceDefinition: Function2<Scope, ParametersHolder, CompanyZoneResourceRepository> =
    { scope, params -> CompanyZoneResourceRepository(scope.a(null, null, TripPlanApi::class), scope.a(null, null, TokenResolver::class)) }
