/*
 * Builds a TicketApiHolder, resolving its parkingApi by type from the Koin scope; the parameters
 * holder passed in is unused.
 */
package di

import valrelor.TicketApiHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TicketApiHolderDefinition: Function2<Scope, ParametersHolder, TicketApiHolder> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): TicketApiHolder {
        return TicketApiHolder(
            parkingApi = scope.get(),
        )
    }
}
