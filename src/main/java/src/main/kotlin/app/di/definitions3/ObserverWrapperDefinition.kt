package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import notifications.ToggleNotifications

/**
 * Builds a ToggleNotifications from the profile notifications source; p is never read.
 */
val ObserverWrapperDefinition = { scope: Scope, p: ParametersHolder ->
    ToggleNotifications(profileNotificationsSource = scope.get())
}
