/*
 * Supplies ScreenViewModel through Koin, injecting the DelayedSync resolved from the requesting
 * scope.
 */
package app.di5

import app.navigation2.ScreenViewModel
import app.zone.sync.DelayedSync
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ViewModelDefinition : (Scope, ParametersHolder) -> ScreenViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ScreenViewModel {
        // The parameters holder is not consulted, so every instance gets the same DelayedSync
        // binding.
        return ScreenViewModel(scope.get(DelayedSync::class, null, null))
    }
}
