/*
 * Acts as a Koin definition that ignores its scope and parameters and constructs a new
 * ConnectivityChecker on every call.
 */
package app.di7

import network.ConnectivityChecker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object StorageDefinition : Function2<Scope, ParametersHolder, ConnectivityChecker> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ConnectivityChecker {
        return ConnectivityChecker()
    }
}
