package app.di7

import app.location.permission.LocationPermissionState

/**
 * Returns a new LocationPermissionState with no dependencies on every invocation.
 */
class ProviderDefinition2 : Function2<Xl.b_2, Ul.a_2, LocationPermissionState> {
    override fun invoke(
        scope: Xl.b_2,
        it: Ul.a_2,
    ): LocationPermissionState {
        return LocationPermissionState()
    }

    companion object {
        val instance: ProviderDefinition2 = ProviderDefinition2()
    }
}
