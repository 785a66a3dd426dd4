/*
 * Resolves AppConfiguration from the Koin scope and yields its isDemoMode() result; any parameters
 * passed at resolution are ignored.
 */
package app.di.definitions

import app.settings.AppConfiguration
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("FunctionNaming")
val CountReserveForAppReviewProvider = { scope: Scope, _: ParametersHolder ->
    val appConfiguration = scope.get<AppConfiguration>()
    appConfiguration.isDemoMode()
}
