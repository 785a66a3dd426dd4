package app.di.definitions2

import app.callback.Callback2
import app.callback.CallbackAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The single argument is resolved as a Callback2 binding from this scope.
 */
object SingleStorageDefinition : Function2<Scope, ParametersHolder, CallbackAdapter> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = CallbackAdapter(
        shortUrlCreator = scope.get<Callback2>(),
    )
}
