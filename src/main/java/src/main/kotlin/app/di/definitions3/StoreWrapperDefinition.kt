package app.di.definitions3

import app.di.params.ParametersHolder
import app.di.scope.Scope
import zones2.RepositoryHolder

/**
 * Builds a RepositoryHolder from the scope's zone repository; p is never read.
 */
val StoreWrapperDefinition = { scope: Scope, p: ParametersHolder ->
    RepositoryHolder(zoneRepository = scope.get())
}
