/*
 * Builds a RepositoryHolder around the repository resolved from the Koin scope; p is unused.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import zones2.RepositoryHolder

val StoreWrapperDefinition = { scope: Scope, p: ParametersHolder ->
    RepositoryHolder(repository = scope.get())
}
