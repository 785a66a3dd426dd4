/*
 * Builds a TicketFetcher from the parkingApi and reserveService that the Koin scope resolves by
 * type; p is ignored.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import valrelor.TicketFetcher

val CombinedHolderDefinition = { scope: Scope, p: ParametersHolder ->
    TicketFetcher(
        parkingApi = scope.get(),
        reserveService = scope.get(),
    )
}
