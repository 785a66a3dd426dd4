/*
 * Builds a UserLookup from the UserProfileStore and the PaymentMethodDataSource; the parameters
 * holder is ignored.
 */
package app.di.definitions3

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.meep.usecase.UserLookup
import app.auth.UserProfileStore
import paymentcards.source.PaymentMethodDataSource

internal object UserLookupDefinition : Function2<Scope, ParametersHolder, UserLookup> {
    /**
     * The profile store is resolved first, then the payment method source.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserLookup = UserLookup(scope.get<UserProfileStore>(), scope.get<PaymentMethodDataSource>())
}
