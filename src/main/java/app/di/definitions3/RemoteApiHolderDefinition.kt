/*
 * Exposes instance, a lambda of Koin's Definition shape with Scope as receiver, which returns a
 * new RemoteApiHolder and ignores the parameters.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import zones.RemoteApiHolder

/**
 * Koin definition of `zones.RemoteApiHolder` (AppServicesModule's `RemoteApiHolderDefinition.instance`).
 */
internal object RemoteApiHolderDefinition {
    val instance: Scope.(ParametersHolder) -> RemoteApiHolder = { RemoteApiHolder() }
}
