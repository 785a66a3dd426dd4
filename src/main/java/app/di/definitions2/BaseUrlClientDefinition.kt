/*
 * Builds an IconUrlProvider for Koin. Its base URL comes from the String bound under the "BaseUrl"
 * qualifier, and its session provider is resolved by the parameter's type.
 */
package app.di.definitions2

import icons2.IconUrlProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object BaseUrlClientDefinition : Function2<Scope, ParametersHolder, IconUrlProvider> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = IconUrlProvider(
        baseUrl = scope.get<String>(named("BaseUrl")),
        sessionProvider = scope.get(),
    )
}
