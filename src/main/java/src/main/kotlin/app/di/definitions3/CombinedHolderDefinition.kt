package app.di.definitions3

import app.di.params.ParametersHolder
import app.di.scope.Scope
import valrelor.TicketFetcher

/**
 * Resolves the parking API and reserve service from scope; parameters p are ignored.
 */
val CombinedHolderDefinition = { scope: Scope, p: ParametersHolder ->
    TicketFetcher(
        parkingApi = scope.get(),
        reserveService = scope.get(),
    )
}
