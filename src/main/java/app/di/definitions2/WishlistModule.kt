/*
 * Koin definition that builds a BusStopSuggestionsProvider from the location lookup API, the stop
 * API and the user profile store, in that order.
 */
package app.di.definitions2

import remote.stops.LocationLookupApi
import remote.stops.StopApi
import app.auth.UserProfileStore
import app.search.suggestions.BusStopSuggestionsProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object WishlistModule : Function2<Scope, ParametersHolder, BusStopSuggestionsProvider> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): BusStopSuggestionsProvider {

    return BusStopSuggestionsProvider(
      scope.get<LocationLookupApi>(),
      scope.get<StopApi>(),
      scope.get<UserProfileStore>()
    )
  }
}
