/*
 * Builds a TransitStopSearchSuggestionsProvider from three bindings: LocationSource for location,
 * PlaceApi for places, and StopSuggestionsProvider for bus stops.
 */
package app.di.definitions2

import app.search.suggestions.TransitStopSearchSuggestionsProvider
import location.LocationSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import trip.api.PlaceApi
import app.suggestions.StopSuggestionsProvider

object TripleInputDefinition : Function2<Scope, ParametersHolder, TransitStopSearchSuggestionsProvider> {
    /**
     * All three lookups use explicit type arguments, so each parameter gets the binding registered
     * for that exact type.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = TransitStopSearchSuggestionsProvider(
        locationProvider = scope.get<LocationSource>(),
        placeRepository = scope.get<PlaceApi>(),
        busStopRepository = scope.get<StopSuggestionsProvider>(),
    )
}
