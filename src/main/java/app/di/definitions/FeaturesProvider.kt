/*
 * Resolves AppConfiguration from the Koin scope and yields getSections(), ignoring any resolution
 * parameters.
 */
package app.di.definitions

import app.settings.AppConfiguration
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val FeaturesProvider = { scope: Scope, _: ParametersHolder ->
    val appConfiguration = scope.get<AppConfiguration>()
    appConfiguration.getSections()
}
