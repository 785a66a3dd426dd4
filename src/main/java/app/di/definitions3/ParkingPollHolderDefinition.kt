package app.di.definitions3

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.parking.usecase.ParkingPollHolder
import vehicleservice.VehicleService

/**
 * Builds a ParkingPollHolder from VehicleService; the parameters holder p2 is ignored.
 */
internal object ParkingPollHolderDefinition : Function2<Scope, ParametersHolder, ParkingPollHolder> {
    /**
     * Null qualifier and null parameters select the unqualified VehicleService binding.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): ParkingPollHolder = ParkingPollHolder(p1.get<VehicleService>())
}
