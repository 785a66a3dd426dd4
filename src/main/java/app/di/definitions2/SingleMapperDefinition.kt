/*
 * Builds a LocationServiceBridge that receives the LocationLookup binding as its delegate, looked
 * up from the scope on every invoke call.
 */
package app.di.definitions2

import app.geo.bridge.LocationServiceBridge
import app.meep.api.LocationLookup
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleMapperDefinition : Function2<Scope, ParametersHolder, LocationServiceBridge> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = LocationServiceBridge(
        delegate = scope.get<LocationLookup>(),
    )
}
