/*
 * Provides GatewayRequestHolder by calling its no-argument constructor, reading nothing from the
 * scope or the parameters.
 */
package app.di.definitions3

import gateway.GatewayRequestHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of `gateway.GatewayRequestHolder` (AppServicesModule's `GatewayRequestHolderDefinition`).
 */
object GatewayRequestHolderDefinition : (Scope, ParametersHolder) -> GatewayRequestHolder {
    /**
     * Every call of invoke yields a new object, so any reuse depends on how Koin registers this
     * definition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GatewayRequestHolder = GatewayRequestHolder()
}
