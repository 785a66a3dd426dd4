/*
 * Builds the ProfileHolder from the notifications package around the ProfileNotificationsSource in
 * the calling scope; the definition class is internal to its module.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import profilenotifications.ProfileNotificationsSource
import notifications.ProfileHolder

internal class NotificationsProfileHolderDefinition : Function2<Scope, ParametersHolder, ProfileHolder> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProfileHolder {
        return ProfileHolder(
            scope.get<ProfileNotificationsSource>()
        )
    }
}
