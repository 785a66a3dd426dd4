/*
 * Returns listState() of the AppConfiguration resolved in the Koin scope; injected parameters are
 * ignored.
 */
package app.di.definitions

import app.settings.AppConfiguration
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ListState: Function2<Scope, ParametersHolder, Any> = { scope: Scope, it: ParametersHolder ->
    scope.get<AppConfiguration>().listState()
}
