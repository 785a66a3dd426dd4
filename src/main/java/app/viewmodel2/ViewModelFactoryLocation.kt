/*
 * Koin definition that creates a ParkingInfoViewModel, resolving ReservationDependencies from the
 * scope as its realtime service; the passed parameters are not read.
 */
package app.viewmodel2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import talrarex.ParkingInfoViewModel
import userAccess.ReservationDependencies

internal object ViewModelFactoryLocation : Function2<Scope, ParametersHolder, ParkingInfoViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ParkingInfoViewModel =
        ParkingInfoViewModel(realtimeService = scope.get<ReservationDependencies>())
}
