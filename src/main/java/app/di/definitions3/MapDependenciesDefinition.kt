/*
 * Builds MapDependencies from the user presence provider, the map DataSource and the
 * UserProfileStore; the parameters holder is ignored.
 */
package app.di.definitions3

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import dependencies.MapDependencies
import app.meep.login.UserPresenceProvider
import mapsource.DataSource
import app.auth.UserProfileStore

internal object MapDependenciesDefinition : Function2<Scope, ParametersHolder, MapDependencies> {
    /**
     * This DataSource is the mapsource type, not the repository2 type that the sync holders ask
     * for.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): MapDependencies = MapDependencies(scope.get<UserPresenceProvider>(), scope.get<DataSource>(), scope.get<UserProfileStore>())
}
