/*
 * Module-internal factory that builds a NotificationsHolder from a repository resolved from the
 * scope; the parameters holder is ignored.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import notifications.NotificationsHolder

internal val TrackerWrapperDefinition = { scope: Scope, p: ParametersHolder ->
    NotificationsHolder(repository = scope.get())
}
