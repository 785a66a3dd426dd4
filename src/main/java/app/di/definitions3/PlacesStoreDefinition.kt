/*
 * Creates a VehicleStatusHolder around the VehicleService found in the Koin scope, the same
 * dependency type that VehicleRepositoryHolder's definition resolves for its own holder.
 */
package app.di.definitions3

import app.parking.usecase.VehicleStatusHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import vehicleservice.VehicleService

internal object PlacesStoreDefinition : Function2<Scope, ParametersHolder, VehicleStatusHolder> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): VehicleStatusHolder {
        return VehicleStatusHolder(scope.get<VehicleService>())
    }
}
