/*
 * Creates a PostOpenAppHolder from a named Boolean and six typed collaborators looked up in the
 * Koin scope. All lookups run before construction, so a missing definition throws before the
 * holder is built.
 */
package app.di.definitions3

import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.meep.login.SessionApiHolder
import zones2.RepositoryHolder
import promotions3.UnseenPromotionsInvoker
import app.reserve.tickets.TicketListLoader
import favourites.domain.FavouriteRunner
import app.lottery.fetch.LotteryHolder
import app.usecase.reserve.PostOpenAppHolder

object ElvaNixFactory : Function2<Scope, ParametersHolder, PostOpenAppHolder> {
  override operator fun invoke(
    owner: Scope,
    data: ParametersHolder,
  ): PostOpenAppHolder {
    // Dependencies are resolved in this order, then passed in constructor order.
    val loadGlobalElvaNix: Boolean = owner.get(StringQualifier("LoadGlobalElvaNix"))
    val sessionApiHolder: SessionApiHolder = owner.get()
    val repositoryHolder: RepositoryHolder = owner.get()
    val unseenPromotionsInvoker: UnseenPromotionsInvoker = owner.get()
    val ticketListLoader: TicketListLoader = owner.get()
    val favouriteRunner: FavouriteRunner = owner.get()
    val lotteryHolder: LotteryHolder = owner.get()
    // For example, the promotions invoker is resolved before the ticket loader but is passed after
    // it.
    return PostOpenAppHolder(
      loadGlobalElvaNix,
      sessionApiHolder,
      repositoryHolder,
      ticketListLoader,
      unseenPromotionsInvoker,
      favouriteRunner,
      lotteryHolder,
    )
  }
}
