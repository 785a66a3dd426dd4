package app.di.definitions3

import place.location.RecentPlaceSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of `place.location.RecentPlaceSource` (AppServicesModule's `RecentPlaceSourceDefinition`): built with no dependencies. */
internal object RecentPlaceSourceDefinition : (Scope, ParametersHolder) -> RecentPlaceSource {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RecentPlaceSource = RecentPlaceSource()
}
