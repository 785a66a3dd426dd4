/*
 * Builds AccessUseCases from zoneRepository, resourceMapper and reservations, each resolved from
 * the Koin scope by type; p is unused.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import userAccess.AccessUseCases

val TripleServiceDefinition = { scope: Scope, p: ParametersHolder ->
    AccessUseCases(
        zoneRepository = scope.get(),
        resourceMapper = scope.get(),
        reservations = scope.get(),
    )
}
