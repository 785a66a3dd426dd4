/*
 * Builds a ZoneContainmentChecker from the UserProfileStore and MeepPolyUtil; the parameters
 * holder is ignored.
 */
package app.di.definitions3

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import geo.MeepPolyUtil
import app.auth.UserProfileStore
import zone.lookup.ZoneContainmentChecker

internal object ZoneContainmentCheckerDefinition : Function2<Scope, ParametersHolder, ZoneContainmentChecker> {
    /**
     * A block body lets one lookup run ahead of the constructor call.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ZoneContainmentChecker {
        // Resolved before the profile store, although it is the second constructor argument
        val zoneGeometry: MeepPolyUtil = scope.get<MeepPolyUtil>()
        // Arguments stay positional, so the held geometry is still passed second.
        return ZoneContainmentChecker(scope.get<UserProfileStore>(), zoneGeometry)
    }
}
