/*
 * Builds a ZoneCardHolder around the ZoneCardProductDataSource resolved from the scope.
 */
package app.di.definitions3

internal val ZoneCardHolderFactory = { s: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
    zonecard.ZoneCardHolder(
        s.get<paymentcards.source.ZoneCardProductDataSource>(),
    )
}
