/*
 * Koin definition that builds an AddVehicleViewModel from four holders resolved in the current
 * scope; the ParametersHolder is not read. The mapping is by named argument: for example,
 * validator gets VehicleStatusHolder and vehicleRepository gets AutoRegisterZoneHolder.
 */
package app.viewmodel2

import app.parking.usecase.AutoRegisterZoneHolder
import app.parking.usecase.ParkingPollHolder
import app.parking.usecase.ParkingRepositoryHolder
import app.parking.usecase.VehicleStatusHolder
import app.parking.vehicles.AddVehicleViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelFactoryOperator : Function2<Scope, ParametersHolder, AddVehicleViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AddVehicleViewModel =
        AddVehicleViewModel(
            useCase = scope.get<ParkingRepositoryHolder>(),
            validator = scope.get<VehicleStatusHolder>(),
            zoneRepository = scope.get<ParkingPollHolder>(),
            vehicleRepository = scope.get<AutoRegisterZoneHolder>(),
        )
}
