/*
 * Creates a TicketRepositoryImpl, passing the scope's FaresApi, TicketsApi and TokenResolver in
 * constructor order. Each is looked up by class without a qualifier.
 */
package app.di.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tickets2.TicketRepositoryImpl
import remote.api.FaresApi
import remote.api.TicketsApi
import tokens.TokenResolver

val TripleDependencyServiceDefinition: Function2<Scope, ParametersHolder, TicketRepositoryImpl> =
    { scope, params -> TicketRepositoryImpl(scope.get(FaresApi::class), scope.get(TicketsApi::class), scope.get(TokenResolver::class)) }
