/*
 * Fetches the platform LocationManager from the Android context's system services under the
 * "location" name.
 */
package app.di7

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import android.location.LocationManager

class LocationManagerDefinition : Function2<Scope, ParametersHolder, LocationManager> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): LocationManager {
        // The cast throws if the service comes back null or as another type.
        return scope.androidContext().getSystemService("location") as LocationManager
    }

    companion object {
        val instance: LocationManagerDefinition = LocationManagerDefinition()
    }
}
