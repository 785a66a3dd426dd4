/*
 * Builds a VehicleListRepository. Its remote source is the ParkingSessionApi binding, and its
 * token provider is resolved by the parameter's declared type.
 */
package app.di.definitions2

import app.meep.vehicles.VehicleListRepository
import app.parking.api.ParkingSessionApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PairedClientDefinition : Function2<Scope, ParametersHolder, VehicleListRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = VehicleListRepository(
        remoteSource = scope.get<ParkingSessionApi>(),
        tokenProvider = scope.get(),
    )
}
