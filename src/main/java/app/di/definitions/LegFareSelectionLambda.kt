/*
 * Reads the legFareSelection property, not a call, from the scoped AppConfiguration; injected
 * parameters are ignored.
 */
package app.di.definitions

import app.settings.AppConfiguration
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val LegFareSelectionLambda: Function2<Scope, ParametersHolder, Any> = { scope: Scope, it: ParametersHolder ->
    scope.get<AppConfiguration>().legFareSelection
}
