/*
 * Builds a LocationRepository directly from the session store that the Koin scope resolves.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import userAccess.LocationRepository

val providerAdapterFactory = ProviderAdapterFactory()

class ProviderAdapterFactory : Function2<Scope, ParametersHolder, LocationRepository> {
    // Returns a new repository object each time Koin invokes this factory.
    override fun invoke(scope: Scope, parameters: ParametersHolder): LocationRepository =
        LocationRepository(
            sessionStore = scope.get(),
        )
}
