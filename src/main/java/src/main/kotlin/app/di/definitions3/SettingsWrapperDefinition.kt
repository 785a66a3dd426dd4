package app.di.definitions3

import app.di.params.ParametersHolder
import app.di.scope.Scope
import zones.ZoneStoreHolder

/**
 * Builds a ZoneStoreHolder from the scope's timetable API; p is never read.
 */
val SettingsWrapperDefinition = { scope: Scope, p: ParametersHolder ->
    ZoneStoreHolder(timetableApi = scope.get())
}
