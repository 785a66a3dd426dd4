/*
 * Builds a PostCreateReserveUseCase from five scope lookups and ignores the parameters holder.
 */
package app.di.definitions3

/**
 * The loader is resolved second but passed first, because argument position, not lookup order,
 * decides which parameter each value fills.
 */
internal val PostCreateReserveUseCaseFactory = { s: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
    val unseenPromotionsInvoker = s.get<promotions3.UnseenPromotionsInvoker>()
    val ticketListLoader = s.get<app.reserve.tickets.TicketListLoader>()
    app.usecase.reserve.PostCreateReserveUseCase(
        ticketListLoader,
        unseenPromotionsInvoker,
        s.get<app.reserve.tickets.ReserveChangeSink>(),
        s.get<app.time.sync.TimeSyncApi>(),
        s.get<app.tracking.events.Analytics>(),
    )
}
