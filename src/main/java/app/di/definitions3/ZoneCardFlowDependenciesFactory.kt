/*
 * Builds ZoneCardFlowDependencies, passing the zone card product data source before the user
 * profile store.
 */
package app.di.definitions3

internal val ZoneCardFlowDependenciesFactory = { s: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
    zonecard.flow.ZoneCardFlowDependencies(
        s.get<paymentcards.source.ZoneCardProductDataSource>(),
        s.get<app.auth.UserProfileStore>(),
    )
}
