package app.di.definitions2

import zones.ZoneRepository
import storage.LocalStorage
import remote.RemoteStorage
import app.injection4.RepositoryModule
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition; the RemoteStorage is held as callRequester and passed last.
 */
object NotificationModule : Function2<Scope, ParametersHolder, RepositoryModule> {
  override fun invoke(p1: Scope, p2: ParametersHolder): RepositoryModule {
    val zoneRepository = p1.get<ZoneRepository>()
    val localStorage = p1.get<LocalStorage>()
    val callRequester = p1.get<RemoteStorage>()
    return RepositoryModule(zoneRepository, localStorage, callRequester)
  }
}
