/*
 * Builds a ZonePaymentMethodFinder from the user profile store, payment method data source and
 * SessionApiHolder, passed positionally.
 */
package app.di.definitions3

internal val ZonePaymentMethodFinderFactory = { s: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
    app.meep.zonecard2.ZonePaymentMethodFinder(
        s.get<app.auth.UserProfileStore>(),
        s.get<paymentcards.source.PaymentMethodDataSource>(),
        s.get<app.meep.login.SessionApiHolder>(),
    )
}
