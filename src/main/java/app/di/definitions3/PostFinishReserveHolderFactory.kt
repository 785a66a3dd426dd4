/*
 * Builds a PostFinishReserveHolder; the promotions invoker is resolved first, but the ticket list
 * loader fills the first argument.
 */
package app.di.definitions3

internal val PostFinishReserveHolderFactory = { s: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
    val unseenPromotionsInvoker = s.get<promotions3.UnseenPromotionsInvoker>()
    val ticketListLoader = s.get<app.reserve.tickets.TicketListLoader>()
    app.usecase.reserve.PostFinishReserveHolder(
        ticketListLoader,
        unseenPromotionsInvoker,
    )
}
