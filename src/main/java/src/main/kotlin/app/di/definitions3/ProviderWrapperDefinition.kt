package app.di.definitions3

import app.di.params.ParametersHolder
import app.di.scope.Scope
import zones.RemoteHolder

/**
 * Builds a RemoteHolder from the scope's timetable API; p goes unused here.
 */
val ProviderWrapperDefinition = { scope: Scope, p: ParametersHolder ->
    RemoteHolder(timetableApi = scope.get())
}
