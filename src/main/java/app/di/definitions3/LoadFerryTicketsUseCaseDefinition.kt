/*
 * Builds a LoadFerryTicketsUseCase from four dependencies resolved from the Koin scope; each
 * scope.get() infers its type from the constructor parameter, and an unregistered type makes
 * resolution fail.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ferry.LoadFerryTicketsUseCase

val LoadFerryTicketsUseCaseDefinition = { scope: Scope, p: ParametersHolder ->
    LoadFerryTicketsUseCase(
        companyZoneRepository = scope.get(),
        transportRepository = scope.get(),
        reserveRepository = scope.get(),
        tokenProvider = scope.get(),
    )
}
