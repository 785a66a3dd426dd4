package app.di.definitions3

/**
 * Koin factory for PostLoginHolder; all the arguments are positional, so reordering these lookups
 * changes which dependency each parameter receives.
 */
internal val PostLoginHolderFactory = { s: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
    app.usecase.reserve.PostLoginHolder(
        s.get<app.meep.zonecard2.PaymentCacheRefresher>(),
        s.get<app.meep.login.AuthRepositoryHolder>(),
        s.get<promotions3.UnseenPromotionsInvoker>(),
        s.get<app.reserve.tickets.TicketListLoader>(),
        s.get<favourites.domain.FavouriteRunner>(),
        s.get<notifications.SettingsHolder>(),
        s.get<app.lottery.fetch.LotteryHolder>(),
        s.get<app.itinerary.source.ItineraryDataSource>(),
        s.get<notifications.ProfileSyncUseCase>(),
    )
}
