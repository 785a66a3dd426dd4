/*
 * Koin definition that builds a PlacesSearchSuggestionsProvider from four scope lookups; the
 * ParametersHolder is not used.
 */
package app.di.definitions2

import mapdata.MapStateRepository
import location.LocationSource
import location3.LocationRemoteSource
import trip.api.PlaceApi
import app.search.suggestions.PlacesSearchSuggestionsProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CardInteractorModule : Function2<Scope, ParametersHolder, PlacesSearchSuggestionsProvider> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): PlacesSearchSuggestionsProvider {
    // The arguments are positional, so their order must match the constructor: map state, location
    // source, location remote source, then place API.
    return PlacesSearchSuggestionsProvider(
      scope.get<MapStateRepository>(),
      scope.get<LocationSource>(),
      scope.get<LocationRemoteSource>(),
      scope.get<PlaceApi>()
    )
  }
}
