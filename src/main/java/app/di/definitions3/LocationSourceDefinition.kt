/*
 * Creates a ServiceHolder wrapping the ZoneCardFetcher looked up in the given scope, letting Koin
 * use this object as the holder's factory.
 */
package app.di.definitions3

import app.di3.ServiceHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import usecase.ZoneCardFetcher

internal object LocationSourceDefinition : Function2<Scope, ParametersHolder, ServiceHolder> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ServiceHolder {
        return ServiceHolder(scope.get<ZoneCardFetcher>())
    }
}
