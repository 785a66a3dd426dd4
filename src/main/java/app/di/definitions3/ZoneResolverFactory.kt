/*
 * Builds a ZoneResolver from the ZoneRepository, the TravelCardDataSource and the user profile
 * store, in that argument order.
 */
package app.di.definitions3

internal val ZoneResolverFactory = { s: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
    app.reserve.tickets.ZoneResolver(
        s.get<repository.ZoneRepository>(),
        s.get<paymentcards.source.TravelCardDataSource>(),
        s.get<app.auth.UserProfileStore>(),
    )
}
