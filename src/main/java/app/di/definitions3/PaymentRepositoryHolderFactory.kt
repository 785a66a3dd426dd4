/*
 * Builds a PaymentRepositoryHolder over the PaymentMethodDataSource resolved from the Koin scope.
 */
package app.di.definitions3

internal val PaymentRepositoryHolderFactory = { s: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
    app.meep.zonecard2.PaymentRepositoryHolder(
        s.get<paymentcards.source.PaymentMethodDataSource>(),
    )
}
