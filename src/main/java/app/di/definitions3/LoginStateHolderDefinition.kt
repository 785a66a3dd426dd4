/*
 * Lets Koin create LoginStateHolder through this object's invoke, which ignores both arguments and
 * calls the empty constructor each time it runs.
 */
package app.di.definitions3

import app.meep.login.LoginStateHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of `app.meep.login.LoginStateHolder` (AppServicesModule's `LoginStateHolderDefinition`).
 */
object LoginStateHolderDefinition : (Scope, ParametersHolder) -> LoginStateHolder {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoginStateHolder = LoginStateHolder()
}
