/*
 * Resolves AppConfiguration from the Koin scope and yields its maxTotal value, ignoring any
 * resolution parameters.
 */
package app.di.definitions

import app.settings.AppConfiguration
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val FilterWalkItinerariesDurationSecondsProvider = { scope: Scope, _: ParametersHolder ->
    val appConfiguration = scope.get<AppConfiguration>()
    appConfiguration.maxTotal
}
