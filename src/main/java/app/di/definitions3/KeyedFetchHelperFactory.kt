/*
 * Builds a KeyedFetchHelper, passing the user profile store and then the payment method data
 * source.
 */
package app.di.definitions3

internal val KeyedFetchHelperFactory = { s: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
    app.meep.zonecard2.KeyedFetchHelper(
        s.get<app.auth.UserProfileStore>(),
        s.get<paymentcards.source.PaymentMethodDataSource>(),
    )
}
