/*
 * Koin factory building a ZoneSetStore whose sets start as an empty mutable map; scope and
 * parameters go unused.
 */
package app.di9

import app.zones.ZoneSetStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MapStoreDefinition : (Scope, ParametersHolder) -> ZoneSetStore {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ZoneSetStore = ZoneSetStore(
        sets = mutableMapOf()
    )
}
