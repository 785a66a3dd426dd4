package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.holder.ServiceHolder
import requests.FetchActionResolver

/**
 * Koin factory for ServiceHolder; resolves FetchActionResolver from the calling scope, which fails if none
 * is declared.
 */
class ServiceHolderDefinition : Function2<Scope, ParametersHolder, ServiceHolder> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ServiceHolder {
        return ServiceHolder(
            scope.get<FetchActionResolver>()
        )
    }
}
