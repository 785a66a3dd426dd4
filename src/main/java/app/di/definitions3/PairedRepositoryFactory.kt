/*
 * Builds a PostCancelReserveUseCase, pairing a TicketListLoader as its reserve repository with an
 * UnseenPromotionsInvoker as its notifier.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.reserve.tickets.TicketListLoader
import app.usecase.reserve.PostCancelReserveUseCase
import promotions3.UnseenPromotionsInvoker

val pairedRepositoryFactory = PairedRepositoryFactory()

class PairedRepositoryFactory : Function2<Scope, ParametersHolder, PostCancelReserveUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PostCancelReserveUseCase {
        // The declared local types tell the reified get which definitions to resolve, and the
        // invoker is looked up before the loader.
        val invoker: UnseenPromotionsInvoker = scope.get()
        val loader: TicketListLoader = scope.get()
        // Named arguments map the loader to reserveRepository and the invoker to notifier,
        // whatever the resolution order.
        return PostCancelReserveUseCase(
            reserveRepository = loader,
            notifier = invoker,
        )
    }
}
