package app.di.definitions3

import app.di.params.ParametersHolder
import app.di.scope.Scope
import app.meep.login.UserPresenceProvider

/**
 * Builds a UserPresenceProvider from the scope's auth repository; p goes unused.
 */
val ConfigWrapperDefinition = { scope: Scope, p: ParametersHolder ->
    UserPresenceProvider(authRepository = scope.get())
}
