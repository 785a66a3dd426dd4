/*
 * Koin definition that wraps the scope's SyncApi in a new CacheRefresher.
 */
package app.di.definitions2

import app.sync.SyncApi
import app.sync2.CacheRefresher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SessionModule : Function2<Scope, ParametersHolder, CacheRefresher> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): CacheRefresher {
    return CacheRefresher(scope.get<SyncApi>())
  }

}
