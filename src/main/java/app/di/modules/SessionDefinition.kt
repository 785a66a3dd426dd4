/*
 * Koin definition that resolves VehicleApi from the scope and hands it to a new
 * VehicleRepositoryImpl, returned as its concrete type.
 */
package app.di.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import vehicles.VehicleRepositoryImpl
import remote.api.VehicleApi

internal object SessionDefinition : Function2<Scope, ParametersHolder, VehicleRepositoryImpl> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): VehicleRepositoryImpl = VehicleRepositoryImpl(
        scope.get<VehicleApi>(),
    )
}
