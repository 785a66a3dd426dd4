package app.di.definitions3

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.parking.usecase.ParkingPollHolder
import vehicleservice.VehicleService

/**
 * Builds a ParkingPollHolder from VehicleService; the parameters holder is ignored.
 */
internal object ParkingPollHolderDefinition : Function2<Scope, ParametersHolder, ParkingPollHolder> {
    /**
     * Null qualifier and null parameters select the unqualified VehicleService binding.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ParkingPollHolder = ParkingPollHolder(scope.get<VehicleService>())
}
