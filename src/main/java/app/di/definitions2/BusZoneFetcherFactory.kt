package app.di.definitions2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** DI factory for [elvanix.BusZoneFetcher]. */
internal object BusZoneFetcherFactory : Function2<Scope, ParametersHolder, elvanix.BusZoneFetcher> {
    /**
     * RouteSource comes from package app.realtime; all three bindings must exist in the given scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): elvanix.BusZoneFetcher = elvanix.BusZoneFetcher(
        scope.get<app.auth.UserProfileStore>(),
        scope.get<repository.ZoneRepository>(),
        scope.get<app.realtime.RouteSource>()
    )
}
