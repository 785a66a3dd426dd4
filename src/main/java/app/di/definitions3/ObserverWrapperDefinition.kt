/*
 * Module-internal factory that creates ToggleNotifications with a repository resolved from the
 * Koin scope; p is unused.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import notifications.ToggleNotifications

internal val ObserverWrapperDefinition = { scope: Scope, p: ParametersHolder ->
    ToggleNotifications(repository = scope.get())
}
