/*
 * Builds a FirstZoneOfType from the zonesByTransport dependency resolved from the Koin scope; p is
 * unused.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import zones2.FirstZoneOfType

val SingleHolderDefinition = { scope: Scope, p: ParametersHolder ->
    FirstZoneOfType(zonesByTransport = scope.get())
}
