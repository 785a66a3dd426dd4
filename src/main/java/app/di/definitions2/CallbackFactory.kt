package app.di.definitions2

import app.callback.Callback
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** DI factory for [Callback]; it needs nothing from the scope. */
internal object CallbackFactory : Function2<Scope, ParametersHolder, Callback> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Callback = Callback()
}
