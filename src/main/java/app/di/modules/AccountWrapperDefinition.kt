package app.di.modules

import mappers.AirportRepositoryImpl
import remote.api.AirportApi
import Ul.a_2
import Xl.b_2

/**
 * Despite its name, this definition produces AirportRepositoryImpl backed by the scoped
 * AirportApi.
 */
object AccountWrapperDefinition : (b_2, a_2) -> AirportRepositoryImpl {
    override fun invoke(scope: b_2, params: a_2): AirportRepositoryImpl =
        AirportRepositoryImpl(scope.a<AirportApi>(null, null, AirportApi::class))
}
