/*
 * Builds the reserve2 ReserveApiHolder around the ParkingApi in the calling scope, not the tickets
 * holder that TicketsReserveApiHolderDefinition builds.
 */
package app.di.definitions3

import parking2.ParkingApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.meep.reserve2.ReserveApiHolder

class ParkingReserveApiHolderDefinition : Function2<Scope, ParametersHolder, ReserveApiHolder> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReserveApiHolder {
        return ReserveApiHolder(
            scope.get<ParkingApi>()
        )
    }
}
