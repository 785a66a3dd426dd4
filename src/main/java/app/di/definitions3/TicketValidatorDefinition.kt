/*
 * Koin definition that builds a TicketValidator from its no-argument constructor.
 */
package app.di.definitions3

import app.reserve.tickets.TicketValidator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of `app.reserve.tickets.TicketValidator` (AppServicesModule's `TicketValidatorDefinition`).
 */
object TicketValidatorDefinition : (Scope, ParametersHolder) -> TicketValidator {
    /**
     * Neither the scope nor the parameters are read; any sharing depends on how the module
     * registers this definition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TicketValidator = TicketValidator()
}
