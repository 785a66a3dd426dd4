/*
 * Builds a ZoneCardPurchaser from the zone card product data source and the user profile store.
 */
package app.di.definitions3

internal val ZoneCardPurchaserFactory = { s: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
    zonecard.ZoneCardPurchaser(
        s.get<paymentcards.source.ZoneCardProductDataSource>(),
        s.get<app.auth.UserProfileStore>(),
    )
}
