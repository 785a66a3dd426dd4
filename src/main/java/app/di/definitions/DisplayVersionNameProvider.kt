/*
 * Resolves AppConfiguration from the Koin scope and yields getVersionName(); any parameters
 * supplied at resolution time are ignored.
 */
package app.di.definitions

import app.settings.AppConfiguration
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("FunctionNaming")
val DisplayVersionNameProvider = { scope: Scope, _: ParametersHolder ->
    val appConfiguration = scope.get<AppConfiguration>()
    appConfiguration.getVersionName()
}
