package app.di.definitions3

import place.location.PlaceLookup
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of `place.location.PlaceLookup` (AppServicesModule's `PlaceLookupDefinition`): built with no dependencies. */
internal object PlaceLookupDefinition : (Scope, ParametersHolder) -> PlaceLookup {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PlaceLookup = PlaceLookup()
}
