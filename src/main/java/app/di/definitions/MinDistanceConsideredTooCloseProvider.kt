/*
 * Resolves AppConfiguration from the Koin scope and yields its pageSize, ignoring any resolution
 * parameters.
 */
package app.di.definitions

import app.settings.AppConfiguration
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val MinDistanceConsideredTooCloseProvider = { scope: Scope, _: ParametersHolder ->
    val appConfiguration = scope.get<AppConfiguration>()
    appConfiguration.pageSize
}
