package app.di.definitions3

import app.di.params.ParametersHolder
import app.di.scope.Scope
import zones.ZoneFetchContext

/**
 * Resolves the timetable API and zone event emitter from scope; p unused.
 */
val PairProviderDefinition = { scope: Scope, p: ParametersHolder ->
    ZoneFetchContext(
        timetableApi = scope.get(),
        zoneEventEmitter = scope.get(),
    )
}
