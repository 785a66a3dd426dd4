/*
 * Reads mapEvent from the scoped AppConfiguration; the result type is inferred, not declared.
 */
package app.di.definitions

import app.settings.AppConfiguration
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val MapEvent = { scope: Scope, it: ParametersHolder ->
    scope.get<AppConfiguration>().mapEvent
}
