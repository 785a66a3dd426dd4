/*
 * Builds ZonesDependencies from the AuthRepository and the VehicleRepository; the parameters
 * holder is ignored.
 */
package app.di.definitions3

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import userAccess.ZonesDependencies
import app.auth.AuthRepository
import repository4.VehicleRepository

internal object ZonesDependenciesFactory : Function2<Scope, ParametersHolder, ZonesDependencies> {
    /**
     * The auth repository is resolved before the vehicle repository.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ZonesDependencies = ZonesDependencies(scope.get<AuthRepository>(), scope.get<VehicleRepository>())
}
