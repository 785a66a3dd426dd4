package app.di.modules

import Ul.ParametersHolder
import Xl.Scope
import tickets2.TicketRepositoryImpl
import remote.api.FaresApi
import remote.api.TicketsApi
import tokens.TokenResolver

/**
 * Three unqualified lookups, fares then tickets then token resolver, matching the constructor's
 * parameter order.
 */
val TripleDependencyServiceDefinition: Function2<Scope, ParametersHolder, TicketRepositoryImpl> =
    { scope, params -> TicketRepositoryImpl(scope.a(null, null, FaresApi::class), scope.a(null, null, TicketsApi::class), scope.a(null, null, TokenResolver::class)) }
