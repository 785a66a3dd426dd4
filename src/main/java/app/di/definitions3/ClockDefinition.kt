/*
 * Builds a TimeSyncUseCase from the TimeSyncApi resolved in the current Koin scope; no runtime
 * parameters are read from the ParametersHolder.
 */
package app.di.definitions3

import app.time.sync.TimeSyncApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import timesync.TimeSyncUseCase

internal object ClockDefinition : Function2<Scope, ParametersHolder, TimeSyncUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): TimeSyncUseCase {
        return TimeSyncUseCase(scope.get<TimeSyncApi>())
    }
}
