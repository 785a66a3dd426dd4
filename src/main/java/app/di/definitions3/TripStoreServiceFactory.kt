/*
 * Builds TicketLookup from a ReserveService and a UserProfileStore taken from the scope;
 * parameters are never read.
 */
package app.di.definitions3

import app.auth.UserProfileStore
import app.meep.reserve.ReserveService
import app.reserve.tickets.TicketLookup
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TripStoreServiceFactory : Function2<Scope, ParametersHolder, TicketLookup> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): TicketLookup {
        val reserveService: ReserveService = scope.get()
        val userProfileStore: UserProfileStore = scope.get()
        // The store is passed first and the service second, the reverse of their lookup order.
        return TicketLookup(
            userProfileStore,
            reserveService,
        )
    }
}
