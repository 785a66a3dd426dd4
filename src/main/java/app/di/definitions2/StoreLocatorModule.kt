/*
 * Koin definition that builds a DefaultPageRepository from four scope lookups passed positionally;
 * the ParametersHolder is not used.
 */
package app.di.definitions2

import repository.ZoneRepository
import sources.LineRemoteSource
import sources.StopLocalSource
import app.auth.UserProfileStore
import app.meep.linepattern.DefaultPageRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object StoreLocatorModule : Function2<Scope, ParametersHolder, DefaultPageRepository> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): DefaultPageRepository {
    // The order must match the constructor: zone repository, line remote source, stop local
    // source, then user profile store.
    return DefaultPageRepository(
      scope.get<ZoneRepository>(),
      scope.get<LineRemoteSource>(),
      scope.get<StopLocalSource>(),
      scope.get<UserProfileStore>()

    )
  }
}
