/*
 * Wraps the PlaceStorage binding in a ForwardingSuspendApi. The object is internal, so only code
 * in this module can reference it.
 */
package app.di.definitions2

import app.proxy.ForwardingSuspendApi
import storage.PlaceStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SingleAdapterDefinition : Function2<Scope, ParametersHolder, ForwardingSuspendApi> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = ForwardingSuspendApi(
        delegate = scope.get<PlaceStorage>(),
    )
}
