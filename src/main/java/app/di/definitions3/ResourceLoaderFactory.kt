/*
 * Creates a LocalStoreHolder around the local store resolved from the Koin scope.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.reserve.tickets.LocalStoreHolder

val resourceLoaderFactory = ResourceLoaderFactory()

class ResourceLoaderFactory : Function2<Scope, ParametersHolder, LocalStoreHolder> {
    // The store's type is inferred from the holder's localStore parameter.
    override fun invoke(scope: Scope, parameters: ParametersHolder): LocalStoreHolder =
        LocalStoreHolder(
            localStore = scope.get(),
        )
}
