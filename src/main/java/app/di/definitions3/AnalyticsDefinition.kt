/*
 * Supplies Koin with a VehicleRepositoryHolder wrapping the VehicleService found in the requesting
 * scope; the invoke signature matches Koin's definition lambda, so the object can be registered
 * directly.
 */
package app.di.definitions3

import app.parking.usecase.VehicleRepositoryHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import vehicleservice.VehicleService

internal object AnalyticsDefinition : Function2<Scope, ParametersHolder, VehicleRepositoryHolder> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): VehicleRepositoryHolder {
        return VehicleRepositoryHolder(scope.get<VehicleService>())
    }
}
