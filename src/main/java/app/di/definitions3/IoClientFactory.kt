/*
 * Creates an EmitterScope around the dispatcher registered in Koin under the "io" qualifier.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.qualifier
import org.koin.core.scope.Scope
import app.meep.zonecard2.EmitterScope

val ioClientFactory = IoClientFactory()

class IoClientFactory : Function2<Scope, ParametersHolder, EmitterScope> {
    // The qualifier selects the named definition, while an unqualified get would ask for the
    // unnamed entry of the dispatcher type.
    override fun invoke(scope: Scope, parameters: ParametersHolder): EmitterScope =
        EmitterScope(
            dispatcher = scope.get(qualifier = qualifier("io")),
        )
}
