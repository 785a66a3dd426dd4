/*
 * Builds a TicketListLoader from flightRepository, reserveApi, tokenProvider and solneVia, all
 * four resolved from the Koin scope by parameter type; p is ignored.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.reserve.tickets.TicketListLoader

val QuadServiceDefinition = { scope: Scope, p: ParametersHolder ->
    TicketListLoader(
        flightRepository = scope.get(),
        reserveApi = scope.get(),
        tokenProvider = scope.get(),
        solneVia = scope.get(),
    )
}
