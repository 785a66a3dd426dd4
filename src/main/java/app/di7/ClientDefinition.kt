/*
 * Koin definition that creates an ApiKeyProvider from the container's LocationSource and PolyUtil,
 * passed in that constructor order; the call parameters are ignored.
 */
package app.di7

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import geo.PolyUtil
import location.LocationSource
import userAccess.ApiKeyProvider

class ClientDefinition : Function2<Scope, ParametersHolder, ApiKeyProvider> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): ApiKeyProvider {
        return ApiKeyProvider(scope.get<LocationSource>(), scope.get<PolyUtil>())
    }

    companion object {
        val instance: ClientDefinition = ClientDefinition()
    }
}
