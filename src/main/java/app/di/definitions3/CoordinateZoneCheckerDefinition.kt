/*
 * Builds a CoordinateZoneChecker for Koin from three dependencies looked up in the calling scope,
 * ignoring passed parameters.
 */
package app.di.definitions3

import geo.MeepPolyUtil
import org.koin.core.parameter.ParametersHolder
import app.auth.UserProfileStore
import org.koin.core.scope.Scope
import location.LocationSource
import zone.lookup.CoordinateZoneChecker

class CoordinateZoneCheckerDefinition : Function2<Scope, ParametersHolder, CoordinateZoneChecker> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CoordinateZoneChecker {
        // Dependencies are resolved in this order before being passed on
        val polyUtil = scope.get<MeepPolyUtil>()
        val userProfileStore = scope.get<UserProfileStore>()
        val locationSource = scope.get<LocationSource>()
        // The constructor takes the arguments in a different order from the lookups: profile
        // store, then location source, then poly util.
        return CoordinateZoneChecker(
            userProfileStore,
            locationSource,
            polyUtil
        )
    }
}
