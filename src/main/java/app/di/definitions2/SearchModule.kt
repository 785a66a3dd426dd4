package app.di.definitions2

import maps.MapState
import maps.PolyUtil
import app.search.PlaceSearchApi
import app.search.suggestions.RecentSearchSuggestionsProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition; RecentSearchSuggestionsProvider takes map state, PolyUtil and the place search
 * API positionally.
 */
object SearchModule : Function2<Scope, ParametersHolder, RecentSearchSuggestionsProvider> {
  override fun invoke(p1: Scope, p2: ParametersHolder): RecentSearchSuggestionsProvider {
    return RecentSearchSuggestionsProvider(
      p1.get<MapState>(),
      p1.get<PolyUtil>(),
      p1.get<PlaceSearchApi>()
    )
  }
}
