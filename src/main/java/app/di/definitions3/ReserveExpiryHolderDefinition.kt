/*
 * Provides ReserveExpiryHolder from its no-argument constructor; the object acts directly as the
 * Koin definition and reads nothing from scope or parameters.
 */
package app.di.definitions3

import app.reserve.tickets.ReserveExpiryHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of `app.reserve.tickets.ReserveExpiryHolder` (AppServicesModule's `ReserveExpiryHolderDefinition`).
 */
object ReserveExpiryHolderDefinition : (Scope, ParametersHolder) -> ReserveExpiryHolder {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReserveExpiryHolder = ReserveExpiryHolder()
}
