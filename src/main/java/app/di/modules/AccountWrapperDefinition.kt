/*
 * Builds an AirportRepositoryImpl from the AirportApi that the given Koin scope resolves; params
 * go unused.
 */
package app.di.modules

import mappers.AirportRepositoryImpl
import remote.api.AirportApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AccountWrapperDefinition : (Scope, ParametersHolder) -> AirportRepositoryImpl {
    /**
     * Koin throws here if the scope cannot resolve an AirportApi.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): AirportRepositoryImpl =
        AirportRepositoryImpl(scope.get<AirportApi>())
}
