/*
 * Builds the SettingsHolder from the notifications package around the ProfileNotificationsSource
 * resolved from the calling scope; parameters passed in are unused.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import profilenotifications.ProfileNotificationsSource
import notifications.SettingsHolder

internal class NotificationsSettingsHolderDefinition : Function2<Scope, ParametersHolder, SettingsHolder> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SettingsHolder {
        return SettingsHolder(
            scope.get<ProfileNotificationsSource>()
        )
    }
}
