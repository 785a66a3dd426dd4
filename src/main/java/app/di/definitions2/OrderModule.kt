/*
 * Koin definition that builds a RouterInfoRepository from the app config source and the router
 * info store, passed in that order.
 */
package app.di.definitions2

import app.config.source.AppConfigSource
import app.config.source.RouterInfoStore
import app.data.routing.RouterInfoRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OrderModule : Function2<Scope, ParametersHolder, RouterInfoRepository> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): RouterInfoRepository {
    val appConfigSource = scope.get<AppConfigSource>()
    val routerInfoStore = scope.get<RouterInfoStore>()
    // The ParametersHolder is ignored, so callers cannot supply these values at injection time.
    return RouterInfoRepository(appConfigSource, routerInfoStore)
  }

}
