package app.di.definitions3

import app.session.SessionStateHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of `app.session.SessionStateHolder` (AppServicesModule's `SessionStateHolderDefinition`): built with no dependencies. */
internal object SessionStateHolderDefinition : (Scope, ParametersHolder) -> SessionStateHolder {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SessionStateHolder = SessionStateHolder()
}
