/*
 * Assembles a PaymentMethodLookup from the UserProfileStore and the PaymentMethodDataSource
 * resolved in the Koin scope; both are fetched on each invoke, and the argument order mirrors the
 * constructor's positional parameters.
 */
package app.di.definitions3

import app.auth.UserProfileStore
import app.meep.usecase.PaymentMethodLookup
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import paymentcards.source.PaymentMethodDataSource

internal object FavoritesRepositoryDefinition : Function2<Scope, ParametersHolder, PaymentMethodLookup> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): PaymentMethodLookup {
        return PaymentMethodLookup(scope.get<UserProfileStore>(), scope.get<PaymentMethodDataSource>())
    }
}
