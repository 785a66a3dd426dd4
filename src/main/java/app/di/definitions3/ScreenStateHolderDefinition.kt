package app.di.definitions3

import screens.ScreenStateHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of `screens.ScreenStateHolder` (AppServicesModule's `ScreenStateHolderDefinition`): built with no dependencies. */
internal object ScreenStateHolderDefinition : (Scope, ParametersHolder) -> ScreenStateHolder {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ScreenStateHolder = ScreenStateHolder()
}
