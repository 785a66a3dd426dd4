/*
 * Builds a TextServiceAdapter over the AuthApi binding. The adapter's delegate is whatever the
 * scope returns for AuthApi.
 */
package app.di.definitions2

import app.data.remote.AuthApi
import adapter.TextServiceAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleProviderDefinition : Function2<Scope, ParametersHolder, TextServiceAdapter> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = TextServiceAdapter(
        delegate = scope.get<AuthApi>(),
    )
}
