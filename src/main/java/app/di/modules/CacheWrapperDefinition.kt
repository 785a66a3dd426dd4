/*
 * Builds a NetworkAppConfigSource from the CommonApi that the Koin scope resolves; the passed
 * params go unused.
 */
package app.di.modules

import app.config.impl.NetworkAppConfigSource
import remote.api.CommonApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CacheWrapperDefinition : (Scope, ParametersHolder) -> NetworkAppConfigSource {
    /**
     * Koin throws if no CommonApi is resolvable.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): NetworkAppConfigSource =
        NetworkAppConfigSource(scope.get<CommonApi>())
}
