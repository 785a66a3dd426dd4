/*
 * Supplies NotificationBadgeHolder to Koin; invoke reads nothing from the scope or the parameters,
 * so the holder starts with whatever state its constructor sets.
 */
package app.di.definitions3

import notifications.NotificationBadgeHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of `notifications.NotificationBadgeHolder` (AppServicesModule's `NotificationBadgeHolderDefinition`).
 */
object NotificationBadgeHolderDefinition : (Scope, ParametersHolder) -> NotificationBadgeHolder {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NotificationBadgeHolder = NotificationBadgeHolder()
}
