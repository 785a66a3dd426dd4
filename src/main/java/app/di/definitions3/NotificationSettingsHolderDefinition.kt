/*
 * Supplies NotificationSettingsHolder with no dependencies; it is a separate type from the
 * SettingsHolder built over ProfileNotificationsSource, so the two bindings do not collide.
 */
package app.di.definitions3

import notifications.NotificationSettingsHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of `notifications.NotificationSettingsHolder` (AppServicesModule's `NotificationSettingsHolderDefinition`).
 */
object NotificationSettingsHolderDefinition : (Scope, ParametersHolder) -> NotificationSettingsHolder {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NotificationSettingsHolder = NotificationSettingsHolder()
}
