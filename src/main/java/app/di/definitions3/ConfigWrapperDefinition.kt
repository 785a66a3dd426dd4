/*
 * Builds a UserPresenceProvider from an api resolved from the scope; internal, so visible only
 * within this module.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.meep.login.UserPresenceProvider

internal val ConfigWrapperDefinition = { scope: Scope, p: ParametersHolder ->
    UserPresenceProvider(api = scope.get())
}
