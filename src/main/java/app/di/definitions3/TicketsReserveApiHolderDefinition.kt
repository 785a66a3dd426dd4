/*
 * Builds the tickets ReserveApiHolder around the ReserveService from the calling scope; it is a
 * different type from the reserve2 holder built from ParkingApi.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.reserve.tickets.ReserveApiHolder
import app.meep.reserve.ReserveService

class TicketsReserveApiHolderDefinition : Function2<Scope, ParametersHolder, ReserveApiHolder> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReserveApiHolder {
        return ReserveApiHolder(
            scope.get<ReserveService>()
        )
    }
}
