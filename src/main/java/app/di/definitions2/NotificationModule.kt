/*
 * Koin definition that builds a RepositoryModule from a zone repository, local storage and remote
 * storage.
 */
package app.di.definitions2

import zones.ZoneRepository
import storage.LocalStorage
import remote.RemoteStorage
import app.injection4.RepositoryModule
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NotificationModule : Function2<Scope, ParametersHolder, RepositoryModule> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): RepositoryModule {
    // This ZoneRepository comes from the zones package, a different type from the
    // repository.ZoneRepository used by other definitions here.
    val zoneRepository = scope.get<ZoneRepository>()
    val localStorage = scope.get<LocalStorage>()
    val callRequester = scope.get<RemoteStorage>()
    return RepositoryModule(zoneRepository, localStorage, callRequester)
  }
}
