/*
 * Module-internal factory that builds a GatewayHolder around the repository resolved from the Koin
 * scope.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import survey.GatewayHolder

internal val ListenerWrapperDefinition = { scope: Scope, p: ParametersHolder ->
    GatewayHolder(repository = scope.get())
}
