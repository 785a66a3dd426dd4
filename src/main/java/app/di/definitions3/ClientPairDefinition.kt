/*
 * Builds an AutoRegisterZoneHolder, resolving zoneRepository and userProfileStore from the Koin
 * scope by their parameter types; p is never read.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.parking.usecase.AutoRegisterZoneHolder

val ClientPairDefinition = { scope: Scope, p: ParametersHolder ->
    AutoRegisterZoneHolder(
        zoneRepository = scope.get(),
        userProfileStore = scope.get(),
    )
}
