/*
 * Builds a RemoteHolder with its timetableApi resolved from the Koin scope; p is unused.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import zones.RemoteHolder

val ProviderWrapperDefinition = { scope: Scope, p: ParametersHolder ->
    RemoteHolder(timetableApi = scope.get())
}
