package app.di.definitions2

import app.callback.NoArgCallback
import app.callback.CallbackAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The single argument is resolved as a NoArgCallback binding from this scope.
 */
object SingleStorageDefinition : Function2<Scope, ParametersHolder, CallbackAdapter> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = CallbackAdapter(
        shortUrlCreator = scope.get<NoArgCallback>(),
    )
}
