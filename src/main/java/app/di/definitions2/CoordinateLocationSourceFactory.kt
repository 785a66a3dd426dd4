/*
 * Builds a coordinate-package LocationSource from two Koin scope lookups, creating a new instance
 * every time invoke is called.
 */
package app.di.definitions2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** DI factory for [app.location.coordinate.LocationSource]. */
internal object CoordinateLocationSourceFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * Arguments resolve left to right, so a missing resolve-package LocationSource throws before
     * ReadinessState is looked up.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): app.location.coordinate.LocationSource = app.location.coordinate.LocationSource(
        scope.get<app.location.resolve.LocationSource>(),
        scope.get<app.readiness.ReadinessState>()
    )
}
