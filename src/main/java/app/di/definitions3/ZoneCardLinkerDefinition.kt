/*
 * Builds a ZoneCardLinker from the PaymentMethodDataSource and UserProfileStore in the calling
 * scope, ignoring passed parameters.
 */
package app.di.definitions3

import app.auth.UserProfileStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.meep.zonecard2.ZoneCardLinker
import paymentcards.source.PaymentMethodDataSource

class ZoneCardLinkerDefinition : Function2<Scope, ParametersHolder, ZoneCardLinker> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ZoneCardLinker {
        val paymentMethodDataSource = scope.get<PaymentMethodDataSource>()
        val userProfileStore = scope.get<UserProfileStore>()
        // The data source is looked up before the profile store, but the constructor takes the
        // profile store first.
        return ZoneCardLinker(
            userProfileStore,
            paymentMethodDataSource
        )
    }
}
