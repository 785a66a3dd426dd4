/*
 * Builds a ZoneSyncHolder around the repository that the given Koin scope resolves.
 */
package app.di.definitions3

import zone2.ZoneSyncHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val dataSourceFactory = DataSourceFactory()

/**
 * The class holds no state, so the top-level instance is reused for every resolution.
 */
class DataSourceFactory : Function2<Scope, ParametersHolder, ZoneSyncHolder> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ZoneSyncHolder =
        ZoneSyncHolder(
            repository = scope.get(),
        )
}
