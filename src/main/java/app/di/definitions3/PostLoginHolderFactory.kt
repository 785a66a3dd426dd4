package app.di.definitions3

/**
 * Koin factory for PostLoginHolder; all the arguments are positional, so reordering these lookups
 * changes which dependency each parameter receives.
 */
internal val PostLoginHolderFactory = { s: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
    app.usecase.reserve.PostLoginHolder(
        // s.get<app.meep.zonecard2.PaymentCacheRefresher>(),  // joins when paymentcards/source is in the build
        s.get<app.meep.login.AuthRepositoryHolder>(),
        // s.get<promotions3.UnseenPromotionsInvoker>(),  // joins when promotions3 is in the build
        s.get<app.reserve.tickets.TicketListLoader>(),
        s.get<favourites.domain.FavouriteRunner>(),
        // s.get<notifications.SettingsHolder>(),  // joins when notifications is in the build
        // s.get<app.lottery.fetch.LotteryHolder>(),  // joins when app/lottery is in the build
        // s.get<app.itinerary.source.ItineraryDataSource>(),  // joins when promotions is in the build
        // s.get<notifications.ProfileSyncUseCase>(),  // joins when notifications is in the build
    )
}
