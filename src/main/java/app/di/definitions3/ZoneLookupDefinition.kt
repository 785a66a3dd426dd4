package app.di.definitions3

import transit.filter.ZoneLookup
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds ZoneLookup from the route repository and the profile store.
 */
object ZoneLookupDefinition : Function2<Scope, ParametersHolder, ZoneLookup> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ZoneLookup = ZoneLookup(scope.get(), scope.get())
}
