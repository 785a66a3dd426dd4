/*
 * Builds a ZoneSelector from the UserProfileStore and the post-zone-change dependencies; the
 * parameters holder is ignored.
 */
package app.di.definitions3

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import zone2.ZoneSelector
import app.usecase.reserve.PostZoneChangeDependencies
import app.auth.UserProfileStore

internal object ZoneSelectorDefinition : Function2<Scope, ParametersHolder, ZoneSelector> {
    /**
     * A block body lets the second argument be looked up first, as in
     * ZoneContainmentCheckerDefinition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ZoneSelector {
        // Resolved before the profile store, although it is the second constructor argument
        val postZoneChangeDependencies: PostZoneChangeDependencies = scope.get<PostZoneChangeDependencies>()
        return ZoneSelector(scope.get<UserProfileStore>(), postZoneChangeDependencies)
    }
}
