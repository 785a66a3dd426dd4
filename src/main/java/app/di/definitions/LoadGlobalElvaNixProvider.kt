package app.di.definitions

import app.settings.AppConfiguration
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolving fails without an AppConfiguration, although the result ignores it.
 */
@Suppress("FunctionNaming")
val LoadGlobalElvaNixProvider = { scope: Scope, _: ParametersHolder ->
    scope.get<AppConfiguration>()
    // Global company zones are never loaded, whatever the configuration says.
    false
}
