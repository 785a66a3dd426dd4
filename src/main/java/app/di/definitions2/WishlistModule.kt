package app.di.definitions2

import remote.stops.LocationLookupApi
import remote.stops.StopApi
import app.auth.UserProfileStore
import app.search.suggestions.BusStopSuggestionsProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition; BusStopSuggestionsProvider takes the lookup API, stop API and profile store, in
 * that order.
 */
object WishlistModule : Function2<Scope, ParametersHolder, BusStopSuggestionsProvider> {
  override fun invoke(p1: Scope, p2: ParametersHolder): BusStopSuggestionsProvider {

    return BusStopSuggestionsProvider(
      p1.get<LocationLookupApi>(),
      p1.get<StopApi>(),
      p1.get<UserProfileStore>()
    )
  }
}
