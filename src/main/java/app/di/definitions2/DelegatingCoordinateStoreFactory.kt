/*
 * Supplies Koin with a DelegatingCoordinateStore wrapped around the scope's PlaceResolver,
 * building a fresh store each time invoke runs.
 */
package app.di.definitions2

import app.location.coordinate.DelegatingCoordinateStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** DI factory for [DelegatingCoordinateStore]. */
internal object DelegatingCoordinateStoreFactory : Function2<Scope, ParametersHolder, DelegatingCoordinateStore> {
    /**
     * Fails with Koin's lookup exception if no PlaceResolver is bound in the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DelegatingCoordinateStore = app.location.coordinate.DelegatingCoordinateStore(
        scope.get<location2.PlaceResolver>()
    )
}
