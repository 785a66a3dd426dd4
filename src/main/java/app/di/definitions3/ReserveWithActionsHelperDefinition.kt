/*
 * Builds a userAccess Helper from ReserveFlowDependencies and the reserve2 ReserveApiHolder, both
 * resolved from the calling scope; passed parameters are ignored.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.meep.reserve2.ReserveApiHolder
import app.reserve.tickets.ReserveFlowDependencies
import userAccess.Helper

class ReserveWithActionsHelperDefinition : Function2<Scope, ParametersHolder, Helper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Helper {
        // The holder requested here is the reserve2 type that ParkingReserveApiHolderDefinition
        // produces.
        return Helper(
            scope.get<ReserveFlowDependencies>(),
            scope.get<ReserveApiHolder>()
        )
    }
}
