/*
 * Koin definition that builds a VehicleListViewModel from four dependencies resolved in the
 * current scope; the ParametersHolder is not read. The mapping is by named argument: for example,
 * userRepository receives ParkingRepositoryHolder and zoneRepository receives ParkingPollHolder,
 * and scope.get throws if a type is unregistered.
 */
package app.viewmodel2

import app.parking.usecase.ParkingPollHolder
import app.parking.usecase.ParkingRepositoryHolder
import app.parking.usecase.VehicleRepositoryHolder
import app.parking.vehicles.VehicleListViewModel
import app.meep.login.UserPresenceProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelFactoryAccount : Function2<Scope, ParametersHolder, VehicleListViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): VehicleListViewModel =
        VehicleListViewModel(
            userRepository = scope.get<ParkingRepositoryHolder>(),
            zoneRepository = scope.get<ParkingPollHolder>(),
            vehicleRepository = scope.get<VehicleRepositoryHolder>(),
            elvaNix = scope.get<UserPresenceProvider>(),
        )
}
