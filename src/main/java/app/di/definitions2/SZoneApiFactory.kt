package app.di.definitions2

import app.api.SZoneApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** DI factory for [SZoneApi]; it needs nothing from the scope. */
internal object SZoneApiFactory : Function2<Scope, ParametersHolder, SZoneApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SZoneApi = SZoneApi()
}
