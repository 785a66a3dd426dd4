/*
 * Builds a ZoneFetchContext, pulling remoteSource and finder from the Koin scope by type; p is not
 * read.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import zones.ZoneFetchContext

val PairProviderDefinition = { scope: Scope, p: ParametersHolder ->
    ZoneFetchContext(
        remoteSource = scope.get(),
        finder = scope.get(),
    )
}
