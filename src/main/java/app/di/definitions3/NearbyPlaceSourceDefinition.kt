package app.di.definitions3

import place.location.NearbyPlaceSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of `place.location.NearbyPlaceSource` (AppServicesModule's `NearbyPlaceSourceDefinition`): built with no dependencies. */
internal object NearbyPlaceSourceDefinition : (Scope, ParametersHolder) -> NearbyPlaceSource {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NearbyPlaceSource = NearbyPlaceSource()
}
