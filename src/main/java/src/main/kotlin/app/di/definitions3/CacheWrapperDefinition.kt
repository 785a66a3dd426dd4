package app.di.definitions3

import app.di.params.ParametersHolder
import app.di.scope.Scope
import app.meep.login.SettingsApiHolder

/**
 * Builds a SettingsApiHolder from the scope's auth repository; p is never read.
 */
val CacheWrapperDefinition = { scope: Scope, p: ParametersHolder ->
    SettingsApiHolder(authRepository = scope.get())
}
