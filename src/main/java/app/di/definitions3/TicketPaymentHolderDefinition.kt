/*
 * Koin definition that builds a TicketPaymentHolder from its no-argument constructor.
 */
package app.di.definitions3

import valrelor.TicketPaymentHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of `valrelor.TicketPaymentHolder` (AppServicesModule's `TicketPaymentHolderDefinition`).
 */
object TicketPaymentHolderDefinition : (Scope, ParametersHolder) -> TicketPaymentHolder {
    /**
     * Neither the scope nor the parameters are read; any sharing depends on how the module
     * registers this definition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TicketPaymentHolder = TicketPaymentHolder()
}
