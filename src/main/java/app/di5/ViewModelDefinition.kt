package app.di5

import app.navigation2.ScreenViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for the screen view model; it ignores the scope and parameters.
 */
object ViewModelDefinition : (Scope, ParametersHolder) -> ScreenViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ScreenViewModel {
        return ScreenViewModel()
    }
}
