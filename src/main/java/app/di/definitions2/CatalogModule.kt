/*
 * Koin definition that resolves a RemoteSearchApi and a DateRangeSource and passes them, in that
 * order, to CachedResourceLoader.
 */
package app.di.definitions2

import remoteapi.RemoteSearchApi
import app.calendar.DateRangeSource
import resource.CachedResourceLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CatalogModule : Function2<Scope, ParametersHolder, CachedResourceLoader> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): CachedResourceLoader {
    val remoteApi = scope.get<RemoteSearchApi>()
    val dateRangeSource = scope.get<DateRangeSource>()
    // Each invoke builds a new loader; whether it is reused depends on how the definition is
    // registered.
    return CachedResourceLoader(remoteApi, dateRangeSource)
  }
}
