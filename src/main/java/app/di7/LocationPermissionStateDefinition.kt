/*
 * Koin definition that creates a LocationPermissionState with no arguments; each call gives a new
 * object, so whether callers share one state depends on how it is registered.
 */
package app.di7

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.location.permission.LocationPermissionState

class LocationPermissionStateDefinition : Function2<Scope, ParametersHolder, LocationPermissionState> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): LocationPermissionState {
        return LocationPermissionState()
    }

    companion object {
        val instance: LocationPermissionStateDefinition = LocationPermissionStateDefinition()
    }
}
