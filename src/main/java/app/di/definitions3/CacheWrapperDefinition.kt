/*
 * Builds a SettingsApiHolder for Koin, with its api resolved from the scope by type; p is unused.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.meep.login.SettingsApiHolder

val CacheWrapperDefinition = { scope: Scope, p: ParametersHolder ->
    SettingsApiHolder(api = scope.get())
}
