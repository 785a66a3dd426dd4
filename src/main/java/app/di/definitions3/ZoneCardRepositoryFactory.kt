/*
 * Builds a ZoneCardRepository from four scope lookups.
 */
package app.di.definitions3

/**
 * Three lookups go into locals, and the date range source is resolved inline in its argument slot;
 * argument position alone decides which parameter each value fills.
 */
internal val ZoneCardRepositoryFactory = { s: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
    val paymentMethodDataSource = s.get<paymentcards.source.PaymentMethodDataSource>()
    val zoneCardProductDataSource = s.get<paymentcards.source.ZoneCardProductDataSource>()
    val userProfileStore = s.get<app.auth.UserProfileStore>()
    app.meep.zonecard2.ZoneCardRepository(
        paymentMethodDataSource,
        zoneCardProductDataSource,
        s.get<app.calendar.DateRangeSource>(),
        userProfileStore,
    )
}
