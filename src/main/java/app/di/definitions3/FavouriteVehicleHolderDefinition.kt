/*
 * Builds a FavouriteVehicleHolder from the VehicleService in the scope; the parameters holder is
 * ignored.
 */
package app.di.definitions3

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.parking.usecase.FavouriteVehicleHolder
import vehicleservice.VehicleService

internal object FavouriteVehicleHolderDefinition : Function2<Scope, ParametersHolder, FavouriteVehicleHolder> {
    /**
     * ParkingPollHolderDefinition asks the scope for the same VehicleService type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FavouriteVehicleHolder = FavouriteVehicleHolder(scope.get<VehicleService>())
}
