/*
 * Supplies usecases.ProfileSyncHolder through its empty constructor, ignoring scope and
 * parameters, so its resolution depends on no other binding.
 */
package app.di.definitions3

import usecases.ProfileSyncHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of `usecases.ProfileSyncHolder` (AppServicesModule's `ProfileSyncHolderDefinition`).
 */
object ProfileSyncHolderDefinition : (Scope, ParametersHolder) -> ProfileSyncHolder {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProfileSyncHolder = ProfileSyncHolder()
}
