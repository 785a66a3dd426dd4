package app.di.definitions2

import remoteapi.RemoteSearchApi
import app.calendar.DateRangeSource
import resource.CachedResourceLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition; CachedResourceLoader takes the remote search API first, then the date range
 * source.
 */
internal object CatalogModule : Function2<Scope, ParametersHolder, CachedResourceLoader> {
  override fun invoke(p1: Scope, p2: ParametersHolder): CachedResourceLoader {
    val remoteApi = p1.get<RemoteSearchApi>()
    val dateRangeSource = p1.get<DateRangeSource>()
    return CachedResourceLoader(remoteApi, dateRangeSource)
  }
}
