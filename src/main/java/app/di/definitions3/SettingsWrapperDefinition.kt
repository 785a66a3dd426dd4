/*
 * Builds a ZoneStoreHolder with a store resolved from the Koin scope; p is unused.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import zones.ZoneStoreHolder

val SettingsWrapperDefinition = { scope: Scope, p: ParametersHolder ->
    ZoneStoreHolder(store = scope.get())
}
