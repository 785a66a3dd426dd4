/*
 * Resolves AppConfiguration from the Koin scope and yields getDefaultCoordinate(); any parameters
 * supplied at resolution time are ignored.
 */
package app.di.definitions

import app.settings.AppConfiguration
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("FunctionNaming")
val DefaultCenterCoordinateProvider = { scope: Scope, _: ParametersHolder ->
    val appConfiguration = scope.get<AppConfiguration>()
    appConfiguration.getDefaultCoordinate()
}
