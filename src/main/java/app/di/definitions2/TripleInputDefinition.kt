package app.di.definitions2

import app.search.suggestions.TransitStopSearchSuggestionsProvider
import location.LocationSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import trip.api.PlaceApi
import trip.api.StopApi

/**
 * Each dependency is requested by explicit type; parameters passed by the caller are ignored, so
 * every argument must come from bindings.
 */
object TripleInputDefinition : Function2<Scope, ParametersHolder, TransitStopSearchSuggestionsProvider> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = TransitStopSearchSuggestionsProvider(
        locationPlaceProvider = scope.get<LocationSource>(),
        placeApi = scope.get<PlaceApi>(),
        stopApi = scope.get<StopApi>(),
    )
}
