package app.di.definitions2

import geo.MeepPolyUtil
import mapdata.MapStateRepository
import app.search.PlaceSearchApi
import app.search.suggestions.RecentSearchSuggestionsProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition; RecentSearchSuggestionsProvider takes the map state store, MeepPolyUtil and the place search
 * API positionally.
 */
object SearchModule : Function2<Scope, ParametersHolder, RecentSearchSuggestionsProvider> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): RecentSearchSuggestionsProvider {
    return RecentSearchSuggestionsProvider(
      scope.get<MapStateRepository>(),
      scope.get<MeepPolyUtil>(),
      scope.get<PlaceSearchApi>()
    )
  }
}
